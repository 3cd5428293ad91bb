/*
 * Runs one screen where a signed-in user edits a profile, makes a donation or buys a subscription
 * scheme, and sees past donations. On start, the form is filled from the user record held in
 * `config`, and the user's donation list is fetched from the server. Either pay button sets
 * `donate_type`, which decides how the form is checked, what `gotoRegister` posts and what the
 * back-home button does. The register response gives a Razorpay order, `startPayment` opens
 * checkout, and the payment callbacks show a status overlay. Side flows pick, crop and upload a
 * profile photo, fill the address from a pincode lookup, and open invoices in a WebView.
 */
package com.gardania.arakattalai;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.gardania.arakattalai.adapter.SchemeAdapter;
import com.gardania.arakattalai.adapter.UserDonationAdapter;
import com.gardania.arakattalai.config.LocaleHelper;
import com.gardania.arakattalai.config.config;
import com.gardania.arakattalai.pojo.Scheme;
import com.gardania.arakattalai.pojo.UserDonation;
import com.gardania.arakattalai.ui.transactionhistory.OnInvoiceClickListener;
import com.gardania.arakattalai.utils.CustomJsonObjectRequest;
import com.gardania.arakattalai.utils.UploadImage;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements `PaymentResultListener`, so the Razorpay checkout opened in `startPayment` reports
 * back through `onPaymentSuccess` and `onPaymentError` on this activity.
 */
public class RegisterActivity extends AppCompatActivity implements PaymentResultListener {

    private MaterialButton btnDonate, btnRegister, btnLogout, btn100, btn500, btn1000, btn5000, btnClose, btnFetch, btnBackHome; // Declare button reference
    /**
     * Full-screen loader overlay. It is shown before each network call and hidden in every
     * success, error and parse-failure branch, so a new branch must also hide it.
     */
    private RelativeLayout loaderLayout;
    private LottieAnimationView loader;
    /**
     * `schemeLayout` and `donationLayout` are toggled by the donation-type dropdown so that only
     * one is visible. `webViewLayout` is the overlay that holds invoices and the web checkout.
     */
    private LinearLayout schemeLayout,donationLayout, webViewLayout;
    /**
     * Picks the flow: 0 is a one-off donation checked against `etAmount`, and 1 is a subscription
     * that needs the full address form and a scheme. It is set by the two pay buttons just before
     * `checkForSubscription` runs.
     */
    private Integer donate_type=0;
    public WebView webView;
    private ShapeableImageView image_profile;
    private TextInputEditText etName, etFname, etWhatsapp, etDob, etEmail, etPancard,
            etDoorNo, etStreet, etCity, etDistrict, etState, etCountry, etPincode;
    private MaterialAutoCompleteTextView dropdownGender, dropdownDonationType, dropdownAppLanguage, dropdownContentLanguage;

    private CheckBox checkboxSameNumber;
    private RecyclerView scheme_recyclerview, userdonation_recyclerview;
    private SchemeAdapter schemeAdapter;
    private UserDonationAdapter userDonationAdapter;
    private List<Scheme> schemeList;
    private List<UserDonation> userDonationList;

    private ArrayAdapter<String> genderAdapter, donationTypeAdapter, appLangAdapter, contentLangAdapter;
    private TextInputEditText etAmount;
    /**
     * `selectedGenderPosition` is sent to the server as the gender code and is also used as an
     * index into `genderAdapter` when the saved record is loaded. The order of `genderList`
     * therefore defines the codes. `selectedDonationTypePosition` indexes `donationTypeArray`.
     */
    private int selectedGenderPosition = 0, selectedDonationTypePosition = 0;
    private String selectedAppLang = "English", selectedContentLang = "Tamil"; // default values
    /**
     * Raw JSON arrays kept beside the adapters because `gotoRegister` reads ids and amounts from
     * them by position.
     */
    private JSONArray schemeArray, donationTypeArray, districtArray, userDonationArray;

    private MaterialAutoCompleteTextView areaAutoComplete;

    /**
     * Static so that the static `showPaymentStatus` can reach the overlay without an instance.
     * They point at the views bound by the most recent `onCreate`.
     */
    private static FrameLayout paymentStatusContainer;
    private static ImageView statusIcon;
    private static TextView statusText, statusDescription;

    /**
     * Time of the last back press from `SystemClock.elapsedRealtime`. It starts at 0, so the first
     * press always falls outside the two-second window.
     */
    private long backPressedTime;
    private Toast backPressedToast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every `findViewById` below depends on this layout being set first.
        setContentView(R.layout.activity_register);

        loaderLayout = findViewById(R.id.loaderLayout);
        schemeLayout = findViewById(R.id.schemeLyt);
        donationLayout = findViewById(R.id.donationLyt);
        loader = findViewById(R.id.loader);
        btnDonate = findViewById(R.id.btnDonate);  // Make sure this matches the ID in XML
        btnRegister = findViewById(R.id.btnRegister);
        btnLogout = findViewById(R.id.btnLogout);
        etAmount = findViewById(R.id.etAmount);
        btn100 = findViewById(R.id.btn_100);
        btn500 = findViewById(R.id.btn_500);
        btn1000 = findViewById(R.id.btn_1000);
        btn5000 = findViewById(R.id.btn_5000);

        // One listener is shared by the four preset buttons. It copies the button's label without
        // the rupee sign into the amount field, so a label such as "₹500" becomes "500". It then
        // moves the cursor to the end.
        View.OnClickListener amountClickListener = view -> {
            hideKeyboard();
            Button clickedButton = (Button) view;
            String amountText = clickedButton.getText().toString().replace("\u20b9", "");
            etAmount.setText(amountText);
            etAmount.setSelection(etAmount.length());
        };

        btn100.setOnClickListener(amountClickListener);
        btn500.setOnClickListener(amountClickListener);
        btn1000.setOnClickListener(amountClickListener);
        btn5000.setOnClickListener(amountClickListener);

        webViewLayout = findViewById(R.id.webViewLayout);
        webView = findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        // JavaScript is enabled because the pages loaded here (invoices and the web checkout) are
        // scripted. Overview mode with a wide viewport fits wide pages to the screen width.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // A plain `WebViewClient` keeps link navigation inside this WebView instead of handing it
        // to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        // Scripts in any page loaded here can call the methods of `WebAppActivityInterface`
        // through a global object named `Android`.
        webView.addJavascriptInterface(new WebAppActivityInterface(this, webView), "Android");

        btnClose = findViewById(R.id.btnClose);
        // Only hides the overlay; the loaded page stays in the WebView until the next `loadUrl`.
        btnClose.setOnClickListener(view->{
            webViewLayout.setVisibility(View.GONE);
        });
        btnLogout.setOnClickListener(v -> showLogoutConfirmationDialog());

        image_profile = findViewById(R.id.image_profile);
        MaterialButton btnChangeProfile = findViewById(R.id.btnChangeProfile);
        btnChangeProfile.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            // Request code 100 is matched in `onActivityResult`, which then starts the crop step.
            startActivityForResult(intent, 100);
        });

        etName = findViewById(R.id.edit_name);
        etFname = findViewById(R.id.edit_fname);
        checkboxSameNumber = findViewById(R.id.checkbox_same_number);
        etWhatsapp = findViewById(R.id.edit_whatsapp);
        etDob = findViewById(R.id.edit_dob);
        etEmail = findViewById(R.id.edit_email);
        etPancard = findViewById(R.id.edit_pancard);
        etDoorNo = findViewById(R.id.edit_door_no);
        etStreet = findViewById(R.id.edit_street);
        etCity = findViewById(R.id.edit_city);
        etDistrict = findViewById(R.id.edit_district);
        etState = findViewById(R.id.edit_state);
        etCountry = findViewById(R.id.edit_country);
        etPincode = findViewById(R.id.edit_pincode);
        btnFetch = findViewById(R.id.btnFetch);
        areaAutoComplete = findViewById(R.id.areaAutoComplete);

        btnFetch.setOnClickListener(view->{
            hideKeyboard();
            String pincode = etPincode.getText().toString();
            // The lookup runs only when exactly 6 characters are entered. This is stricter than
            // the submit check, which accepts six or more digits.
            if(pincode.length()==6){
                fetchPincodeDetails(pincode);
            } else {
                Toast.makeText(this, getString(R.string.reg_msg_valid_pincode), Toast.LENGTH_SHORT).show();
            }
        });

        userdonation_recyclerview = findViewById(R.id.userdonation_recyclerview);
        userdonation_recyclerview.setLayoutManager(new LinearLayoutManager(RegisterActivity.this));

        scheme_recyclerview = findViewById(R.id.scheme_recyclerview);
        scheme_recyclerview.setLayoutManager(new LinearLayoutManager(RegisterActivity.this));

        // Builds the scheme cards from the scheme array in `config`. Literal two-character "\n"
        // sequences in each description become real line breaks, and the amount string is parsed
        // to an int.
        schemeArray = config.getScheme();
        schemeList = new ArrayList<>();
        for (int i = 0; i < schemeArray.length(); i++) {
            try {
                JSONObject item = schemeArray.getJSONObject(i);
                schemeList.add(
                        new Scheme(item.getInt("id"), 1, item.getString("scheme_name"), item.getString("description").replace("\\n","\n"), Integer.parseInt(item.getString("amount")))
                );
            } catch (JSONException e) {
                // A scheme item missing one of these keys is skipped and the others are still
                // listed. As a result, list positions can stop matching `schemeArray` indexes.
                e.printStackTrace();
            }
        }
        schemeAdapter = new SchemeAdapter(RegisterActivity.this, schemeList);
        scheme_recyclerview.setAdapter(schemeAdapter);

        dropdownGender = findViewById(R.id.dropdown_gender);
        // The order of this array is the order of the gender codes stored on the server. See
        // `selectedGenderPosition`.
        String[] genderList = {getString(R.string.profile_gender_male), getString(R.string.profile_gender_female), getString(R.string.profile_gender_transgender), getString(R.string.profile_gender_prefer_not_to_say)};
        genderAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, genderList);
        dropdownGender.setAdapter(genderAdapter);
        dropdownGender.setOnItemClickListener((parent, view, position, id) -> {
            selectedGenderPosition = position;
        });

        dropdownAppLanguage = findViewById(R.id.dropdown_app_lang);
        // English comes first here and Tamil first for content language. Each label is mapped to
        // "ta" or "en" only when the form is posted.
        String[] appLangs = {"English", "Tamil"};
        appLangAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, appLangs);
        dropdownAppLanguage.setAdapter(appLangAdapter);
        dropdownAppLanguage.setOnItemClickListener((parent, view, position, id) -> {
            selectedAppLang = appLangs[position];
        });

        dropdownContentLanguage = findViewById(R.id.dropdown_content_lang);
        String[] contentLangs = {"Tamil", "English"};
        contentLangAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, contentLangs);
        dropdownContentLanguage.setAdapter(contentLangAdapter);
        dropdownContentLanguage.setOnItemClickListener((parent, view, position, id) -> {
            selectedContentLang = contentLangs[position];
        });

        // Donation type labels are shown in Tamil (`service_tname`) when the saved app language is
        // "ta", and otherwise in English (`service_name`). The list order matches
        // `donationTypeArray`, so a selected position indexes straight into it.
        donationTypeArray = config.getService();
        List<String> donationTypeList = new ArrayList<>();
        for (int i = 0; i < donationTypeArray.length(); i++) {
            try {
                JSONObject item = donationTypeArray.getJSONObject(i);
                if(config.getUser_data().getString("app_lang").equals("ta")){
                    donationTypeList.add(item.getString("service_tname"));
                } else {
                    donationTypeList.add(item.getString("service_name"));
                }

            } catch (JSONException e) {
                Log.d("JSON Error", "Error parsing JSON: " + e.getMessage());
                // Rethrown unchecked, so `onCreate` stops here rather than showing a dropdown
                // whose positions no longer line up with `donationTypeArray`.
                throw new RuntimeException(e);
            }
        }
        dropdownDonationType = findViewById(R.id.dropdown_donation_type);
        donationTypeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, donationTypeList);
        dropdownDonationType.setAdapter(donationTypeAdapter);
        dropdownDonationType.setOnItemClickListener((parent, view, position, id) -> {
            selectedDonationTypePosition = position;
            Log.d("selectedDonationTypePosition", String.valueOf(position));
            // Position 0 is the scheme (subscription) type and shows the scheme list. Every other
            // position shows the free-amount donation layout.
            if (position == 0) {
                schemeLayout.setVisibility(View.VISIBLE);
                donationLayout.setVisibility(View.GONE);
            } else {
                schemeLayout.setVisibility(View.GONE);
                donationLayout.setVisibility(View.VISIBLE);
            }
        });

        checkboxSameNumber.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When checked, the field is locked to the registered mobile number from `config`.
                // Unchecking clears it so a different number has to be typed.
                if (isChecked) {
                    etWhatsapp.setEnabled(false);
                    etWhatsapp.setText(config.getUser_mobile());
                } else {
                    etWhatsapp.setEnabled(true);
                    etWhatsapp.setText("");
                }
            }
        });

        // Opens a date picker set to today. The chosen date is written as dd-MM-yyyy, the same
        // format `setUserData` produces from the stored date.
        etDob.setOnClickListener(view->{
            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR); // Current Year
            int mMonth = c.get(Calendar.MONTH); // Current Month
            int mDay = c.get(Calendar.DAY_OF_MONTH); // Current Day

            DatePickerDialog datePickerDialog = new DatePickerDialog(RegisterActivity.this, (view1, year, month, dayOfMonth) -> {
                // Format the date as dd-mm-yyyy
                String date = String.format("%02d-%02d-%04d", dayOfMonth, month + 1, year);
                etDob.setText(date); // Set the formatted date
            }, mYear, mMonth, mDay);
            datePickerDialog.show();
        });

        btnDonate.setOnClickListener(v -> {
            // Set before validation because `checkForSubscription`, `gotoRegister` and the
            // back-home button all branch on it.
            donate_type = 0;
            hideKeyboard();
            checkForSubscription();
        });

        btnRegister.setOnClickListener(v -> {
            donate_type = 1;
            hideKeyboard();
            checkForSubscription();
        });

        // Runs after every listener above is registered, so `setChecked(true)` inside it fires the
        // WhatsApp checkbox listener. It also starts the donation list request.
        setUserData();
        loaderLayout.setVisibility(View.GONE);

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // A second press within 2000 ms closes every activity of the task. A press stored
                // at 10000 ms and a second one at 11500 ms gives 1500, which exits. Otherwise the
                // time is stored and a hint is shown.
                if (SystemClock.elapsedRealtime() - backPressedTime <= 2000) {
                    finishAffinity(); // Exit the app completely
                } else {
                    Toast.makeText(RegisterActivity.this, getString(R.string.msg_press_back_again_to_exit), Toast.LENGTH_SHORT).show();
                    backPressedTime = SystemClock.elapsedRealtime(); // Reset the time
                }
            }
        });

        paymentStatusContainer = findViewById(R.id.paymentStatusContainer);
        statusIcon = findViewById(R.id.statusIcon);
        statusText = findViewById(R.id.statusText);
        statusDescription = findViewById(R.id.statusDescription);
        btnBackHome = findViewById(R.id.btnBackHome);
        btnBackHome.setOnClickListener(view->{
            // After a subscription, goes to `MainActivity`. After a donation, it only closes the
            // overlay so the user stays on this form.
            if(donate_type==1){
                startActivity(new Intent(this, MainActivity.class));
            } else {
                hidePaymentStatus();
            }
        });


    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        // `getCurrentFocus` is null when no view has focus. In that case there is no window token
        // and the call is skipped.
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Looks up a 6-digit pincode and fills city (from the "Block" field), district, state and
     * country from the first post office returned. It offers every post office name in the area
     * dropdown. The response is a JSON array whose first element holds the "PostOffice" array.
     */
    private void fetchPincodeDetails(String pincode) {
        loaderLayout.setVisibility(View.VISIBLE);
        String url = config.PINCODE_ADDRESS + "/pincode/" + pincode;

        // A new Volley queue is created on each call rather than shared with the other requests.
        RequestQueue queue = Volley.newRequestQueue(RegisterActivity.this);
        JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, url, null,
                response -> {
                    try {
                        JSONObject jsonObject = response.getJSONObject(0);
                        JSONArray postOfficeArray = jsonObject.getJSONArray("PostOffice");

                        // With an empty post office list, the address fields keep their old values
                        // and only the loader is hidden.
                        if (postOfficeArray.length() > 0) {
                            JSONObject postOffice = postOfficeArray.getJSONObject(0);
                            // Set first Post Office details
                            areaAutoComplete.setText("");
                            etCity.setText(postOffice.getString("Block"));
                            etDistrict.setText(postOffice.getString("District"));
                            etState.setText(postOffice.getString("State"));
                            etCountry.setText(postOffice.getString("Country"));

                            // Populate areaAutoComplete dropdown with Post Office names
                            List<String> postOfficeNames = new ArrayList<>();
                            for (int i = 0; i < postOfficeArray.length(); i++) {
                                JSONObject po = postOfficeArray.getJSONObject(i);
                                postOfficeNames.add(po.getString("Name"));
                            }

                            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                                    android.R.layout.simple_spinner_item, postOfficeNames);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            areaAutoComplete.setAdapter(adapter);
                            // A click opens the full list at once instead of waiting for typed
                            // text to filter it.
                            areaAutoComplete.setOnClickListener(view -> {
                                areaAutoComplete.showDropDown();
                            });
                        }
                        loaderLayout.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        loaderLayout.setVisibility(View.GONE);
                    }
                },
                error -> {
                    loaderLayout.setVisibility(View.GONE);
                    Toast.makeText(this, getString(R.string.error_try_again_later), Toast.LENGTH_SHORT).show();
                });
        queue.add(request);
    }

    /**
     * Returns an adapter over `data` using the app's `spinner_item` layout for the closed view and
     * the platform dropdown layout for the open list.
     */
    public ArrayAdapter<String> setSpinner(List<String> data) {
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(RegisterActivity.this, R.layout.spinner_item, data);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return spinnerAdapter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // First leg: the picked image is cropped to a 1:1 square of at most 800x800 pixels. The
        // result is written over `cropped.jpg` in the cache dir, and the cropper reports back with
        // `UCrop.REQUEST_CROP`.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            Uri sourceUri = data.getData();
            Uri destinationUri = Uri.fromFile(new File(getCacheDir(), "cropped.jpg")); // Temporary destination

            UCrop.of(sourceUri, destinationUri)
                    .withAspectRatio(1, 1)  // Making it square
                    .withMaxResultSize(800, 800) // Max size of the cropped image
                    .start(RegisterActivity.this);
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK && data != null) {
            final Uri resultUri = UCrop.getOutput(data);
            if (resultUri != null) {
                loaderLayout.setVisibility(View.VISIBLE);
                File croppedFile = new File(resultUri.getPath());
                // Uploads the cropped file with the current user id and `AUTH_KEY`. The callback
                // gets an error flag, a message to show, and the stored image name.
                UploadImage.uploadImage(croppedFile, config.SERVER_ADDRESS+"/", config.getUser_id(), config.AUTH_KEY,0, (hasError, message, imageName) -> {
                    loaderLayout.setVisibility(View.GONE);
                    if (hasError) {
                        Log.d("Upload Error", message);
                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                    } else {
                        // Loads from the local file with both Glide caches off. The same
                        // `cropped.jpg` path is reused for every crop, so a cached copy would show
                        // the previous photo.
                        Glide.with(RegisterActivity.this)
                                .load(croppedFile)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(image_profile);

                        try {
                            // The new image name goes into the shared user record, so
                            // `setUserData` builds the right profile URL on later loads.
                            JSONObject userData = config.getUser_data();
                            userData.put("profile_img", imageName);
                            config.setUser_data(userData);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                        Log.d("Upload", "Success: " + message);
                    }
                });
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
            Toast.makeText(this, getString(R.string.reg_msg_crop_error) + cropError.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies the content behind `uri` into a cache-dir file named by `getFileName`, in 1 KB
     * chunks. Any exception gives null instead of a partial file.
     */
    public File getFileFromUri(Uri uri) {
        File file = null;
        InputStream inputStream = null;
        OutputStream outputStream = null;

        try {
            inputStream = getContentResolver().openInputStream(uri);
            String fileName = getFileName(uri);
            file = new File(getCacheDir(), fileName);
            file.createNewFile();

            outputStream = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int bytesRead;

            while ((bytesRead = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, bytesRead);
            }

            outputStream.close();
            inputStream.close();

        } catch (Exception e) {
            e.printStackTrace();
            file = null;
        }
        return file;
    }

    /**
     * Prefers the provider's display name for content URIs. If that is not available, it falls
     * back to the text after the last '/' in the URI path, so "/a/b/pic.jpg" gives "pic.jpg".
     */
    private String getFileName(Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        if (result == null) {
            result = uri.getPath();
            int cut = result.lastIndexOf('/');
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }
        return result;
    }

    /**
     * Posts the auth key and the user's "id" from the stored user record, then hands the reply to
     * `setDonationList`. If the request body cannot be built, it returns before the loader is
     * shown.
     */
    private void loadUserDonations() {
        String apiUrl = config.SERVER_ADDRESS + "/api/get-user-donations";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("auth_key", config.AUTH_KEY);
            jsonObject.put("user_id", config.getUser_data().getString("id"));
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        loaderLayout.setVisibility(View.VISIBLE);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, apiUrl, jsonObject,
                response -> {
                    loaderLayout.setVisibility(View.GONE);
                    Log.d("MyDonationFragment", "Response: " + response.toString());
                    setDonationList(response);
                },
                error -> {
                    loaderLayout.setVisibility(View.GONE);
                    error.printStackTrace();
                    Toast.makeText(RegisterActivity.this, "Network error", Toast.LENGTH_SHORT).show();
                });
        RequestQueue requestQueue = Volley.newRequestQueue(RegisterActivity.this);
        requestQueue.add(request);
    }

    /**
     * Rebuilds the donation list from the "user_donations" array and stores that array in
     * `config`. Each row has its own invoice link, plus retry and invoice actions.
     */
    private void setDonationList(JSONObject response) {
        List<UserDonation> userDonationList = new ArrayList<>();
        try {
            JSONArray userDonationArray = response.getJSONArray("user_donations");
            config.setUser_donation(userDonationArray);

            for (int i = 0; i < userDonationArray.length(); i++) {
                JSONObject item = userDonationArray.getJSONObject(i);

                int id = item.getInt("id");
                String date = item.getString("date_formatted");
                String time = item.getString("time_formatted");
                // Defaults to the English service name. When a user record is loaded, the
                // "content_lang" value picks the Tamil name for "ta" and the English one
                // otherwise.
                String service_name = item.optString("service_name", "");
                if(config.getUser_data().length() > 0){
                    service_name = config.getUser_data().getString("content_lang").equals("ta") ? item.getString("service_tname") : item.getString("service_name");
                }
                int amount = item.getInt("amount");
                String status = item.getString("payment_status");

                // The invoice path ends in 254456 times today's date read as a ddMMyyyy number. A
                // leading zero in the day is lost when parsed, so the same token is produced for
                // every row built on the same day.
                String format = "ddMMyyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
                String dateNow = sdf.format(new Date());
                long invoice_token = (254456L * Long.parseLong(dateNow));
                String invoice_link = config.SERVER_ADDRESS+"/bill-invoice/"+item.getInt("id")+"/"+invoice_token;
                UserDonation donation = new UserDonation(
                        true,
                        id,
                        invoice_link,
                        date,
                        time,
                        service_name,
                        amount,
                        status
                );
                userDonationList.add(donation);
            }

            // Retry on a row calls `retryPayment` with that row's donation. Opening an invoice
            // shows its URL in the in-app WebView.
            UserDonationAdapter adapter = new UserDonationAdapter(RegisterActivity.this, userDonationList, new UserDonationAdapter.OnDonationRetryClickListener() {
                @Override
                public void onRetryClick(UserDonation donation) {
                    retryPayment(donation);
                }
            }, new OnInvoiceClickListener() {
                @Override
                public void onInvoiceClick(String invoice_url) {
                    showWebView(invoice_url);
                }
            });
            userdonation_recyclerview.setAdapter(adapter);
        } catch (JSONException e) {
            loaderLayout.setVisibility(View.GONE);
            Log.d("JSON Error", "Error parsing JSON: " + e.getMessage());
            Toast.makeText(RegisterActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
        }
    }

    public void showWebView(String url){
        // The overlay is made visible before the load starts, so the page fills in while it is
        // shown.
        webViewLayout.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
    }

    private void setUserData() {

        // Each field is read with `getString`, so a missing key stops filling at that field. The
        // fields after it stay empty, but `loadUserDonations` still runs.
        if (config.getUser_data() != null) {
            try {
                JSONObject user_data = config.getUser_data();
                // The profile photo URL is the server address, the profile path and the stored
                // image name. Caches are skipped so a newly uploaded photo under the same name is
                // not hidden by an old copy.
                String imageUrl = config.SERVER_ADDRESS + config.USER_PROFILE_PATH + user_data.getString("profile_img");
                Log.d("Image URL", imageUrl);
                Glide.with(RegisterActivity.this)
                        .load(imageUrl)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(image_profile);

                etName.setText(user_data.getString("name"));
                etFname.setText(user_data.getString("father_name"));
                etWhatsapp.setText(user_data.getString("whatsapp_no"));
                // Pre-ticks the checkbox when the saved WhatsApp number equals the login mobile.
                // `setChecked` also runs the checkbox listener, which locks the field to that
                // number.
                if(user_data.getString("whatsapp_no").equals(config.getUser_mobile())){
                    checkboxSameNumber.setChecked(true);
                    etWhatsapp.setEnabled(false);
                }
                selectedGenderPosition = user_data.getInt("gender");
                // The stored gender code is used directly as a position in `genderAdapter`.
                // Passing false keeps the dropdown from filtering or opening.
                dropdownGender.setText(genderAdapter.getItem(selectedGenderPosition), false);

                String app_lang_value = user_data.getString("app_lang").equals("ta") ? "Tamil" : "English";
                dropdownAppLanguage.setText(app_lang_value, false); // second param avoids triggering dropdown
                selectedAppLang = app_lang_value; // setText runs no item listener: the values sent follow the texts shown

                String content_lang_value = user_data.getString("content_lang").equals("ta") ? "Tamil" : "English";
                dropdownContentLanguage.setText(content_lang_value, false);
                selectedContentLang = content_lang_value;

                // The server stores "yyyy-MM-dd", and the form shows "dd-MM-yyyy". Both formats
                // use the default locale.
                String dbDate = user_data.getString("dob");
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                try {
                    Date date = inputFormat.parse(dbDate);
                    String formattedDate = outputFormat.format(date);
                    etDob.setText(formattedDate);
                } catch (ParseException e) {
                    e.printStackTrace(); // no date of birth stored: the field stays empty
                }

                etEmail.setText(user_data.getString("email"));
                etPancard.setText(user_data.getString("pan_card"));
                etDoorNo.setText(user_data.getString("door_no"));
                etStreet.setText(user_data.getString("street"));
                areaAutoComplete.setText(user_data.getString("area"));
                etCity.setText(user_data.getString("city"));
                etDistrict.setText(user_data.getString("district"));
                etState.setText(user_data.getString("state"));
                etCountry.setText(user_data.getString("country"));
                etPincode.setText(user_data.getString("pincode"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        loadUserDonations();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before `onCreate`, so the language comes from the user record already in `config`.
        // A record without "app_lang" throws and the activity cannot start.
        newBase.getSharedPreferences("settings", Context.MODE_PRIVATE);
        String lang = null;
        try {
            lang = config.getUser_data().getString("app_lang");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // `LocaleHelper.setLocale` returns the context passed up to the superclass, so every
        // string resource on this screen resolves in that language.
        super.attachBaseContext(LocaleHelper.setLocale(newBase, lang));
    }

    /**
     * Checks the form for the current `donate_type` and calls `gotoRegister` only when every check
     * passes. Otherwise it shows one toast naming the first failing field.
     */
    private void checkForSubscription(){
        if (donate_type == 1) {  // Subscription
            // Required fields are checked in form order. Father's name, date of birth, email and
            // PAN are optional.
            if (etName.getText().toString().trim().equals("")) {
                Toast.makeText(this, getString(R.string.reg_msg_please_enter_your_name), Toast.LENGTH_LONG).show();
            } else if (etWhatsapp.getText().toString().trim().equals("")) {
                Toast.makeText(this, getString(R.string.reg_msg_please_enter_your_whatsapp_number), Toast.LENGTH_LONG).show();
            } else if (etDoorNo.getText().toString().trim().equals("")) {
                Toast.makeText(this, getString(R.string.reg_msg_please_enter_your_door_no), Toast.LENGTH_LONG).show();
            } else if (etStreet.getText().toString().trim().equals("")) {
                Toast.makeText(this, getString(R.string.reg_msg_please_enter_your_street), Toast.LENGTH_LONG).show();
            } else if (areaAutoComplete.getText().toString().trim().equals("")) {
                Toast.makeText(this, getString(R.string.reg_msg_please_enter_your_area), Toast.LENGTH_LONG).show();
            } else if (etCity.getText().toString().trim().equals("")) {
                Toast.makeText(this, getString(R.string.reg_msg_please_enter_your_city), Toast.LENGTH_LONG).show();
            } else if (etDistrict.getText().toString().trim().equals("")) {
                Toast.makeText(this, getString(R.string.reg_msg_please_enter_your_district), Toast.LENGTH_LONG).show();
            } else if (etState.getText().toString().trim().equals("")) {
                Toast.makeText(this, getString(R.string.reg_msg_please_enter_your_state), Toast.LENGTH_LONG).show();
            } else if (etCountry.getText().toString().trim().equals("")) {
                Toast.makeText(this, getString(R.string.reg_msg_please_enter_your_country), Toast.LENGTH_LONG).show();
            } else if (etPincode.getText().toString().trim().equals("")) {
                Toast.makeText(this, getString(R.string.reg_msg_please_enter_your_pincode), Toast.LENGTH_LONG).show();
            } else if (etWhatsapp.getText().toString().length() < 10) {
                Toast.makeText(this, getString(R.string.reg_msg_whatsapp_number_should_be_10_digits), Toast.LENGTH_LONG).show();
            }else if (!etPincode.getText().toString().matches("\\d{6,}")) {
                Toast.makeText(this, getString(R.string.reg_msg_pincode_should_be_6_digits), Toast.LENGTH_LONG).show();
            } else {
                gotoRegister();
            }
        } else {  // Donation
            String donationAmount = etAmount.getText().toString().trim();

            // A donation needs a whole number of at least 100. "99" gets the minimum-amount
            // message, "abc" or "12.5" gets the invalid-amount message, and "100" proceeds.
            if (TextUtils.isEmpty(donationAmount)) {
                Toast.makeText(this, getString(R.string.reg_msg_enter_donation_amount), Toast.LENGTH_LONG).show();
            } else {
                try {
                    int amount = Integer.parseInt(donationAmount);
                    if (amount < 100) {
                        Toast.makeText(this, getString(R.string.reg_msg_enter_valid_amount_greater_than_or_equal_100), Toast.LENGTH_LONG).show();
                    } else {
                        gotoRegister();
                    }
                } catch (NumberFormatException e) {
                    Toast.makeText(this, getString(R.string.reg_msg_enter_valid_amount), Toast.LENGTH_LONG).show();
                }
            }
        }
    }


    /**
     * Posts the form to the register endpoint, stores the returned user and donations in `config`,
     * and opens checkout for the first payment record. `btnRegister` stays disabled until a
     * failure here or a payment callback turns it back on.
     */
    private void gotoRegister(){

        loaderLayout.setVisibility(View.VISIBLE);
        btnRegister.setEnabled(false);
        String apiUrl =config.SERVER_ADDRESS+"/api/userdata/register";

        JSONObject postParams = new JSONObject();
        try {
            // The donation type comes from the dropdown position. The scheme row comes from
            // whatever index `config.getSelect_scheme()` holds, so that value must point inside
            // `schemeArray`.
            JSONObject schemeData = donationTypeArray.getJSONObject(selectedDonationTypePosition);
            JSONObject schemeData1 = schemeArray.getJSONObject(config.getSelect_scheme());

            postParams.put("auth_key", config.AUTH_KEY);
            postParams.put("donate_type",donate_type);
            postParams.put("user_id",config.getUser_id());
            postParams.put("service_id",schemeData.getInt("id"));
            // Subscriptions send the whole profile plus the chosen scheme's id and amount.
            // Donations send only the typed amount with the common fields.
            if(donate_type==1){
                postParams.put("donar_name",etName.getText().toString());
                postParams.put("father_name",etFname.getText().toString());
                postParams.put("gender",selectedGenderPosition);
                // Maps the labels back to the codes stored on the user record: "Tamil" becomes
                // "ta", and anything else becomes "en".
                postParams.put("app_lang","Tamil".equals(selectedAppLang) ? "ta" : "en");
                postParams.put("content_lang","Tamil".equals(selectedContentLang) ? "ta" : "en");
                postParams.put("whatsapp_no",etWhatsapp.getText().toString());
                postParams.put("dob",etDob.getText().toString());
                postParams.put("email",etEmail.getText().toString());
                postParams.put("pancard",etPancard.getText().toString());
                postParams.put("door_no",etDoorNo.getText().toString());
                postParams.put("street",etStreet.getText().toString());
                postParams.put("area",areaAutoComplete.getText().toString());
                postParams.put("city",etCity.getText().toString());
                postParams.put("district",etDistrict.getText().toString());
                postParams.put("state",etState.getText().toString());
                postParams.put("country",etCountry.getText().toString());
                // Sent as a number, so leading zeros in the pincode are not kept.
                postParams.put("pincode",Integer.valueOf(etPincode.getText().toString()));
                postParams.put("scheme_id",schemeData1.getInt("id"));
                postParams.put("amount",schemeData1.getInt("amount"));
            } else {
                postParams.put("amount",Integer.valueOf(etAmount.getText().toString()));
            }
            // Log without the auth key
            JSONObject logParams = new JSONObject(postParams.toString());
            logParams.remove("auth_key");
            Log.d("Register PostParams", logParams.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CustomJsonObjectRequest request = new CustomJsonObjectRequest(Request.Method.POST, apiUrl, postParams,
            response -> {
                try {
                    // The reply carries three arrays: "user", "user_payment" and "user_donations".
                    // A missing one jumps to the catch, which re-enables the button and shows an
                    // error.
                    JSONArray userArray = response.getJSONArray("user");
                    JSONArray paymentArray = response.getJSONArray("user_payment");
                    config.setUser_donation(response.getJSONArray("user_donations"));
                    // Fetches the list again so the new pending donation shows up even if the user
                    // leaves checkout.
                    loadUserDonations();

                    if (userArray.length() > 0) {
                        JSONObject user = userArray.getJSONObject(0);
                        // The returned user replaces the shared session values, so later screens
                        // and requests see the registered details.
                        config.setUser_data(user);
                        config.setUser_id(user.getInt("id"));
                        config.setUser_name(user.getString("name"));
                        config.setUser_email(user.getString("email"));
                        config.setUser_mobile(user.getString("mobile_no"));

                        // Only the first payment record is used. Its id, the server-side donation
                        // id, goes to checkout as a reference.
                        JSONObject userPayment = paymentArray.getJSONObject(0);
                        Integer amount = userPayment.getInt("amount");
                        Integer userdonation_id = userPayment.getInt("id");
                        String order_id = userPayment.getString("razorpay_order_id");
                        String description = donate_type == 1 ? "Subscription Payment" : "Service Donation";

                        startPayment(order_id, user.getString("name"), description, user.getString("mobile_no"), amount,userdonation_id);

                    } else {
                        // An empty "user" array ends the flow silently, apart from clearing the
                        // loader and the button lock.
                        loaderLayout.setVisibility(View.GONE);
                        btnRegister.setEnabled(true);
                    }

                } catch (JSONException e) {
                    loaderLayout.setVisibility(View.GONE);
                    btnRegister.setEnabled(true);
                    Log.d("Error parsing JSON:", String.valueOf(e.getMessage()));
                    Toast.makeText(RegisterActivity.this, getString(R.string.error_something_went_wrong), Toast.LENGTH_LONG).show();
                }
            },
            error -> {
                error.printStackTrace();
                loaderLayout.setVisibility(View.GONE);
                btnRegister.setEnabled(true);
                Log.d("Error parsing JSON:", String.valueOf(error.getMessage()));
                Toast.makeText(RegisterActivity.this, getString(R.string.error_network_error), Toast.LENGTH_LONG).show();
            });
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(request);
    }

    /**
     * Opens Razorpay checkout for an existing order. The result arrives later through
     * `onPaymentSuccess` or `onPaymentError`, not through a return value.
     */
    public void startPayment(String order_id, String user_name, String description, String user_mobile, Integer amount,Integer userdonation_id) {
        Checkout checkout = new Checkout();
        checkout.setKeyID(config.RAZORPAY_KEY);
        try {
            JSONObject options = new JSONObject();
            options.put("name",config.APP_NAME);
            options.put("description", description);
            options.put("currency", "INR");
            options.put("order_id", order_id);
            // Checkout expects the amount in paise, so an amount of 500 rupees is sent as 50000.
            // The order id links this charge to the order the server created.
            options.put("amount", Math.toIntExact(Math.round(amount * 100)));
            JSONObject preFill = new JSONObject();
            preFill.put("name", user_name);
            preFill.put("contact", user_mobile);
            JSONObject notes = new JSONObject();
            // The donation record id travels with the payment as a note, so the record it belongs
            // to is known.
            notes.put("reference", userdonation_id);
            options.put("notes", notes);
            options.put("prefill", preFill);
            checkout.open(this, options);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, getString(R.string.error_payment_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens checkout as a hosted page in the in-app WebView instead of the native SDK. Name,
     * description and contact are URL-encoded, while the amount goes in rupees without the ×100
     * that `startPayment` applies.
     */
    public void startPaymentWeb(String order_id, String user_name, String description, String user_mobile, Integer amount,Integer userdonation_id) {
        loaderLayout.setVisibility(View.GONE);
        String paymentUrl = config.SERVER_ADDRESS + "/app/payment/checkout" +
                "?order_id=" + order_id +
                "&name=" + Uri.encode(user_name) +
                "&description=" + Uri.encode(description) +
                "&contact=" + Uri.encode(user_mobile) +
                "&amount=" + amount +
                "&reference=" + userdonation_id +
                "&key=" + config.AUTH_KEY;
        webViewLayout.setVisibility(View.VISIBLE);
        webView.loadUrl(paymentUrl);

    }

    /**
     * Pays an existing unpaid donation again. It posts the row's id and amount as a donation with
     * `service_id` 0, then opens checkout with the new order from the reply.
     */
    private void retryPayment(UserDonation userDonation) {
        loaderLayout.setVisibility(View.VISIBLE);
        String apiUrl =config.SERVER_ADDRESS+"/api/userdata/register";

        JSONObject postParams = new JSONObject();
        try {
            postParams.put("auth_key", config.AUTH_KEY);
            // Always a plain donation, whatever `donate_type` holds. The payment description below
            // is fixed to match.
            postParams.put("donate_type",0);
            postParams.put("user_id",config.getUser_id());
            postParams.put("service_id",0);
            postParams.put("user_donation_id",userDonation.getId());
            postParams.put("amount",userDonation.getAmount());
            // Log without the auth key
            JSONObject logParams = new JSONObject(postParams.toString());
            logParams.remove("auth_key");
            Log.d("User Donation PostParams", logParams.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CustomJsonObjectRequest request = new CustomJsonObjectRequest(Request.Method.POST, apiUrl, postParams,
                response -> {
                    try {
                        JSONArray userArray = response.getJSONArray("user");
                        JSONArray paymentArray = response.getJSONArray("user_payment");
                        // Only stored in `config`. Unlike `gotoRegister`, this does not refresh
                        // the list, so rows keep their status until the next load.
                        config.setUser_donation(response.getJSONArray("user_donations"));

                        if (userArray.length() > 0) {
                            JSONObject user = userArray.getJSONObject(0);
                            config.setUser_data(user);
                            config.setUser_id(user.getInt("id"));
                            config.setUser_name(user.getString("name"));
                            config.setUser_email(user.getString("email"));
                            config.setUser_mobile(user.getString("mobile_no"));

                            JSONObject userPayment = paymentArray.getJSONObject(0);
                            Integer amount = userPayment.getInt("amount");
                            String order_id = userPayment.getString("razorpay_order_id");
                            String description =  "Service Donation";

                            startPayment(order_id, user.getString("name"), description, user.getString("mobile_no"), amount,userPayment.getInt("id"));

                        } else {
                            loaderLayout.setVisibility(View.GONE);
                        }

                    } catch (JSONException e) {
                        loaderLayout.setVisibility(View.GONE);
                        Log.d("Error parsing JSON:", String.valueOf(e.getMessage()));
                        Toast.makeText(RegisterActivity.this, getString(R.string.error_something_went_wrong), Toast.LENGTH_LONG).show();
                    }
                },
                error -> {
                    error.printStackTrace();
                    loaderLayout.setVisibility(View.GONE);
                    Log.d("Error parsing JSON:", String.valueOf(error.getMessage()));
                    Toast.makeText(RegisterActivity.this, getString(R.string.error_network_error), Toast.LENGTH_LONG).show();
                });
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(request);
    }

    /**
     * Clears the waiting state left by `gotoRegister` or `retryPayment` and shows the success
     * overlay. The payment id is not used here.
     */
    @Override
    public void onPaymentSuccess(String paymentId) {
        loaderLayout.setVisibility(View.GONE);
        btnRegister.setEnabled(true);
        showPaymentStatus(true, this);
    }

    @Override
    public void onPaymentError(int errorCode, String errorDescription) {
        loaderLayout.setVisibility(View.GONE);
        btnRegister.setEnabled(true);
        showPaymentStatus(false, this);
    }

    /**
     * Shows the payment result on the overlay views held in the static fields. `context` supplies
     * strings, colours and animations, so any `Context` from this app works as the caller.
     */
    public static void showPaymentStatus(boolean isSuccess, Context context){
        paymentStatusContainer.setVisibility(View.VISIBLE);
        if(isSuccess){
            statusIcon.setImageResource(R.drawable.check_circle_fill_24px);
            statusText.setText(context.getString(R.string.msg_payment_success_title));
            statusText.setTextColor(context.getColor(R.color.temple_maroon));
            statusDescription.setText(context.getString(R.string.msg_payment_success_desc));
            // Rotation is reset first so each success spins exactly one turn from upright, even
            // when an earlier spin was cut short.
            statusIcon.setRotation(0f);

            statusIcon.animate().rotationBy(360f).setDuration(800).setInterpolator(new AccelerateDecelerateInterpolator()).start();
            Animation appearAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
            statusIcon.startAnimation(appearAnim);
        } else {
            statusIcon.setImageResource(R.drawable.cancel_fill_24px);
            statusText.setText(context.getString(R.string.msg_payment_failed_title));
            statusText.setTextColor(context.getColor(R.color.red));
            statusDescription.setText(context.getString(R.string.msg_payment_failed_desc));

            // Shake animation
            Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake);
            statusIcon.startAnimation(shake);
            // Bounce on scale
            statusIcon.animate()
                    .scaleX(1.1f)
                    .scaleY(1.1f)
                    .setDuration(300)
                    .setInterpolator(new BounceInterpolator())
                    .withEndAction(() -> {
                        statusIcon.setScaleX(1f);
                        statusIcon.setScaleY(1f);
                    })
                    .start();
        }

    }

    public void hidePaymentStatus() {
        // `onCreate` must have run first, because the static field is still null until then.
        paymentStatusContainer.setVisibility(View.GONE);
    }




    /**
     * Asks before logging out. Only "Yes" calls `gotoLogOut`, and "No" just closes the dialog.
     */
    private void showLogoutConfirmationDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.msg_confirm_logout));
        builder.setMessage(getString(R.string.msg_are_you_sure_you_want_to_logout));
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                gotoLogOut();
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Tells the server to sign out this device by its `device_id`. `LoginActivity` opens only
     * after the server answers. On a network error, a toast is shown and the user stays on this
     * screen.
     */
    private void gotoLogOut() {
        String apiUrl = config.SERVER_ADDRESS+"/api/user-logout";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("auth_key", config.AUTH_KEY);
            jsonObject.put("device_id", config.getDevice_id());
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, apiUrl, jsonObject,
                response -> {
                    startActivity(new Intent(this, LoginActivity.class));
                    Log.d("Setting Fragment LogOut", "Response: " + response.toString());
                },
                error -> {
                    error.printStackTrace();
                    Toast.makeText(this, getString(R.string.error_network_error), Toast.LENGTH_SHORT).show();
                });
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);
    }


}

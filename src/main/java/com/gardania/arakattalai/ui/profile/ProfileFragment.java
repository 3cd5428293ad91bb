/*
 * Lets the user view and edit their profile, filled from the user JSON held by config.
 * onCreateView wires every input, then calls setUserData to copy the stored values into them.
 * Three paths start from clicks: the photo button picks, crops and uploads an image; the pincode
 * button looks up the address; the update button validates the form and posts it. Successful
 * upload and update both write back into config's user data, which the next setUserData reads. The
 * gender index and the two language choices are kept in fields, because gotoRegister sends these
 * rather than the dropdown text.
 */
package com.gardania.arakattalai.ui.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.gardania.arakattalai.MainActivity;
import com.gardania.arakattalai.R;
import com.gardania.arakattalai.config.config;
import com.gardania.arakattalai.utils.CustomJsonObjectRequest;
import com.gardania.arakattalai.utils.UploadImage;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileFragment extends Fragment {
    /**
     * Full-screen loading overlay. Each network or upload path shows it and hides it again in both
     * its success and failure branches.
     */
    private RelativeLayout loaderLayout;
    private ProgressBar loader;
    private MaterialButton btnRetry;
    private MaterialButton btnUpdate;
    private ShapeableImageView image_profile;
    private TextInputEditText etName, etFname, etWhatsapp, etDob, etEmail, etPancard;
    private TextInputEditText etDoorNo, etStreet, etCity, etDistrict, etState, etCountry, etPincode;
    private MaterialAutoCompleteTextView dropdownGender;
    private MaterialAutoCompleteTextView dropdownAppLanguage, dropdownContentLanguage;
    private MaterialCheckBox checkboxSameNumber;
    private MaterialButton btnFetch;
    private MaterialAutoCompleteTextView areaAutoComplete;

    private ArrayAdapter<String> genderAdapter;
    private ArrayAdapter<String> appLangAdapter;
    private ArrayAdapter<String> contentLangAdapter;

    /**
     * Index into genderOptions. It stays -1 until a stored gender or a dropdown click sets it, and
     * gotoRegister sends it unchanged, so -1 goes out when no gender was ever chosen.
     */
    private int selectedGenderPosition = -1;
    /**
     * setUserData sets these two fields from the stored languages, and a dropdown click changes
     * them, so gotoRegister sends what the dropdowns show.
     */
    private String selectedAppLang = "English";
    /**
     * Each default matches the first entry of its options array: "English" for the app and "Tamil"
     * for content.
     */
    private String selectedContentLang = "Tamil";

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);

        loaderLayout = view.findViewById(R.id.loaderLayout);
        loader = view.findViewById(R.id.loader);
        btnRetry = view.findViewById(R.id.btnRetry);
        btnUpdate = view.findViewById(R.id.btnUpdate);

        image_profile = view.findViewById(R.id.image_profile);
        MaterialButton changeProfileButton = view.findViewById(R.id.btnChangeProfile);
        // Request code 100 is how onActivityResult tells the picker's result apart from UCrop's.
        changeProfileButton.setOnClickListener(v -> {
            // Open file picker
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, 100);
        });

        // Basic Details
        etName = view.findViewById(R.id.edit_name);
        etFname = view.findViewById(R.id.edit_fname);
        checkboxSameNumber = view.findViewById(R.id.checkbox_same_number);
        etWhatsapp = view.findViewById(R.id.edit_whatsapp);
        etDob = view.findViewById(R.id.edit_dob);
        etEmail = view.findViewById(R.id.edit_email);
        etPancard = view.findViewById(R.id.edit_pancard);

        // Address
        etDoorNo = view.findViewById(R.id.edit_door_no);
        etStreet = view.findViewById(R.id.edit_street);
        etCity = view.findViewById(R.id.edit_city);
        etDistrict = view.findViewById(R.id.edit_district);
        etState = view.findViewById(R.id.edit_state);
        etCountry = view.findViewById(R.id.edit_country);
        etPincode = view.findViewById(R.id.edit_pincode);
        btnFetch = view.findViewById(R.id.btnFetch);
        areaAutoComplete = view.findViewById(R.id.areaAutoComplete);

// Fetch details on button click
        btnFetch.setOnClickListener(v -> {
            hideKeyboard();
            String pincode = etPincode.getText().toString();
            // Only the length is checked here, not the characters. The update check is looser on
            // length: it accepts six or more digits.
            if (pincode.length() == 6) {
                fetchPincodeDetails(pincode);
            } else {
                Toast.makeText(getContext(), "Enter valid pincode", Toast.LENGTH_SHORT).show();
            }
        });

        // Gender
        dropdownGender = view.findViewById(R.id.dropdown_gender);
        // Order matters. The position is sent as the gender, and setUserData turns the stored
        // integer back into text through this same adapter, so reordering these entries changes
        // what every stored value means.
        String[] genderOptions = {getString(R.string.profile_gender_male),
                getString(R.string.profile_gender_female),
                getString(R.string.profile_gender_transgender),
                getString(R.string.profile_gender_prefer_not_to_say)
        };
        genderAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, genderOptions);
        dropdownGender.setAdapter(genderAdapter);
        dropdownGender.setOnItemClickListener((parent, v, position, id) -> {
            selectedGenderPosition = position;
        });


        // App Language
        dropdownAppLanguage = view.findViewById(R.id.dropdown_app_lang);
        // The chosen string is kept, not the position. gotoRegister maps "Tamil" to "ta" and
        // anything else to "en".
        String[] langOptions = {"English", "Tamil"};
        appLangAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, langOptions);
        dropdownAppLanguage.setAdapter(appLangAdapter);
        dropdownAppLanguage.setOnItemClickListener((parent, v, position, id) -> {
            selectedAppLang = langOptions[position];
        });

        // Content Language
        dropdownContentLanguage = view.findViewById(R.id.dropdown_content_lang);
        // Tamil comes first here, so position 0 differs in meaning between the two language
        // dropdowns.
        String[] contentOptions = {"Tamil", "English"};
        contentLangAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, contentOptions);
        dropdownContentLanguage.setAdapter(contentLangAdapter);
        dropdownContentLanguage.setOnItemClickListener((parent, v, position, id) -> {
            selectedContentLang = contentOptions[position];
        });

        // Checkbox logic
        checkboxSameNumber.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box copies the login mobile number and locks the field. Unchecking
                // clears the field, so any number typed before is lost. setUserData's
                // setChecked(true) also runs this branch and rewrites the field with the same
                // number.
                if (isChecked) {
                    etWhatsapp.setEnabled(false);
                    etWhatsapp.setText(config.getUser_mobile());
                } else {
                    etWhatsapp.setEnabled(true);
                    etWhatsapp.setText("");
                }
            }
        });

        // DOB Picker Logic
        etDob.setOnClickListener(v -> {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            // The picker opens on today's date, not on the date of birth already in the field.
            MaterialDatePicker<Long> materialDatePicker = MaterialDatePicker.Builder.datePicker()
                    .setTitleText("Select Date of Birth")
                    .setSelection(MaterialDatePicker.todayInUtcMilliseconds()) // Set default selection to today
                    .build();

            materialDatePicker.show(getParentFragmentManager(), "DATE_PICKER");

            materialDatePicker.addOnPositiveButtonClickListener(selection -> {
                // Convert the selected timestamp to a date
                Date date = new Date(selection);
                // The selection is a UTC midnight timestamp, so it is formatted in UTC. The
                // result is dd-MM-yyyy, for example "05-03-1990".
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()); // Format the date
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                String formattedDate = sdf.format(date);
                etDob.setText(formattedDate); // Set the formatted date in the EditText
            });
        });


        // Handle update button click
        btnUpdate.setOnClickListener(v -> {
            hideKeyboard();
            validateProfile();
        });
        // Runs last because it needs genderAdapter and the dropdowns to exist. It sets dropdown
        // text with filtering off so the lists don't pop open.
        setUserData();
        return view;
    }

    /**
     * Nothing happens when no view in the activity has focus, since there is no window token to
     * hide the keyboard from.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = requireActivity().getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Expects a JSON array whose first element holds a "PostOffice" array. The first office fills
     * city from its "Block", plus district, state and country. Every office's "Name" becomes an
     * area suggestion, and the area text is cleared so one is picked afresh. A missing key, an
     * empty array or a non-array "PostOffice" lands in the catch, which hides the loader without a
     * message.
     */
    private void fetchPincodeDetails(String pincode) {
        loaderLayout.setVisibility(View.VISIBLE);
        String url = config.PINCODE_ADDRESS + "/pincode/" + pincode;

        // A new request queue is created on every lookup.
        RequestQueue queue = Volley.newRequestQueue(getContext());
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                Request.Method.GET, url, null,
                response -> {
                    try {
                        // For example, [{"PostOffice":[{"Name":"A",…},{"Name":"B",…}]}] gives area
                        // choices A and B, with city, district, state and country taken from A.
                        JSONArray postOffices = response.getJSONObject(0).getJSONArray("PostOffice");
                        if (postOffices.length() > 0) {
                            JSONObject firstOffice = postOffices.getJSONObject(0);
                            areaAutoComplete.setText("");
                            etCity.setText(firstOffice.getString("Block"));
                            etDistrict.setText(firstOffice.getString("District"));
                            etState.setText(firstOffice.getString("State"));
                            etCountry.setText(firstOffice.getString("Country"));

                            // Collect post office names
                            List<String> areas = new ArrayList<>();
                            for (int i = 0; i < postOffices.length(); i++) {
                                JSONObject office = postOffices.getJSONObject(i);
                                areas.add(office.getString("Name"));
                            }
                            // Bind to array adapter
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                                    getContext(),
                                    android.R.layout.simple_spinner_item,
                                    areas
                            );
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            areaAutoComplete.setAdapter(adapter);

                            // The dropdown opens on a click without any typing, so the whole list
                            // of areas shows at once.
                            areaAutoComplete.setOnClickListener(v -> {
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
                    Toast.makeText(getContext(), "API Error", Toast.LENGTH_SHORT).show();
                });

        queue.add(jsonArrayRequest);
    }

    /**
     * Fields are filled in order. The first JSONException stops filling, so later fields keep
     * their previous text; a date of birth that does not parse leaves only its own field empty.
     * The loader is shown and hidden in the same call, so it never spans any network work.
     */
    private void setUserData() {
        loaderLayout.setVisibility(View.VISIBLE);
        if (config.getUser_data() != null) {
            try {
                JSONObject data = config.getUser_data();

                // The URL is the server address, the profile path and the stored file name joined
                // with no separator added. Both Glide caches are skipped, so each load fetches
                // from the server and shows the picture from the latest upload.
                String imageUrl = config.SERVER_ADDRESS + config.USER_PROFILE_PATH + data.getString("profile_img");
                Log.d("Image URL", imageUrl);
                Glide.with(ProfileFragment.this)
                        .load(imageUrl) // URL of the image to display
                        .skipMemoryCache(true)  // Bypass memory cache
                        .diskCacheStrategy(DiskCacheStrategy.NONE) // Disable disk caching
                        .into(image_profile); // The ImageView where the image will be displayed


                etName.setText(data.getString("name"));
                etFname.setText(data.getString("father_name"));
                etWhatsapp.setText(data.getString("whatsapp_no"));
                // The checkbox starts checked only when the stored WhatsApp number exactly equals
                // the login mobile number.
                if (data.getString("whatsapp_no").equals(config.getUser_mobile())) {
                    checkboxSameNumber.setChecked(true);
                    etWhatsapp.setEnabled(false);
                }
                // The stored integer is used straight as an index into the gender adapter, so it
                // must fall within the four options.
                selectedGenderPosition = data.getInt("gender"); // 0-based index
                dropdownGender.setText(genderAdapter.getItem(selectedGenderPosition), false);

                // Only "ta" shows as Tamil; any other stored code shows as English.
                String appLang = data.getString("app_lang").equals("ta") ? "Tamil" : "English";
                dropdownAppLanguage.setText(appLang, false);
                selectedAppLang = appLang;
                String contentLang = data.getString("content_lang").equals("ta") ? "Tamil" : "English";
                dropdownContentLanguage.setText(contentLang, false);
                selectedContentLang = contentLang;

                // The stored form yyyy-MM-dd is shown as dd-MM-yyyy, for example "1990-03-05"
                // becomes "05-03-1990". gotoRegister later sends the shown form back.
                String dbDateString = data.getString("dob");
                SimpleDateFormat dbDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                SimpleDateFormat userDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

                try {
                    Date date = dbDateFormat.parse(dbDateString); // Parse the date string
                    String formattedDate = userDateFormat.format(date); // Format in dd-mm-yyyy
                    etDob.setText(formattedDate);
                } catch (ParseException e) {
                    e.printStackTrace(); // no date of birth stored: the field stays empty
                }
                etEmail.setText(data.getString("email"));
                etPancard.setText(data.getString("pan_card"));

                etDoorNo.setText(data.getString("door_no"));
                etStreet.setText(data.getString("street"));
                areaAutoComplete.setText(data.getString("area"));
                etCity.setText(data.getString("city"));
                etDistrict.setText(data.getString("district"));
                etState.setText(data.getString("state"));
                etCountry.setText(data.getString("country"));
                etPincode.setText(data.getString("pincode"));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        loaderLayout.setVisibility(View.GONE);
    }

    // Create ArrayAdapter and assign the list
    public ArrayAdapter<String>  setSpinner(List<String> data){
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, data);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        return adapter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handle image selection result
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            // Get the selected image Uri and start cropping
            Uri sourceUri = data.getData();
            Uri destinationUri = Uri.fromFile(new File(requireContext().getCacheDir(), "cropped.jpg"));
            UCrop.of(sourceUri, destinationUri)
                    .withAspectRatio(1, 1) // Square crop
                    .withMaxResultSize(800, 800)
                    .start(requireContext(), ProfileFragment.this);
        }

        // Handle cropped image result
        else if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK && data != null) {
            // Uploads the cropped file for the current user. The loader is hidden before either
            // outcome is handled.
            Uri resultUri = UCrop.getOutput(data);
            if (resultUri != null) {
                loaderLayout.setVisibility(View.VISIBLE); // Show loader

                File imageFile = new File(resultUri.getPath());

                // Upload the cropped image
                UploadImage.uploadImage(
                        imageFile, // File object
                        config.SERVER_ADDRESS + "/", // Base URL
                        config.getUser_id(), // User ID
                        config.AUTH_KEY, // Authorization key
                        0,
                        (isError, result, imagePath) -> {
                            loaderLayout.setVisibility(View.GONE); // Hide loader
                            if (isError) {
                                // Error callback
                                Log.d("Upload Error", result);
                                Toast.makeText(requireContext(), result, Toast.LENGTH_SHORT).show();
                            } else {
                                // Success callback
                                Glide.with(requireContext())
                                        .load(imageFile)
                                        .skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .into(image_profile);
                                try {
                                    JSONObject updatedData = config.getUser_data();

                                    if (updatedData != null) {
                                        // Update profile_img field in the JSON object
                                        updatedData.put("profile_img", imagePath);

                                        // Save the updated JSON object back to config
                                        config.setUser_data(updatedData);
                                    }
                                } catch (JSONException e) {
                                    throw new RuntimeException(e);
                                }
                                Toast.makeText(requireContext(), result, Toast.LENGTH_SHORT).show();

                                // Log success
                                Log.d("Upload", "Success: " + result);
                            }
                        });
            }
        }

        // Handle cropping errors
        else if (resultCode == UCrop.RESULT_ERROR && data != null) {
            Throwable cropError = UCrop.getError(data);
            Toast.makeText(
                    requireContext(),
                    "Crop error: " + (cropError != null ? cropError.getMessage() : "Unknown error"),
                    Toast.LENGTH_SHORT
            ).show();
        }
    }

    /**
     * This only validates. Checks run in order, and the first failure shows its message and stops.
     * Emptiness is checked before length. Father's name, date of birth, email, PAN and gender are
     * not required. WhatsApp needs at least 10 characters and pincode at least 6 digits after
     * trimming, with no upper limit.
     */
    private void validateProfile() {
        // Validate fields
        if (etName.getText().toString().trim().isEmpty()) {
            Toast.makeText(getContext(), getString(R.string.msg_enter_name), Toast.LENGTH_LONG).show();
        } else if (etWhatsapp.getText().toString().trim().isEmpty()) {
            Toast.makeText(getContext(), getString(R.string.msg_enter_whatsapp), Toast.LENGTH_LONG).show();
        } else if (etDoorNo.getText().toString().trim().isEmpty()) {
            Toast.makeText(getContext(), getString(R.string.msg_enter_door_no), Toast.LENGTH_LONG).show();
        } else if (etStreet.getText().toString().trim().isEmpty()) {
            Toast.makeText(getContext(), getString(R.string.msg_enter_street), Toast.LENGTH_LONG).show();
        } else if (areaAutoComplete.getText().toString().trim().isEmpty()) {
            Toast.makeText(getContext(), getString(R.string.msg_enter_area), Toast.LENGTH_LONG).show();
        } else if (etCity.getText().toString().trim().isEmpty()) {
            Toast.makeText(getContext(), getString(R.string.msg_enter_city), Toast.LENGTH_LONG).show();
        } else if (etDistrict.getText().toString().trim().isEmpty()) {
            Toast.makeText(getContext(), getString(R.string.msg_enter_district), Toast.LENGTH_LONG).show();
        } else if (etState.getText().toString().trim().isEmpty()) {
            Toast.makeText(getContext(), getString(R.string.msg_enter_state), Toast.LENGTH_LONG).show();
        } else if (etCountry.getText().toString().trim().isEmpty()) {
            Toast.makeText(getContext(), getString(R.string.msg_enter_country), Toast.LENGTH_LONG).show();
        } else if (etPincode.getText().toString().trim().isEmpty()) {
            Toast.makeText(getContext(), getString(R.string.msg_enter_pincode), Toast.LENGTH_LONG).show();
        } else if (etWhatsapp.getText().toString().trim().length() < 10) {
            Toast.makeText(getContext(), getString(R.string.msg_whatsapp_length), Toast.LENGTH_LONG).show();
        } else if (!etPincode.getText().toString().trim().matches("\\d{6,}")) {
            Toast.makeText(getContext(), getString(R.string.msg_pincode_length), Toast.LENGTH_LONG).show();
        } else {
            gotoRegister();
        }
    }

    /**
     * Disables the update button until the server answers, so repeated taps don't send duplicate
     * posts. Every text field is read as shown; only language codes, gender and pincode are
     * converted.
     */
    private void gotoRegister() {
        loaderLayout.setVisibility(View.VISIBLE);
        btnUpdate.setEnabled(false);
        String url = config.SERVER_ADDRESS + "/api/userdata/register";

        JSONObject postParams = new JSONObject();
        try {
            postParams.put("auth_key", config.AUTH_KEY);
            postParams.put("donate_type", 2);
            postParams.put("user_id", config.getUser_id());
            postParams.put("donar_name", Objects.requireNonNull(etName.getText()).toString());
            postParams.put("father_name", Objects.requireNonNull(etFname.getText()).toString());
            postParams.put("gender", selectedGenderPosition);
            // For example, "Tamil" is sent as "ta" and "English" as "en".
            postParams.put("app_lang", "Tamil".equals(selectedAppLang) ? "ta" : "en");
            postParams.put("content_lang", "Tamil".equals(selectedContentLang) ? "ta" : "en");
            postParams.put("whatsapp_no", Objects.requireNonNull(etWhatsapp.getText()).toString());
            // Sent in the picker's dd-MM-yyyy form, for example "05-03-1990", while setUserData
            // reads stored dates as yyyy-MM-dd.
            postParams.put("dob", Objects.requireNonNull(etDob.getText()).toString());
            postParams.put("email", Objects.requireNonNull(etEmail.getText()).toString());
            postParams.put("pancard", Objects.requireNonNull(etPancard.getText()).toString());
            postParams.put("door_no", Objects.requireNonNull(etDoorNo.getText()).toString());
            postParams.put("street", Objects.requireNonNull(etStreet.getText()).toString());
            postParams.put("area", areaAutoComplete.getText().toString());
            postParams.put("city", Objects.requireNonNull(etCity.getText()).toString());
            postParams.put("district", Objects.requireNonNull(etDistrict.getText()).toString());
            postParams.put("state", Objects.requireNonNull(etState.getText()).toString());
            postParams.put("country", Objects.requireNonNull(etCountry.getText()).toString());
            // validateProfile lets only digits through, and the pincode goes out as a JSON number,
            // so leading zeros drop: "012345" is sent as 12345.
            postParams.put("pincode", Integer.valueOf(Objects.requireNonNull(etPincode.getText()).toString()));
            Log.d("Register PostParams", postParams.toString());

        } catch (JSONException e) {
            btnUpdate.setEnabled(true);
            loaderLayout.setVisibility(View.GONE);
            e.printStackTrace();
        }

        // CustomJsonObjectRequest is given the POST method, the register URL and the JSON body
        // built above.
        CustomJsonObjectRequest jsonObjectRequest = new CustomJsonObjectRequest(
                Request.Method.POST,
                url,
                postParams,
                response -> {
                    // Handle success response
                    try {
                        // Extract the "user" array from the response
                        JSONArray userArray = response.getJSONArray("user");

                        // Assuming there's only one object in the array
                        if (userArray.length() > 0) {
                            // Only the first user object is used. It replaces config's cached user
                            // data and the stored id, name, email and mobile. If the array is
                            // empty, config is left as it was, yet the success message still
                            // shows.
                            JSONObject user = userArray.getJSONObject(0);  // Get the first object from the array

                            // Set the user details in your configuration
                            config.setUser_data(user);
                            config.setUser_id(user.getInt("id"));
                            config.setUser_name(user.getString("name"));
                            config.setUser_email(user.getString("email"));
                            config.setUser_mobile(user.getString("mobile_no"));
                        }
                        // config is updated before this check, so a reply that arrives after the
                        // fragment is detached still refreshes the cached user. Only the UI work
                        // is skipped.
                        if (!isAdded()) return;
                        // Hide loader and enable the button
                        loaderLayout.setVisibility(View.GONE);
                        btnUpdate.setEnabled(true);
                        Toast.makeText(getContext(), getString(R.string.msg_profile_upt_success), Toast.LENGTH_LONG).show();

                    } catch (JSONException e) {
                        if (!isAdded()) return;
                        // Handle error if key not found or parsing fails
                        loaderLayout.setVisibility(View.GONE);
                        btnUpdate.setEnabled(true);
                        Log.d("Error parsing JSON:", String.valueOf(e.getMessage()));
                        Toast.makeText(getContext(), getString(R.string.error_something_went_wrong), Toast.LENGTH_LONG).show();
                    }
                },
                error -> {
                    // Handle error response
                    error.printStackTrace();
                    if (!isAdded()) return;
                    loaderLayout.setVisibility(View.GONE);
                    btnUpdate.setEnabled(true);
                    Log.d("Error parsing JSON:", String.valueOf(error.getMessage()));
                    Toast.makeText(getContext(), getString(R.string.error_something_went_wrong), Toast.LENGTH_LONG).show();
                }
        );

        // Add the request to the Volley request queue
        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        requestQueue.add(jsonObjectRequest);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The callback is bound to the view's lifecycle, so it is removed when the view is
        // destroyed. It shows the bottom navigation and then turns itself off before passing the
        // back press on. Without that step the repeated back press would come straight back into
        // this callback.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                MainActivity.showBottomNavigation();
                setEnabled(false);
                requireActivity().onBackPressed();
            }
        });
    }
}

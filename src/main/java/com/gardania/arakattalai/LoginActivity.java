/*
 * Drives the sign-in screen. On start it stores the device's secure Android ID in the shared
 * config and requests camera and media permissions. Once all are granted, it asks the server
 * whether this device is known; an active device with a matching app version goes straight to the
 * main or register screen. Otherwise the user enters a mobile number, the server is asked to
 * register it, and SMS listening starts so the four-digit code can fill the PIN field. Submitting
 * that code decides the next screen. State passes between steps through config's static setters,
 * and every request reads the device ID stored there in onCreate.
 */
package com.gardania.arakattalai;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.chaos.view.PinView;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.gardania.arakattalai.config.config;
import com.gardania.arakattalai.utils.AppSignatureHelper;
import com.gardania.arakattalai.utils.CustomJsonObjectRequest;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {
    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult; results that come
     * back with any other code are ignored there.
     */
    private static final int REQUEST_PERMISSIONS = 101;
    private RelativeLayout payment_pendingLayout;
    private LinearLayout mobile_number_lyt, otp_lyt;
    private RelativeLayout loaderLayout;
    private LottieAnimationView loader;
    private MaterialButton btnLogin, btnRetry, btnOtp;
    private String otp_message, appName, appHash;
    private EditText edit_mobile; // Mobile number input
    private PinView edit_otp;      // OTP input
    private VideoView videoView;
    /**
     * Elapsed-realtime of the last back press that showed the toast. It starts at 0, so a first
     * press exits only if elapsedRealtime itself is still within 2000 ms.
     */
    private long backPressedTime;  // For press-back-twice to exit
    private Toast backPressedToast;
    private int otp;
    /**
     * Stays null until an OTP has been requested, and is replaced each time registerSmsReceiver
     * runs; onDestroy unregisters whatever it holds.
     */
    private BroadcastReceiver smsReceiver;
    /**
     * Chosen by API level in requestPermissionsIfNeeded and then read by the grant check, the
     * missing-permission filter and the result callback, so it must be set before any of them
     * runs.
     */
    private String[] requiredPermissions;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Initialize UI elements
        loaderLayout = findViewById(R.id.loaderLayout);
        payment_pendingLayout = findViewById(R.id.payment_pendingLayout);
        mobile_number_lyt = findViewById(R.id.mobile_number_lyt);
        otp_lyt = findViewById(R.id.otp_lyt);

        loader = findViewById(R.id.loader);
        btnRetry = findViewById(R.id.btnRetry);
        // Initialize EditText fields
        edit_mobile = findViewById(R.id.edit_mobile);
        edit_otp = findViewById(R.id.edit_otp);
        // Initialize Buttons
        btnLogin = findViewById(R.id.btnLogin);
        btnOtp = findViewById(R.id.btnOtp);
        TextView btnRegister = findViewById(R.id.btnRegister);

        // Get Device ID and App Signature
        config.setDevice_id(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        // Takes the first signature the helper returns; get(0) throws if that list is empty.
        appHash = new AppSignatureHelper(this).getAppSignatures().get(0);
        appName = config.APP_NAME;
        // nextInt(9000) yields 0 to 8999, so adding 1000 gives a four-digit value from 1000 to
        // 9999.
        otp = new Random().nextInt(9000) + 1000;

        Log.d("DeviceID", "User Device ID: " + config.getDevice_id());
        Log.d("SMSRetriever", "App Hash: " + appHash);

        // Request permissions
        requestPermissionsIfNeeded();

        // Retry button listener
        btnRetry.setOnClickListener(view -> {
            // Retry the device check
            checkDeviceLogin(config.getDevice_id());
        });

        // Empty and short entries are rejected with a toast before any request is made. Only four
        // or more characters hide the keyboard and post the code, so "12" fails the length check.
        btnOtp.setOnClickListener(view -> {
            // Check if OTP is empty
            if (edit_otp.getText().toString().isEmpty()) {
                Toast.makeText(LoginActivity.this, "Please enter OTP", Toast.LENGTH_SHORT).show();
            } else if (edit_otp.getText().length() < 4) {
                Toast.makeText(LoginActivity.this, "OTP must be 4 digits", Toast.LENGTH_SHORT).show();
            } else {
                // Proceed with OTP validation or login
                hideKeyboard();
                // Sends the device ID stored in config during onCreate; the OTP text itself is
                // read inside userDeviceRegister.
                userDeviceRegister(config.getDevice_id());
            }
        });

        // All number validation happens in gotoLogin.
        btnLogin.setOnClickListener(view -> {
            gotoLogin();
        });

        // Opens registration on top without finishing this activity, so back returns here.
        btnRegister.setOnClickListener(view -> {
            Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
            startActivity(intent);
        });

        // Press back twice to exit
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // A second press within 2000 ms of the recorded time closes every activity in the
                // task. For example, presses at 10000 and 11500 ms exit, while presses at 10000
                // and 12500 ms only show the toast again.
                if (SystemClock.elapsedRealtime() - backPressedTime <= 2000) {
                    finishAffinity(); // Exit the app
                } else {
                    Toast.makeText(LoginActivity.this, getString(R.string.msg_press_back_again_to_exit), Toast.LENGTH_SHORT).show();
                    // Set only on the toast branch, so each press outside the window starts a new
                    // two-second window.
                    backPressedTime = SystemClock.elapsedRealtime();
                }
            }
        });


    }

    /**
     * Uses spinner_item for the closed view and the platform dropdown item for the open list; the
     * returned adapter still has to be attached to a spinner by the caller.
     */
    public ArrayAdapter<String> setSpinner(List<String> data) {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, data);
        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return dataAdapter;
    }


    /**
     * Validation counts characters only. An empty field and anything under ten characters each get
     * their own toast, while ten or more characters are sent to userMobileRegister with the device
     * ID from config.
     */
    public void gotoLogin() {
        String mobileNumber = edit_mobile.getText().toString();
        if (mobileNumber.isEmpty()) {
            // If phone number is empty
            Toast.makeText(LoginActivity.this, "Please enter your mobile number", Toast.LENGTH_SHORT).show();
        } else if (edit_mobile.getText().length() < 10) {
            // If phone number length is less than 10
            Toast.makeText(LoginActivity.this, "Please enter valid mobile number", Toast.LENGTH_SHORT).show();
        } else {
            // Proceed with OTP sending logic
            userMobileRegister(config.getDevice_id(), mobileNumber);
        }
    }

    private void requestPermissionsIfNeeded() {
        // From Android 13 storage reads are split into per-media permissions, so images and video
        // are asked for there; older versions use READ_EXTERNAL_STORAGE instead. Both sets include
        // CAMERA.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13+
            requiredPermissions = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
            };
        } else {
            requiredPermissions = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
        }

        // The device lookup can only begin after this finds every permission granted, either now
        // or in the result callback.
        checkAndRequestPermissions();
    }

    /**
     * If all permissions are already held, the device lookup runs at once. Otherwise only the
     * missing ones are requested, and the answer arrives in onRequestPermissionsResult.
     */
    private void checkAndRequestPermissions() {
        if (areAllPermissionsGranted(this, requiredPermissions)) {
            gotoCheckDevice();
        } else {
            ActivityCompat.requestPermissions(this, getMissingPermissions(), REQUEST_PERMISSIONS);
        }
    }

    // Check if all permissions are granted
    private boolean areAllPermissionsGranted(Context context, String[] permissions) {
        // Stops at the first permission not granted; an empty array returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    // Get missing permissions
    private String[] getMissingPermissions() {
        // Keeps only the permissions not yet granted, in their original order, so already-held
        // ones are not asked for again.
        return Arrays.stream(requiredPermissions)
                .filter(permission -> ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
                .toArray(String[]::new);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Re-checks the whole required set rather than grantResults, so permissions granted
        // earlier still count. For example, if camera was held and only media was asked for,
        // granting media passes.
        if (requestCode == REQUEST_PERMISSIONS) {
            if (areAllPermissionsGranted(this, requiredPermissions)) {
                gotoCheckDevice();
            } else {
                // While anything is still missing, the user gets a dialog instead of the device
                // lookup; nothing proceeds until every permission is granted.
                showPermissionExplanationDialog();
            }
        }
    }

    // Show explanation dialog when permissions are denied
    private void showPermissionExplanationDialog() {
        // Collects what is still missing so the rationale check below looks only at permissions
        // that were refused.
        String[] missingPermissions = getMissingPermissions();
        boolean mustShowRationale = false;

        for (String permission : missingPermissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                mustShowRationale = true;
                break;
            }
        }

        // If any missing permission still allows a rationale, the dialog offers another request,
        // which loops back through onRequestPermissionsResult. If none does, the denial is treated
        // as permanent and the user is sent to Settings. Both dialogs are non-cancelable, so the
        // user must pick a button.
        if (mustShowRationale) {
            new AlertDialog.Builder(this)
                    .setTitle("Permissions Required")
                    .setMessage("You must accept all permissions to continue.")
                    .setCancelable(false)
                    .setPositiveButton("Try Again", (dialog, which) ->
                            ActivityCompat.requestPermissions(this, getMissingPermissions(), REQUEST_PERMISSIONS))
                    .setNegativeButton("Exit", (dialog, which) -> finish())
                    .show();
        } else {
            new AlertDialog.Builder(this)
                    .setTitle("Permissions Permanently Denied")
                    .setMessage("You have permanently denied some permissions. Please go to Settings and enable them manually.")
                    .setCancelable(false)
                    .setPositiveButton("Open Settings", (dialog, which) -> openAppSettings())
                    .setNegativeButton("Exit", (dialog, which) -> finish())
                    .show();
        }
    }

    // Open app settings
    private void openAppSettings() {
        // A package URI built from this app's package name targets its own details page in system
        // Settings.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }


    /**
     * Single entry point for the lookup once permissions are granted, reading the ID stored in
     * config during onCreate.
     */
    private void gotoCheckDevice() {
        checkDeviceLogin(config.getDevice_id());
    }

    /**
     * Registers the device by submitting the entered OTP.
     *
     * @param device_id unique device id
     */
    private void userDeviceRegister(String device_id) {
        // Shows the overlay and hides retry while the code is checked. The success path leaves the
        // overlay up because openNextActivity finishes this activity.
        loaderLayout.setVisibility(View.VISIBLE);
        loader.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        String url = config.SERVER_ADDRESS + "/api/userdevice/register";

        JSONObject params = new JSONObject();
        try {
            params.put("auth_key", config.AUTH_KEY);
            params.put("device_id", device_id);
            params.put("otp", edit_otp.getText());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Request a json response
        CustomJsonObjectRequest jsonObjReq = new CustomJsonObjectRequest(Request.Method.POST,
                url, params, response -> {
            try {

                // Process the JSON response
                JSONObject user = response.getJSONObject("user");
                // Both "user" and "user_donations" are required. A missing key throws
                // JSONException and shows retry instead of navigating, before anything is stored.
                JSONArray user_donations = response.getJSONArray("user_donations");
                setUserData(user);
                config.setUser_donation(user_donations);
                openNextActivity(user);

            } catch (JSONException e) {
                // Hides the animation and shows retry; the retry button runs the device lookup,
                // not this OTP request.
                loader.setVisibility(View.GONE);
                btnRetry.setVisibility(View.VISIBLE);
                Toast.makeText(this, getString(R.string.error_network_error) + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }, error -> {
            // Error bodies are read as JSON and their "message" field is shown as is. Any body
            // that does not parse that way, or has no such field, gets the generic toast.
            if (error.networkResponse != null && error.networkResponse.data != null) {
                try {
                    // Convert the error response data to a string
                    String responseBody = new String(error.networkResponse.data, "utf-8");
                    JSONObject errorObject = new JSONObject(responseBody);

                    // Extract the "message" from the response
                    String errorMessage = errorObject.getString("message");

                    Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
                    loaderLayout.setVisibility(View.GONE);
                } catch (Exception e) {
                    // Handle any parsing errors
                    loaderLayout.setVisibility(View.GONE);
                    Toast.makeText(this, R.string.error_something_went_wrong, Toast.LENGTH_LONG).show();
                }
            } else {
                loaderLayout.setVisibility(View.GONE);
                // Handle cases where no response data is available
                Toast.makeText(this, R.string.error_network_error, Toast.LENGTH_LONG).show();
            }
        });
        // Each call builds a new Volley request queue just for this request.
        Volley.newRequestQueue(this).add(jsonObjReq);
    }

    /**
     * Device registration using user mobile number
     *
     * @param device_id unique device id
     * @param mobile_no user mobile number
     * This method sends a request to the server with the device ID and mobile number
     * <p>
     * After successful response, it extracts the user details from the response
     */
    private void userMobileRegister(String device_id, String mobile_no) {
        // Same overlay handling as the OTP request: overlay and spinner shown, retry hidden until
        // a reply arrives.
        loaderLayout.setVisibility(View.VISIBLE);
        loader.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        String url = config.SERVER_ADDRESS + "/api/mobileno/register";

        // Prepare the parameters for the POST request
        JSONObject params = new JSONObject();
        try {
            params.put("auth_key", config.AUTH_KEY);
            params.put("device_id", device_id);
            params.put("mobile_no", mobile_no);
            // Log the parameters without the auth key
            Log.d("UserMobileRegister", "device_id=" + device_id + ", mobile_no=" + mobile_no);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Create the CustomJsonObjectRequest for Volley
        CustomJsonObjectRequest jsonObjReq = new CustomJsonObjectRequest(Request.Method.POST,
                url, params, response -> {
            Log.d("UserMobileRegisterResponse", response.toString());
            // optBoolean returns false when "status" is missing or not a boolean, so such replies
            // take the unauthorized branch.
            if (response.optBoolean("status")) {
                JSONObject user = response.optJSONObject("user");
                // A true status without a user object only hides the overlay: the OTP form is not
                // shown and SMS listening does not start.
                if (user != null) {
                    // A failure in setUserData is reported, but the OTP flow still starts, so
                    // config may hold only the user fields set before the failing key.
                    try {
                        setUserData(user);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(LoginActivity.this, "Error parsing user data: " + e.getMessage(), Toast.LENGTH_LONG).show();
                        Log.d("UserDataError", Objects.requireNonNull(e.getMessage()));
                    }
                    // The retriever waits for one matching message for a limited time, and the
                    // receiver registered next hands that message to getOtpFromMessage; the form
                    // switch comes last.
                    startSmsRetriever();
                    registerSmsReceiver();
                    showOtpLyt();
                }
            } else {
                Toast.makeText(this, "Unauthorized or invalid response", Toast.LENGTH_LONG).show();
            }

            // Runs on both status branches, clearing the overlay whether or not the OTP form
            // appeared.
            loader.setVisibility(View.GONE);
            loaderLayout.setVisibility(View.GONE);
        }, error -> {
            // On network failure the spinner hides and retry appears; retry triggers the device
            // lookup rather than resending the number.
            error.printStackTrace();
            loader.setVisibility(View.GONE);
            btnRetry.setVisibility(View.VISIBLE);
            Toast.makeText(LoginActivity.this, "Network Error6: " + error.getMessage(), Toast.LENGTH_LONG).show();
        });

        // Add request to the Volley queue
        Volley.newRequestQueue(this).add(jsonObjReq);
    }

    private void startSmsRetriever() {
        // Starting only arms the API. Success or failure is just logged, so if it fails the user
        // types the code by hand.
        Task<Void> task = SmsRetriever.getClient(this).startSmsRetriever();
        task.addOnSuccessListener(aVoid -> Log.d("OTP", "SMS Retriever started"));
        task.addOnFailureListener(e -> Log.d("OTP", "SMS Retriever failed"));
    }

    private void registerSmsReceiver() {
        smsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Ignores any broadcast with a different action.
                if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                    Bundle extras = intent.getExtras();
                    Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
    
                    // Only a SUCCESS status carries message text; other statuses such as a timeout
                    // are ignored.
                    if (status.getStatusCode() == CommonStatusCodes.SUCCESS) {
                        Log.d("OTP", "SMS Retriever success");
                        String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                        Log.d("SMS Retriever", "SMS message received");
                        getOtpFromMessage(message);
                    }
                }
            }
        };
    
        // The filter matches only the retriever's broadcast action.
        IntentFilter filter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12+: exported, as Play services sends the SMS, which needs its send permission
            registerReceiver(smsReceiver, filter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED);
        } else {
            // For older versions (Android <12), use the regular method
            registerReceiver(smsReceiver, filter);
        }
    }

    private void getOtpFromMessage(String message) {
        // Takes the first run of four digits anywhere in the text: "Code 4821" gives "4821", and
        // "Code 123456" gives "1234". group(0) is the whole match, which here equals the single
        // captured group.
        Pattern pattern = Pattern.compile("(\\d{4})");
        Matcher matcher = pattern.matcher(message);
        if (matcher.find()) {
            String otpCode = matcher.group(0);
            // Only fills the field; the user still has to tap the OTP button to submit it.
            edit_otp.setText(otpCode); // Populate the OTP input field
            Log.d("OTP_FOUND", "OTP filled from SMS");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A receiver exists only if an OTP was requested; unregistering it here keeps it from
        // outliving this activity.
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
        }
    }

    /**
     * Check device and login
     */
    private void checkDeviceLogin(String deviceid) {

        // Shows the spinner and hides retry so the retry button cannot start a second lookup while
        // one is running.
        loader.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);

        String url = config.SERVER_ADDRESS + "/api/devicedata";

        JSONObject params = new JSONObject();
        try {
            params.put("auth_key", config.AUTH_KEY);
            params.put("device_id", deviceid);
            // Log the parameters without the auth key
            Log.d("CheckDeviceLogin", "device_id=" + deviceid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        CustomJsonObjectRequest jsonObjReq = new CustomJsonObjectRequest(Request.Method.POST,
                url, params, response -> {
            try {
                // Retrieve each array of JSON objects
                JSONArray userDevice = response.getJSONArray("user_device");
                JSONArray districts = response.getJSONArray("districts");
                JSONArray services = response.getJSONArray("services");
                JSONArray schemes = response.getJSONArray("schemes");
                JSONArray userDonations = response.getJSONArray("user_donations");
                JSONArray banners = response.getJSONArray("banners");
                JSONObject siteSettings = response.getJSONObject("site_settings");

                // Set the retrieved settings to the configuration
                config.setDistrict(districts);
                config.setService(services);
                config.setScheme(schemes);
                config.setSiteSettings(siteSettings);
                // Lists and settings are stored before the version check, so they are in config
                // even when an update is demanded.
                config.setBanners(banners);

                // Check app version with the settings from the API
                if (checkAppVersion(siteSettings)) {
                    // An empty user_device array means no record for this device, so the overlay
                    // is hidden and the mobile-number form is left for the user.
                    if (userDevice.length() > 0) {
                        // Proceed only when the device status is 1
                        int status = userDevice.getJSONObject(0).getInt("status");

                        // Only status 1 logs in directly. For example, status 0 or 2 hides the
                        // overlay, and the user goes through the mobile and OTP steps.
                        if (status == 1) {
                            // "user" is read only on this branch, so a reply for an inactive
                            // device does not need it.
                            JSONObject user = response.getJSONObject("user");
                            config.setUser_donation(userDonations);
                            setUserData(user);
                            openNextActivity(user);
                        } else {
                            // Device status is not 1
                            loaderLayout.setVisibility(View.GONE);
                        }
                    } else {
                        // No device record found
                        loaderLayout.setVisibility(View.GONE);
                    }
                }
            } catch (JSONException e) {
                // Parse failures hide the spinner and offer retry, which repeats this same lookup.
                loader.setVisibility(View.GONE);
                btnRetry.setVisibility(View.VISIBLE);
                setToast("Parse Error: " + e.getMessage());
            }
        }, error -> {
            // Network failures are handled the same way, and the error text is shown in a short
            // toast.
            error.printStackTrace();
            loader.setVisibility(View.GONE);
            btnRetry.setVisibility(View.VISIBLE);
            setToast("Network Error: " + error.getMessage());
        });

        Volley.newRequestQueue(LoginActivity.this).add(jsonObjReq);
    }

    // Method to check app version and prompt for update if necessary
    private boolean checkAppVersion(JSONObject siteSettings) {
        try {
            // Both keys are required. If either is missing, the JSONException is swallowed and the
            // method returns true, so login continues.
            String apiVersion = siteSettings.getString("app_version");
            // Read as an integer flag: 1 sends the user to the store app; any other value sends
            // them to the download website.
            int playstoreLink = siteSettings.getInt("playstore_link");

            // Get current app version
            String currentVersion = "1.0";
            // "1.0" is used only if the package lookup fails.
            try {
                PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                currentVersion = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            // Exact string equality, not an ordering. Server "1.2" against installed "1.2.0"
            // prompts an update, and so does an installed version newer than the server's.
            if (!apiVersion.equals(currentVersion)) {
                // Show update dialog if the versions do not match
                return showUpdateDialog(playstoreLink, siteSettings);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return true;
    }

    // Show update dialog
    private boolean showUpdateDialog(int playstoreLink, JSONObject siteSettings) {
        // The dialog cannot be cancelled and has only the update button; the flag read from
        // settings picks the store or the website.
        new AlertDialog.Builder(this)
                .setTitle("Update Required")
                .setMessage("A new version of the app is available. Please update to continue.")
                .setCancelable(false)
                .setPositiveButton("Update Now", (dialog, which) -> {
                    if (playstoreLink == 1) {
                        openPlayStore();
                    } else {
                        openWebsite();
                    }
                })
                .show();

        // Returns false so checkDeviceLogin stops before the device status check and never
        // navigates.
        return false;
    }

    // Open Play Store or Website for update
    private void openPlayStore() {
        String appPackageName = getPackageName();
        try {
            // The market scheme opens the store app. If no app handles it, the same details page
            // is opened over https instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Opens a fixed download page with ACTION_VIEW.
     */
    private void openWebsite() {
        // Open website link for app download
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://charity-app.example/download-app")));
    }


    /**
     * Open Register Activity or Main Activity depending on the user status
     *
     * @param user user data
     */
    private void openNextActivity(JSONObject user) throws JSONException {
        // user_status 0 goes to registration, and any other value, for example 1, goes to
        // MainActivity. Both finish this activity so back does not return to login, and a missing
        // key throws to the caller.
        if (user.getInt("user_status") == 0) {
            // If user_status is 0, open Register Activity
            Intent intent = new Intent(this, RegisterActivity.class);
            startActivity(intent);
            finish();
        } else {
            // Else, open Main Activity
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Stores the whole object first, then each field. Each getter throws on a missing key, so
     * fields set before a failure stay set; for example, a missing "email" leaves id and name
     * stored but not email or mobile.
     */
    private void setUserData(JSONObject user) throws JSONException {
        config.setUser_data(user);
        config.setUser_id(user.getInt("id"));
        config.setUser_name(user.getString("name"));
        config.setUser_email(user.getString("email"));
        config.setUser_mobile(user.getString("mobile_no"));
    }

    /**
     * Needs a focused view for its window token; with nothing focused, it does nothing.
     */
    private void hideKeyboard() {
        // Hide the soft keyboard for the focused view
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Short toast used by the device lookup's error paths.
     */
    private void setToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Swaps the mobile form for the OTP form and clears the overlay. Focus and cursor go to the
     * PIN field so it is ready for typing or for the code filled in from the SMS.
     */
    private void showOtpLyt() {
        loaderLayout.setVisibility(View.GONE);
        mobile_number_lyt.setVisibility(View.GONE);
        otp_lyt.setVisibility(View.VISIBLE);
        edit_otp.requestFocus();
        edit_otp.setFocusableInTouchMode(true);
        edit_otp.setCursorVisible(true);
    }

}

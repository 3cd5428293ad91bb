/*
 * Shows the signed-in user's donations in a list, lets a listed donation be paid again, and opens
 * invoices in a WebView inside this screen. onCreateView wires the views and calls
 * loadUserDonations, whose POST reply goes to setDonationList, which builds UserDonation rows and
 * an adapter whose retry and invoice callbacks call retryPayment and showWebView. retryPayment
 * registers the donation with the server, stores the returned user data in config, then hands the
 * new order to startPayment, which opens Razorpay Checkout. Both PaymentResultListener methods
 * reload the list quietly, and back presses close the invoice WebView before leaving the screen.
 */
package com.gardania.arakattalai.ui.mydonation;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.button.MaterialButton;
import com.gardania.arakattalai.MainActivity;
import com.gardania.arakattalai.R;
import com.gardania.arakattalai.WebAppActivityInterface;
import com.gardania.arakattalai.adapter.UserDonationAdapter;
import com.gardania.arakattalai.config.config;
import com.gardania.arakattalai.databinding.FragmentMyDonationBinding;
import com.gardania.arakattalai.pojo.UserDonation;
import com.gardania.arakattalai.ui.transactionhistory.OnInvoiceClickListener;
import com.gardania.arakattalai.utils.CustomJsonObjectRequest;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyDonationFragment extends Fragment implements UserDonationAdapter.OnDonationRetryClickListener, PaymentResultListener {

    private FragmentMyDonationBinding binding;

    private RecyclerView mydonationRecyclerView;

    /**
     * Static, so each onCreateView replaces the reference, and every instance shares it; the
     * request callbacks below reach the view through it.
     */
    public static RelativeLayout loaderLayout;
    public WebView webView;
    public LinearLayout webViewLayout;
    private MaterialButton btnRetry, btnClose;

    /**
     * loader is toggled separately from loaderLayout: the load error path hides only loader, while
     * success hides only loaderLayout.
     */
    public static LottieAnimationView loader;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_my_donation, container, false);

        loaderLayout = view.findViewById(R.id.loaderLayout);
        loader = view.findViewById(R.id.loader);

        mydonationRecyclerView = view.findViewById(R.id.mydonationRecyclerView);
        mydonationRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        btnRetry = view.findViewById(R.id.btnRetry);

        webViewLayout = view.findViewById(R.id.webViewLayout);
        webView = view.findViewById(R.id.webView);
        // JavaScript must be on for the page to reach the "Android" interface added below; wide
        // viewport with overview mode fits the page width to the screen.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // A plain WebViewClient keeps links loading inside this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());

        // Block mixed content
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        // Adding JavaScript interface
        webView.addJavascriptInterface(new WebAppActivityInterface(requireActivity(), webView), "Android");

        btnClose = view.findViewById(R.id.btnClose);
        // Closing the invoice restores the action bar that showWebView hid; the page stays loaded
        // in the hidden WebView.
        btnClose.setOnClickListener(v -> {
            MainActivity.showActionBar((AppCompatActivity) requireActivity());
            webViewLayout.setVisibility(View.GONE);
        });

        // Shows the animation and hides the button before reloading, reversing what the error
        // handler in loadUserDonations did.
        btnRetry.setOnClickListener(v -> {
            loader.setVisibility(View.VISIBLE);
            btnRetry.setVisibility(View.GONE);
            loadUserDonations(true);
        });

        // Load user Donation data
        loadUserDonations(true);

        // Register this fragment as the listener for payment results
        ((MainActivity) requireActivity()).setPaymentListener(this);

        return view;
    }

    /**
     * Posts auth_key and user_id to get-user-donations and passes the reply to setDonationList.
     * With loaderStatus false the list refreshes without showing loaderLayout, as after a payment;
     * a null argument throws NullPointerException when unboxed. Each call builds a new
     * RequestQueue.
     */
    private void loadUserDonations(Boolean loaderStatus) {

        String url = config.SERVER_ADDRESS + "/api/get-user-donations";

        JSONObject postParams = new JSONObject();
        try {
            postParams.put("auth_key", config.AUTH_KEY);
            postParams.put("user_id", config.getUser_id());
        } catch (JSONException e) {
            e.printStackTrace();
            // If the parameters can't be built, no request is sent and the loader is left as it
            // was.
            return;
        }

        // Show loader
        if (loaderStatus) {
            loaderLayout.setVisibility(View.VISIBLE);
        }

        // Make JsonObjectRequest
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.POST,
                url,
                postParams,
                response -> {
                    // Handle success response
                    loaderLayout.setVisibility(View.GONE);

                    Log.d("MyDonationFragment", "Response: " + response.toString());
                    // setDonationList also hides loaderLayout, on both its success and
                    // parse-failure paths.
                    setDonationList(response);
                },
                error -> {
                    // Once the fragment is detached there is no view or context to update, so the
                    // failure is dropped.
                    if (!isAdded()) return;
                    // Handle error response
                    loader.setVisibility(View.GONE);
                    // The retry button lets the user run this load again; btnRetry's handler hides
                    // it once more.
                    btnRetry.setVisibility(View.VISIBLE);

                    error.printStackTrace();
                    Toast.makeText(getContext(), "Network error", Toast.LENGTH_SHORT).show();
                }
        );

        // Add the request to the RequestQueue
        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Registers the chosen donation again through userdata/register with donate_type and
     * service_id both 0, then starts checkout for the order the server returns.
     */
    private void retryPayment(UserDonation userDonation) {
        // Register the donation again and start the payment with its amount
        loaderLayout.setVisibility(View.VISIBLE);

        String url = config.SERVER_ADDRESS + "/api/userdata/register";

        // Add donate_type field for service donation
        JSONObject postParams = new JSONObject();
        try {
            postParams.put("auth_key", config.AUTH_KEY);
            postParams.put("donate_type", 0);
            postParams.put("user_id", config.getUser_id());
            postParams.put("service_id", 0);
            postParams.put("user_donation_id", userDonation.getId());
            postParams.put("amount", userDonation.getAmount());
            Log.d("User Donation PostParams", postParams.toString() );
        } catch (JSONException e) {
            // A failed put is only logged; the request below still goes out with whatever fields
            // were added.
            e.printStackTrace();
        }

        CustomJsonObjectRequest jsonObjectRequest = new CustomJsonObjectRequest(
                Request.Method.POST,
                url, postParams,
                response -> {
                    if (!isAdded()) return;
                    try {
                            loaderLayout.setVisibility(View.GONE);

                        // All three arrays must be present, or getJSONArray throws and the catch
                        // below shows "Something went wrong".
                        JSONArray userData = response.getJSONArray("user");
                        JSONArray userPayment = response.getJSONArray("user_payment");
                        JSONArray userDonations = response.getJSONArray("user_donations");

                        // The donation list in config is replaced before the user check, so it
                        // updates even when no user comes back.
                        config.setUser_donation(userDonations);

                        // user details
                        if (userData.length() > 0) {
                            JSONObject user = userData.getJSONObject(0);
                            // The first user entry overwrites the stored user details, including
                            // the user_id that later loads send.
                            config.setUser_data(user);
                            config.setUser_id(user.getInt("id"));
                            config.setUser_name(user.getString("name"));
                            config.setUser_email(user.getString("email"));
                            config.setUser_mobile(user.getString("mobile_no"));

                            // payment data
                            JSONObject payment = userPayment.getJSONObject(0);
                            Integer amount = payment.getInt("amount");
                            String payment_id = payment.getString("razorpay_order_id");

                            // The payment entry's own id, not the donation id, is passed on and
                            // becomes the reference note in checkout.
                            startPayment(payment_id, user.getString("name"), user.getString("mobile_no"), amount,
                                payment.getInt("id"));
                        }
                    } catch (JSONException e) {
                            loaderLayout.setVisibility(View.GONE);

                            Log.d("Error parsing JSON:", String.valueOf(e.getMessage()));
                        Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_LONG).show();
                    }
                },
                error -> {
                        error.printStackTrace();
                    // The stack trace is printed before the isAdded check, so the error is
                    // recorded even when the fragment is gone.
                    if (!isAdded()) return;

                    loaderLayout.setVisibility(View.GONE);

                    Log.d("Error parsing JSON:", String.valueOf(error.networkResponse));
                    Toast.makeText(getContext(), "Network Error", Toast.LENGTH_LONG).show();
                });

        Volley.newRequestQueue(getContext()).add(jsonObjectRequest);
    }

    /**
     * Builds the Razorpay options and opens Checkout over the activity. The outcome is not
     * returned here; this fragment registered itself through MainActivity's setPaymentListener in
     * onCreateView.
     */
    public void startPayment(String orderId, String name, String mobile, Integer amount, Integer eventTicketId) {
        Checkout checkout = new Checkout();

        checkout.setKeyID(config.RAZORPAY_KEY);

        try {

            JSONObject options = new JSONObject();
            options.put("name", config.APP_NAME);
            options.put("description", "Retry Payment");
            options.put("currency", "INR");
            options.put("order_id", orderId);
            // An amount of 500 is sent as 50000.
            options.put("amount", Math.toIntExact(Math.round(amount * 100))); // amount in the smallest currency unit

            JSONObject preFill = new JSONObject();
            preFill.put("name", name);
            preFill.put("contact", mobile);

            JSONObject readOnly = new JSONObject();
            // eventTicketId is carried in the payment's notes under "reference".
            readOnly.put("reference", eventTicketId);

            options.put("notes", readOnly);

            options.put("prefill", preFill);

            checkout.open(requireActivity(), options);
        } catch (Exception e) {
            e.printStackTrace();

            // Any failure while building the options or opening checkout is reported as a failed
            // payment rather than leaving the loader as the only feedback.
            MainActivity.showPaymentStatus(false, getContext());
            Log.d("Payment Error", "Error: " + e.getMessage());
        }

    }


    /**
     * Turns user_donations into UserDonation rows and installs a new adapter on each call. A
     * missing field in any entry throws, so no list is shown and a toast appears instead of a
     * partial list.
     */
    private void setDonationList(JSONObject response) {
        try {
            // Parse the user_donations array
            JSONArray userDonationsArray = response.getJSONArray("user_donations");

            // Stored in config first, so the cached list is refreshed even if a later entry fails
            // to parse.
            config.setUser_donation(userDonationsArray);

            ArrayList<UserDonation> donationList = new ArrayList<>();

            for (int i = 0; i < userDonationsArray.length(); i++) {
                JSONObject donationObj = userDonationsArray.getJSONObject(i);

                int id = donationObj.getInt("id");
                String date = donationObj.getString("date_formatted");
                String time = donationObj.getString("time_formatted");

                // Fetch the correct service_name based on content_lang
                String serviceName;
                // The language comes from config's user data; if that object lacks content_lang,
                // every load fails here. "ta" selects service_tname, anything else service_name.
                if (config.getUser_data().getString("content_lang").equals("ta")) {
                    serviceName = donationObj.getString("service_tname");
                } else {
                    serviceName = donationObj.getString("service_name");
                }

                int amount = donationObj.getInt("amount");
                String paymentStatus = donationObj.getString("payment_status");

                // Generate the invoice URL
                String url = config.SERVER_ADDRESS + "/bill-invoice/" + donationObj.getInt("id");

                // Derive a token from the current date (ddMMyyyy) for the invoice URL
                String dateString = new SimpleDateFormat("ddMMyyyy", Locale.getDefault()).format(new Date());
                // The ddMMyyyy digits are parsed as a number, so a leading zero in the day is
                // dropped, then multiplied by the fixed factor; the token changes once a day and
                // follows the device's date.
                Long timestamp = Long.parseLong(dateString) * 254456;

                // The invoice URL ends up as SERVER_ADDRESS/bill-invoice/<id>/<token>.
                url += "/" + timestamp;

                // Create UserDonation object
                UserDonation userDonation = new UserDonation(true, id, url, date, time, serviceName, amount, paymentStatus);
                donationList.add(userDonation);
            }

            // The anonymous retry listener does the same as this fragment's own onRetryClick.
            UserDonationAdapter adapter = new UserDonationAdapter(getContext(), donationList, new UserDonationAdapter.OnDonationRetryClickListener() {
                @Override
                public void onRetryClick(UserDonation userDonation) {
                    retryPayment(userDonation);
                }
            }, new OnInvoiceClickListener() {
                @Override
                public void onInvoiceClick(String url) {
                    showWebView(url);
                }
            });

            mydonationRecyclerView.setAdapter(adapter);
            loaderLayout.setVisibility(View.GONE);
        } catch (JSONException e) {
            loaderLayout.setVisibility(View.GONE);

            Log.d("JSON Error", "Error parsing JSON: " + e.getMessage());
            Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens an invoice over the list; btnClose and the back callback undo both steps.
     */
    public void showWebView(String url) {
        // Hide toolbar on activity
        MainActivity.hideActionBar((AppCompatActivity) requireActivity());

        webViewLayout.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
    }

    @Override
    public void onRetryClick(UserDonation userDonation) {
        retryPayment(userDonation);
    }


    /**
     * Both payment outcomes ignore the payment id and error details and reload the list without
     * the loader, so the server's updated status shows.
     */
    @Override
    public void onPaymentSuccess(String s) {
        loaderLayout.setVisibility(View.GONE);
        loadUserDonations(false);
    }

    @Override
    public void onPaymentError(int i, String s) {
        loaderLayout.setVisibility(View.GONE);
        loadUserDonations(false);
    }

    /**
     * Clearing the payment listener stops checkout results from reaching a fragment whose views
     * are gone.
     */
    @Override
    public void onDestroyView() {
        ((MainActivity) requireActivity()).setPaymentListener(null);  // Unregister the listener
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Check if the invoice web view is visible
                if (webViewLayout.getVisibility() == View.VISIBLE) {
                    // remove webview
                    webViewLayout.setVisibility(View.GONE);
                    MainActivity.showActionBar((AppCompatActivity) requireActivity());
                } else {
                    // Back out to the parent activity
                    MainActivity.showBottomNavigation();
                    // Disabling first stops onBackPressed from dispatching straight back into this
                    // callback.
                    setEnabled(false);

                    // Trigger default back press behavior
                    requireActivity().onBackPressed();
                }
            }
        };

        // Bound to the view lifecycle owner, so the callback is removed when the view is destroyed
        // and added again when it is recreated.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
    }



}

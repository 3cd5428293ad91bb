/*
 * Runs the donation screen with two payment forms: a scheme payment (plan amount times member
 * count, plus the previous balance if chosen) and a service donation (a chosen service and a typed
 * amount of at least 100). onViewCreated wires the dropdowns and buttons, then
 * getUserSchemePayment posts the user id and fills the scheme card from the reply. Each donate
 * button sets pay_type and donation_type and then calls payUserPayment, which posts the order to
 * the server and passes the returned order id to startPayment to open Checkout. MainActivity
 * forwards the Checkout result to onPaymentSuccess or onPaymentError, and both fetch the scheme
 * state again. The fields for members, balance, selected service and the two type flags are shared
 * state that payUserPayment reads at send time.
 */
package com.gardania.arakattalai.ui.donation;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.gardania.arakattalai.MainActivity;
import com.gardania.arakattalai.R;
import com.gardania.arakattalai.adapter.UserDonationAdapter;
import com.gardania.arakattalai.config.config;
import com.gardania.arakattalai.databinding.FragmentDonationBinding;
import com.gardania.arakattalai.pojo.Service;
import com.gardania.arakattalai.pojo.UserDonation;
import com.gardania.arakattalai.utils.CustomJsonObjectRequest;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gets payment results indirectly: MainActivity holds this fragment as its payment listener from
 * onViewCreated until onDestroyView and forwards the Checkout callbacks to it.
 */
public class DonationFragment extends Fragment implements UserDonationAdapter.OnDonationRetryClickListener,
        PaymentResultListener {

    /**
     * Used only to inflate and return the root view; the widgets below are looked up with
     * findViewById on that root.
     */
    private FragmentDonationBinding binding;
    // Scheme
    private CardView userSchemeCardview;
    private TextView schemeName;
    private TextView planAmount;
    private TextView totalAmount;
    private MaterialButton btnSchemeDonate;
    private CheckBox balanceCheck;
    private LinearLayout previousBalanceLyt;
    private LinearLayout noOfMembersLyt;
    private MaterialButton btn100,  btn500, btn1000, btn5000;
    private LinearLayout paymentLayout;
    private WebView paymentWebView;
    private MaterialButton btnClose, btnDonate;
    private MaterialButton btnRetry;
    private RelativeLayout loaderLayout;
    private LottieAnimationView loader;
    /**
     * Whole-rupee amounts shown with a "₹" prefix; replaced by the server's balance and
     * previous_balance when the scheme reply carries payment data.
     */
    private Integer baseAmount = 0;
    private Integer previousBalance = 0;
    /**
     * donation_type is always 4 together with pay_type 1 and 5 together with pay_type 0; a value
     * of 5 is what makes payUserPayment send a real service_id.
     */
    private Integer pay_type = 1, donation_type = 4; // pay_type: 1-Scheme, 0-Service donation
    private MaterialAutoCompleteTextView dropdownDonationType;
    private ArrayAdapter<String> donationTypeAdapter;
    private MaterialAutoCompleteTextView dropdownMembers;
    private ArrayAdapter<String> memberAdapter;
    private List<String> membersList;
    /**
     * Ranges from 1 to 5 through the members dropdown and multiplies baseAmount in every total,
     * e.g. 1000 × 3 = ₹3000.
     */
    private int selectedMembers = 1;
    private JSONArray donationTypeArray;
    private List<String> serviceArrList;
    private List<Service> serviceList;
    /**
     * -1 means no service chosen; otherwise an index shared by serviceArrList and serviceList,
     * which are filled in the same loop and so stay aligned.
     */
    private int selectedDonationTypePosition = -1;
    private TextInputEditText inputAmount;
    private CardView donationLyt;
    /**
     * Prefills the amount box: 500 unless the arguments supply service_amount.
     */
    private int serviceAmount = 500;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentDonationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Hide bottom navigation when fragment is shown
        MainActivity.hideBottomNavigation();
        ((MainActivity) requireActivity()).setPaymentListener(this);

        // Retrieve the arguments passed to this fragment
        Bundle bundle = getArguments();

        // Extract the passed values (if available)
        if (bundle != null) {
            // A caller can preselect a service by list position. getInt returns 0 when
            // service_amount is absent, so the box would then start at 0.
            if (bundle.containsKey("service_type")) {
                selectedDonationTypePosition = bundle.getInt("service_type");
                serviceAmount = bundle.getInt("service_amount");
            }
        }

        userSchemeCardview = view.findViewById(R.id.userSchemeCardview);
        // Find other views inside the layout
        schemeName = view.findViewById(R.id.scheme_name);
        planAmount = view.findViewById(R.id.plan_amount);
        balanceCheck = view.findViewById(R.id.checkbox_balance);
        previousBalanceLyt = view.findViewById(R.id.previousBalanceLyt);
        noOfMembersLyt = view.findViewById(R.id.noOfMembersLyt);
        donationLyt = view.findViewById(R.id.donationLyt);
        paymentLayout = view.findViewById(R.id.paymentLayout);
        paymentWebView = view.findViewById(R.id.paymentWebView);
        btnClose = view.findViewById(R.id.btn_close);
        totalAmount = view.findViewById(R.id.scheme_total);
        btnSchemeDonate = view.findViewById(R.id.btnSchemeDonate);
        btnRetry = view.findViewById(R.id.btnRetry);
        loaderLayout = view.findViewById(R.id.loaderLayout);
        loader = view.findViewById(R.id.loader);

        // Finds the scheme whose id equals the user's scheme_sno and shows its scheme_tname when
        // app_lang is "ta", else scheme_name; a bad entry is logged and the loop moves on.
        JSONArray schemeArray =  config.getScheme();
        for (int i = 0; i < schemeArray.length(); i++) {
            try {
                JSONObject scheme = schemeArray.getJSONObject(i);
                if (config.getUser_data().getInt("scheme_sno") == scheme.getInt("id")) {
                    Log.d("Scheme Name", scheme.getString("scheme_tname"));

                    if (config.getUser_data().getString("app_lang").equals("ta")) {
                        schemeName.setText(scheme.getString("scheme_tname"));
                    } else {
                        schemeName.setText(scheme.getString("scheme_name"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Sample data (you will fetch this from your server)
        baseAmount = 1000;
        previousBalance = 2000;

        // Set data to UI components
        planAmount.setText("₹" + baseAmount);
        totalAmount.setText("₹" + baseAmount);
        balanceCheck.setText(requireContext().getString(R.string.title_pay_previous_balance) + " " + "(₹" + previousBalance + ")");

        // Recomputes the total from the current member count, e.g. base 1000, 3 members, previous
        // balance 2000 gives ₹5000 when checked and ₹3000 when not.
        balanceCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                totalAmount.setText("₹" + (baseAmount * selectedMembers + previousBalance));
            } else {
                totalAmount.setText("₹" + (baseAmount * selectedMembers));
            }
        });

        // The type flags must be set before payUserPayment, which reads them to pick the amount
        // source (the total text here) and the request fields.
        btnSchemeDonate.setOnClickListener(v -> {
            hideKeyboard();
            pay_type = 1;
            donation_type = 4;
            payUserPayment();
        });

        btn100 = view.findViewById(R.id.btn_100);
        btn500 = view.findViewById(R.id.btn_500);
        btn1000 = view.findViewById(R.id.btn_1000);
        btn5000 = view.findViewById(R.id.btn_5000);
        inputAmount = view.findViewById(R.id.input_amount);
        inputAmount.setText(String.valueOf(serviceAmount));

        // Entry 0 of config.service is skipped, so dropdown position p matches entry p + 1; e.g.
        // position 0 is the second array entry. A parse failure here is rethrown and stops the
        // fragment.
        donationTypeArray = config.service;
        try {
            serviceList = new ArrayList<>();
            serviceArrList = new ArrayList<>();
            for (int i = 0; i < donationTypeArray.length(); i++) {
                if (i > 0) {
                    JSONObject service = donationTypeArray.getJSONObject(i);
                    serviceList.add(new Service(service.getInt("id"), service.getString("service_name"), service.getString("service_tname"), service.getString("service_table")));

                    if (config.getUser_data().getString("app_lang").equals("ta")) {
                        serviceArrList.add(service.getString("service_tname"));
                    } else {
                        serviceArrList.add(service.getString("service_name"));
                    }
                }
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        dropdownDonationType = view.findViewById(R.id.dropdown_donation_type);

        // Adapter for the dropdown
        donationTypeAdapter = new ArrayAdapter<>(
                getContext(),
                android.R.layout.simple_list_item_1,
                serviceArrList
        );
        dropdownDonationType.setAdapter(donationTypeAdapter);

        // Position comes from the unfiltered adapter, so it indexes serviceList directly when
        // payUserPayment builds service_id.
        dropdownDonationType.setOnItemClickListener((parent, view1, position, id) -> {
            // Save selected position
            selectedDonationTypePosition = position;
        });

        Log.d("selectedDonationTypePosition", String.valueOf(selectedDonationTypePosition));

        // Restore selection text if exists
        if (selectedDonationTypePosition > -1) {
            // Passing false sets the text without filtering the dropdown list. A position from the
            // arguments must be below the list size or get throws.
            dropdownDonationType.setText(serviceArrList.get(selectedDonationTypePosition), false);
        }

        // Data for no. of Members dropdown
        membersList = new ArrayList<>();
        // Kept as strings for the adapter and parsed back to an int when one is picked.
        membersList.add("1");
        membersList.add("2");
        membersList.add("3");
        membersList.add("4");
        membersList.add("5");

        // Initialize the AutoCompleteTextView
        dropdownMembers = view.findViewById(R.id.dropdown_members);

        // Create an ArrayAdapter and set it to the AutoCompleteTextView
        memberAdapter = new ArrayAdapter<>(
                getContext(),
                android.R.layout.simple_list_item_1,
                membersList
        );
        dropdownMembers.setAdapter(memberAdapter);

        // Handle item selection
        dropdownMembers.setOnItemClickListener((parent, view1, position, id) -> {
            // Save selected member count
            selectedMembers = Integer.parseInt(membersList.get(position));
            // Same total rule as the checkbox listener, so the shown total follows whichever of
            // the two changes last.
            if (balanceCheck.isChecked()) {
                totalAmount.setText("₹" + (baseAmount * selectedMembers + previousBalance));
            } else {
                totalAmount.setText("₹" + (baseAmount * selectedMembers));
            }
        });

        // Copies a preset button's label into the amount box with "₹" removed, e.g. "₹500" becomes
        // "500"; the value is only parsed and checked when Donate is pressed.
        View.OnClickListener amountClickListener = v -> {
            hideKeyboard();
            Button btn = (Button) v;
            inputAmount.setText(btn.getText().toString().replace("₹", ""));
            // move cursor to end
            inputAmount.setSelection(inputAmount.length());
        };

        btn100.setOnClickListener(amountClickListener);
        btn500.setOnClickListener(amountClickListener);
        btn1000.setOnClickListener(amountClickListener);
        btn5000.setOnClickListener(amountClickListener);

        btnDonate = view.findViewById(R.id.btnDonate);
        // The flags are set before validation, so pay_type is 0 even when a check below rejects
        // the input, and onRetryClick will then act.
        btnDonate.setOnClickListener(v -> {
            hideKeyboard();
            pay_type = 0;
            donation_type = 5;
            String amountText = inputAmount.getText().toString().trim();
            
            // Checks run in order: service chosen, amount present, amount an integer, amount at
            // least 100; e.g. "99" is rejected and "100" is accepted.
            if (selectedDonationTypePosition < 0) {
                Toast.makeText(getContext(), getString(R.string.reg_msg_select_donation_type), Toast.LENGTH_LONG).show();
                return;
            }
            if (TextUtils.isEmpty(amountText)) {
                Toast.makeText(getContext(),  getString(R.string.reg_msg_enter_donation_amount), Toast.LENGTH_LONG).show();
                return;
            }

            int amountValue;
            try {
                amountValue = Integer.parseInt(amountText);
            } catch (NumberFormatException e) {
                Toast.makeText(getContext(), getString(R.string.reg_msg_enter_valid_amount), Toast.LENGTH_LONG).show();
                return;
            }

            if (amountValue < 100) {
                Toast.makeText(getContext(), getString(R.string.reg_msg_enter_valid_amount_greater_than_or_equal_100), Toast.LENGTH_LONG).show();
                return;
            }
            payUserPayment();
        });

        // Shows the animation again and hides the retry button before refetching; the error path
        // reverses this on another failure.
        btnRetry.setOnClickListener(v -> {
            loader.setVisibility(View.VISIBLE);
            btnRetry.setVisibility(View.GONE);
            getUserSchemePayment();
        });

        getUserSchemePayment();
    }

    /**
     * Does nothing when no view in the activity has focus, since there is no window token to close
     * the keyboard against.
     */
    private void hideKeyboard() {
        // hide keyboard
        InputMethodManager imm = (InputMethodManager)
                requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);

        View view = requireActivity().getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Posts auth_key and user_id, stores the returned user in config, and fills the scheme card
     * only when user_scheme_payment has fields; an empty object leaves the layouts unchanged.
     * Success hides the whole loader layout, while a parse or network failure hides only the
     * animation and shows the retry button.
     */
    private void getUserSchemePayment() {
        loader.setVisibility(View.VISIBLE);

        String url = config.SERVER_ADDRESS + "/api/userscheme/pay";
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("auth_key", config.AUTH_KEY);
            requestObject.put("user_id", config.user_id);
            // Log without the auth key
            JSONObject logObject = new JSONObject(requestObject.toString());
            logObject.remove("auth_key");
            Log.d("Register PostParams", logObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        CustomJsonObjectRequest r = new CustomJsonObjectRequest(Request.Method.POST, url, requestObject,
                response -> {
                    try {
                        Log.d("Response", response.toString());
                        JSONObject user = response.getJSONObject("user");
                        config.setUser_data(user);
                        config.setUser_id(user.getInt("id"));
                        config.setUser_name(user.getString("name"));
                        config.setUser_email(user.getString("email"));
                        config.setUser_mobile(user.getString("mobile_no"));
                        JSONObject userSchemePayment = response.getJSONObject("user_scheme_payment");

                        if (userSchemePayment.length() > 0) {
                            // Set UI
                            int numMembers = this.selectedMembers;
                            baseAmount = userSchemePayment.getInt("balance");
                            previousBalance = userSchemePayment.getInt("previous_balance");
                            planAmount.setText("₹" + baseAmount);
                            // The total is reset to base × members first, then the previous
                            // balance is added only if the box is already checked.
                            totalAmount.setText("₹" + String.valueOf(baseAmount * numMembers));

                            // Update balance checkbox text safely
                            String balanceText = getContext() != null
                                    ? getContext().getString(R.string.title_pay_previous_balance) + " (₹" + previousBalance + ")"
                                    : "";
                            balanceCheck.setText(balanceText);

                            // Check total amount if balance checkbox is checked
                            if (balanceCheck.isChecked()) {
                                totalAmount.setText("₹" + String.valueOf((baseAmount * numMembers) + previousBalance));
                            }

                            // hide by default
                            previousBalanceLyt.setVisibility(View.GONE);
                            noOfMembersLyt.setVisibility(View.VISIBLE);
                            donationLyt.setVisibility(View.GONE);
                            userSchemeCardview.setVisibility(View.GONE);

                            // Optionally, show if previousBalance is greater than 0
                            if (previousBalance > 0) {
                                previousBalanceLyt.setVisibility(View.VISIBLE);
                            }

                            // No scheme amount due: only the previous balance can be paid
                            if (baseAmount == 0) {
                                // Forcing the box on and disabling it makes payUserPayment send
                                // is_previous_bal 1 and a total equal to the previous balance,
                                // e.g. balance 0 and previous 750 gives ₹750.
                                noOfMembersLyt.setVisibility(View.GONE);
                                donationLyt.setVisibility(View.VISIBLE);
                                balanceCheck.setChecked(true);
                                balanceCheck.setEnabled(false);
                                totalAmount.setText("₹" + String.valueOf((baseAmount * numMembers) + previousBalance));
                            }

                            // The card appears only when something is owed; with both amounts 0 it
                            // stays hidden.
                            if (previousBalance + baseAmount > 0) {
                                userSchemeCardview.setVisibility(View.VISIBLE);
                            }
                        }
                        loaderLayout.setVisibility(View.GONE);
                    } catch (JSONException e) {
                        loader.setVisibility(View.GONE);
                        btnRetry.setVisibility(View.VISIBLE);
                        setToast("Parse Error: " + e.getMessage());
                    }
                },
                error -> {
                    loader.setVisibility(View.GONE);
                    btnRetry.setVisibility(View.VISIBLE);
                    error.printStackTrace();
                    setToast("Network Error: " + error.getMessage());
                });
        // A new queue is created for each call, so the request depends on getContext() being
        // non-null when it runs.
        RequestQueue queue = Volley.newRequestQueue(getContext());
        queue.add(r);
    }

    /**
     * Scheme payments take the amount from the shown total with "₹" stripped, so members and the
     * balance box are already applied; service donations take the typed amount. is_previous_bal
     * follows the checkbox for both kinds. The reply's first user and first user_payment entries
     * are used, and the amount passed on to Checkout is the server's value, not the local one.
     */
    private void payUserPayment() {
        loaderLayout.setVisibility(View.VISIBLE);

        String url = config.SERVER_ADDRESS + "/api/userdata/register";
        Integer amount = 0;
        if (pay_type == 1) {
            amount = Integer.valueOf(totalAmount.getText().toString().replace("₹", ""));
        } else {
            amount = Integer.valueOf(inputAmount.getText().toString());
        }
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("auth_key", config.AUTH_KEY);
            requestObject.put("donate_type", donation_type);
            requestObject.put("user_id", config.getUser_id());
            // Reading serviceList here needs a valid selected position; the Donate button's checks
            // ensure one before a type 5 request.
            requestObject.put("service_id", donation_type == 5 ? serviceList.get(selectedDonationTypePosition).getId() : 0);
            requestObject.put("is_scheme", pay_type);
            requestObject.put("is_previous_bal", balanceCheck.isChecked() ? 1 : 0);
            requestObject.put("amount", amount);
            requestObject.put("members", selectedMembers);
            // Log without the auth key
            JSONObject logObject = new JSONObject(requestObject.toString());
            logObject.remove("auth_key");
            Log.d("User Donation PostParams", logObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        CustomJsonObjectRequest r = new CustomJsonObjectRequest(Request.Method.POST, url, requestObject,
                response -> {
                    try {
                        JSONArray userJsonArray = response.getJSONArray("user");
                        JSONArray userPaymentArray = response.getJSONArray("user_payment");
                        // An empty user array hides the loader without opening Checkout or showing
                        // a message.
                        if (userJsonArray.length() > 0) {
                            JSONObject user = userJsonArray.getJSONObject(0);
                            config.setUser_data(user);
                            config.setUser_id(user.getInt("id"));
                            config.setUser_name(user.getString("name"));
                            config.setUser_email(user.getString("email"));
                            config.setUser_mobile(user.getString("mobile_no"));
                            JSONObject userPayment = userPaymentArray.getJSONObject(0);

                            // Payment Gateway Page
                            Integer paymentAmount = userPayment.getInt("amount");
                            String orderId = userPayment.getString("razorpay_order_id");

                            String title = pay_type == 1 ? "Scheme Donation" : "Service Donation";
                            startPayment(orderId, user.getString("name"), title, user.getString("mobile_no"), paymentAmount, userPayment.getInt("id"));
                        } else {
                            loaderLayout.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        loaderLayout.setVisibility(View.GONE);
                        Log.d("Error parsing JSON:", String.valueOf(e.getMessage()));
                        setToast("Something went wrong");
                    }
                },
                error -> {
                    error.printStackTrace();
                    loaderLayout.setVisibility(View.GONE);
                    Log.d("Error parsing JSON:", String.valueOf(error.networkResponse));
                    setToast("Network Error");
                });
        RequestQueue queue = Volley.newRequestQueue(getContext());
        queue.add(r);
    }

    /**
     * Clears the amount box, then opens Checkout with the server's order id. The amount is sent in
     * paise, so 500 rupees becomes 50000. notes.reference carries the user_payment id. The loader
     * layout stays up until a payment callback hides it; if building or opening the sheet throws,
     * the loader is hidden here and MainActivity shows a failed status.
     */
    public void startPayment(String orderId, String name, String title, String phone, Integer amount, Integer reference) {
        inputAmount.setText("");
        final Checkout co = new Checkout();
        co.setKeyID(config.RAZORPAY_KEY);
        try {
            JSONObject options = new JSONObject();
            options.put("name", config.APP_NAME);
            options.put("description", title);
            options.put("currency", "INR");
            options.put("order_id", orderId);
            options.put("amount", Math.toIntExact(Math.round(amount * 100)));
            JSONObject preFill = new JSONObject();
            preFill.put("name", name);
            preFill.put("contact", phone);
            JSONObject notesObj = new JSONObject();
            notesObj.put("reference", reference);
            options.put("notes", notesObj);
            options.put("prefill", preFill);
            // The outcome reaches this class through MainActivity, the listener set in onViewCreated.
            co.open(requireActivity(), options);
        } catch (Exception e) {
            loaderLayout.setVisibility(View.GONE);
            e.printStackTrace();
            Log.d("Payment Error", "Error: " + e.getMessage());
            MainActivity.showPaymentStatus(false, getContext());
        }
    }

    /**
     * Builds a server checkout URL from the same values as startPayment, with name, description
     * and contact URL-encoded, then shows the payment layout and loads the URL in the WebView.
     */
    public void startPaymentWeb(String orderId, String name, String title, String phone, Integer amount, Integer reference) {
        inputAmount.setText("");
        loaderLayout.setVisibility(View.VISIBLE);
        String paymentUrl = config.SERVER_ADDRESS + "/app/payment/checkout"
                + "?order_id=" + orderId
                + "&name=" + Uri.encode(name)
                + "&description=" + Uri.encode(title)
                + "&contact=" + Uri.encode(phone)
                + "&amount=" + amount
                + "&reference=" + reference
                + "&key=" + config.AUTH_KEY;

        // Show payment layout
        paymentLayout.setVisibility(View.VISIBLE);

        // Load URL
        paymentWebView.loadUrl(paymentUrl);
    }

    /**
     * pay_type keeps whatever the last donate button set and starts at 1, so retries only resend
     * after the service Donate button has been pressed.
     */
    @Override
    public void onRetryClick(UserDonation userDonation) {
        // Only service donations are resent, for the listed donation's amount. The other request
        // values are the current ones.
        if (pay_type == 0) {
            inputAmount.setText(String.valueOf(userDonation.getAmount()));
            payUserPayment();
        }
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {
        // The card and balance row are hidden first; the refetch shows them again only if the new
        // reply still has an amount due.
        loaderLayout.setVisibility(View.GONE);
        userSchemeCardview.setVisibility(View.GONE);
        previousBalanceLyt.setVisibility(View.GONE);
        // Re-Update
        getUserSchemePayment();
    }

    @Override
    public void onPaymentError(int errorCode, String errorMessage) {
        // Handled the same way as success; the error code and message are not shown to the user
        // here.
        loaderLayout.setVisibility(View.GONE);
        userSchemeCardview.setVisibility(View.GONE);
        previousBalanceLyt.setVisibility(View.GONE);
        // Re-Update
        getUserSchemePayment();
    }

    private void setToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The cast assumes the host activity is an AppCompatActivity; the up arrow is set only when it
     * has a support action bar.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Ensure back button appears in the toolbar (if supported)
        if (getActivity() != null) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            if (activity.getSupportActionBar() != null) {
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((MainActivity) requireActivity()).setPaymentListener(null);
        binding = null;
    }
}

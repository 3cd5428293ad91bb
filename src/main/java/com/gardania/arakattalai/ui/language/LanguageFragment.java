/*
 * Lets the user pick an app language and a content language from two fixed dropdowns, prefilled
 * from the cached user record in config, and posts both choices to the server when the update
 * button is tapped. The server's reply replaces the cached user fields. The returned app language
 * is then saved in the "settings" preferences and applied through LocaleHelper, the activity is
 * recreated, and navigation moves to the settings screen. The bottom navigation is hidden while
 * this screen is resumed, and shown again on stop, on back and before that navigation.
 */
package com.gardania.arakattalai.ui.language;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.gardania.arakattalai.MainActivity;
import com.gardania.arakattalai.R;
import com.gardania.arakattalai.config.LocaleHelper;
import com.gardania.arakattalai.config.config;
import com.gardania.arakattalai.utils.CustomJsonObjectRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LanguageFragment extends Fragment {

    private MaterialAutoCompleteTextView dropdownAppLanguage, dropdownContentLanguage;
    private ArrayAdapter<String> appLangAdapter, contentLangAdapter;
    private List<String> appLangItems, contentLangItems;
    /**
     * These hold display labels, not codes: they become "ta" or "en" only when the request body is
     * built. onCreateView overwrites both defaults.
     */
    private String selectedAppLang = "English";
    private String selectedContentLang = "Tamil";
    private MaterialButton btnRetry;
    private MaterialButton btnUpdate;
    private RelativeLayout loaderLayout;
    private ProgressBar loader;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        View root = inflater.inflate(R.layout.fragment_language, container, false);

        //top loader
        loaderLayout = root.findViewById(R.id.loaderLayout);
        loader = root.findViewById(R.id.loader);
        btnRetry = root.findViewById(R.id.btnRetry);
        btnUpdate = root.findViewById(R.id.btnUpdate);

        dropdownAppLanguage = root.findViewById(R.id.dropdown_app_lang);
        // The request compares these labels with the literal "Tamil", so a label spelled any other
        // way is sent as "en".
        appLangItems = new ArrayList<>();
        appLangItems.add("English");
        appLangItems.add("Tamil");

        appLangAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, appLangItems);
        dropdownAppLanguage.setAdapter(appLangAdapter);
        // Only a tap on a list item changes the selection. Text typed into the field is never read
        // back.
        dropdownAppLanguage.setOnItemClickListener((parent, view, position, id) -> {
            selectedAppLang = appLangItems.get(position);
        });


        dropdownContentLanguage = root.findViewById(R.id.dropdown_content_lang);
        contentLangItems = new ArrayList<>();
        contentLangItems.add("Tamil");
        contentLangItems.add("English");

        contentLangAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, contentLangItems);
        dropdownContentLanguage.setAdapter(contentLangAdapter);
        dropdownContentLanguage.setOnItemClickListener((parent, view, position, id) -> {
            selectedContentLang = contentLangItems.get(position);
        });

        btnUpdate.setOnClickListener((view)->{
                gotoRegister();
        });

        // Cached user data overrides the defaults: a stored code of "ta" gives Tamil and any other
        // code gives English. A missing key throws before its assignment, so later fields keep
        // what they already held. For example, with no app_lang both fields stay English and
        // Tamil.
        if (config.getUser_data()!= null)
        {
            try {
               JSONObject userData = config.getUser_data();
                selectedAppLang = userData.getString("app_lang").equals("ta")?"Tamil":"English";
                selectedContentLang = userData.getString("content_lang").equals("ta")?"Tamil":"English";

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        else {
            // Resets any selection kept from an earlier view of this same fragment instance.
            selectedAppLang = "English";
            selectedContentLang = "Tamil";
        }
        // The false argument sets the text without filtering, so the dropdown does not pop open
        // with a filtered list.
        dropdownAppLanguage.setText(selectedAppLang, false);
        dropdownContentLanguage.setText(selectedContentLang,false);

        return root;
    }

    /**
     * Sends the current selections to the register endpoint. The button stays disabled and the
     * loader visible until the success or error callback re-enables it, so the button cannot be
     * tapped again while a request is pending.
     */
    private void gotoRegister() {

        loaderLayout.setVisibility(View.VISIBLE);
        btnUpdate.setEnabled(false);
        String url = config.SERVER_ADDRESS + "/api/userdata/register";
        JSONObject requestBody = new JSONObject();
        try {
            // The two numeric fields are fixed for every request from this screen. Only the user
            // id and the two language codes vary.
            requestBody.put("auth_key", config.AUTH_KEY);
            requestBody.put("donate_type", 2);
            requestBody.put("is_lang", 1);
            requestBody.put("user_id", config.getUser_id());
            // Any label other than "Tamil" maps to "en".
            requestBody.put("app_lang", "Tamil".equals(selectedAppLang) ? "ta" : "en");
            requestBody.put("content_lang", "Tamil".equals(selectedContentLang) ? "ta" : "en");

        } catch (JSONException e) {
            // A failure while filling the body is only printed. The request is still sent with the
            // fields added before the failure.
            e.printStackTrace();
        }

        // Create the request
        CustomJsonObjectRequest jsonObjectRequest = new CustomJsonObjectRequest(
                Request.Method.POST,
                url,
                requestBody,
                response -> {
                    // Replies that arrive after the fragment is detached are dropped, because
                    // getString and the views need an attached fragment.
                    if (!isAdded()) return;
                    // Handle successful response
                    try {
                        // Get the "user" array from the response
                        JSONArray usersArray = response.getJSONArray("user");

                        // Check if the array is not empty
                        if (usersArray.length() > 0) {
                            // Get the first user object from the array
                            JSONObject userObject = usersArray.getJSONObject(0);
                            // Store user data in config
                            config.setUser_data(userObject);
                            // The first element of "user" replaces the cached record. If any key
                            // is missing, control jumps to the catch, the setters already run stay
                            // applied, and the locale change is skipped. An empty array leaves the
                            // cache untouched but still shows the success toast.
                            config.setUser_id(userObject.getInt("id"));
                            config.setUser_name(userObject.getString("name"));
                            config.setUser_email(userObject.getString("email"));
                            config.setUser_mobile(userObject.getString("mobile_no"));
                            // Runs last among the updates because it recreates the activity and
                            // navigates away from this screen.
                            setAppLanguage(userObject.getString("app_lang"));

                        }
                        // The loader and button are reset on both the success and the parse-error
                        // paths.
                        loaderLayout.setVisibility(View.GONE);
                        btnUpdate.setEnabled(true);
                        Toast.makeText(getContext(), "Language Updated Successfully", Toast.LENGTH_LONG).show();
                    } catch (JSONException e) {
                        loaderLayout.setVisibility(View.GONE);
                        btnUpdate.setEnabled(true);
                        Log.d("Error parsing JSON:", String.valueOf(e.getMessage()));
                        // Handle JSON parsing error
                        Toast.makeText(getContext(), getString(R.string.error_something_went_wrong), Toast.LENGTH_LONG).show();
                    }

                },
                error -> {
                    // The stack trace is printed even when detached. The UI reset below runs only
                    // while attached.
                    error.printStackTrace();
                    if (!isAdded()) return;
                    loaderLayout.setVisibility(View.GONE);
                    btnUpdate.setEnabled(true);
                    Log.d("Error parsing JSON:", String.valueOf(error.getMessage()));
                    Toast.makeText(getContext(), "Network Error", Toast.LENGTH_LONG).show();
                }
        );

        // Add the request to the Volley request queue
        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        // A new request queue is created on every tap of the update button.
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Saves the code under "app_lang" in the private "settings" preferences and applies it through
     * LocaleHelper. It then recreates the activity and navigates to the settings screen.
     */
    private void setAppLanguage(String langCode) {
        SharedPreferences prefs = requireActivity().getSharedPreferences("settings", Context.MODE_PRIVATE);
        prefs.edit().putString("app_lang", langCode).apply();
        LocaleHelper.setLocale(requireContext(), langCode);
        requireActivity().recreate();

        // Navigate back to the settings screen
        NavController navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment_content_main);
        // Single-top avoids stacking a second settings screen. Popping up to home without
        // including it clears this fragment from the stack, so back from settings returns to home.
        NavOptions navOptions = new NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setPopUpTo(R.id.navigation_home, false) // Important: pop up to home
                .build();
        MainActivity.showBottomNavigation();
        navController.navigate(R.id.action_languageFragment_to_settingFragment, null, navOptions);

    }
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.hideBottomNavigation();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The instanceof check is false both for a null activity and for any other host, so no
        // cast is attempted then.
        if (getActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.showBottomNavigation();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shows the bottom navigation before leaving, because onStop runs only after the back
        // press has been handled.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                MainActivity.showBottomNavigation();
                // The callback disables itself before re-dispatching. Otherwise onBackPressed
                // would reach this same enabled callback again and loop.
                setEnabled(false);
                requireActivity().onBackPressed();
            }
        };
        // Registered against the view lifecycle, so the callback is removed with the view and is
        // not added twice when the view is recreated.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
    }



}

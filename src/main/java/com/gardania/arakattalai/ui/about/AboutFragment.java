/*
 * Shows an about-us page inside a WebView with JavaScript enabled. When the view is created, it
 * posts the auth key, a dark-mode flag and the user's content language to the server with Volley,
 * then loads the returned HTML string into the WebView. A loader overlay is shown while the
 * request is in flight and hidden on both success and error. A back-press callback tied to the
 * view lifecycle restores the bottom navigation and then passes the press back to the activity.
 */
package com.gardania.arakattalai.ui.about;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.gardania.arakattalai.MainActivity;
import com.gardania.arakattalai.R;
import com.gardania.arakattalai.config.config;
import com.gardania.arakattalai.databinding.FragmentAboutBinding;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutFragment extends Fragment {
    private FragmentAboutBinding binding;
    private WebView about_us_webView;
    private RelativeLayout loaderLayout;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_about, container, false);

        loaderLayout = root.findViewById(R.id.loaderLayout);
        about_us_webView = root.findViewById(R.id.about_us_webView);
        about_us_webView.getSettings().setJavaScriptEnabled(true);

        // This runs only after both views are found, because the request callbacks use
        // loaderLayout and about_us_webView.
        loadAboutUs();

        return root;
    }

    private void loadAboutUs() {
        String url = config.SERVER_ADDRESS + "/api/get-about-us";
        // darkMode stays 0 unless the check below finds the night bits equal to UI_MODE_NIGHT_YES,
        // in which case 1 is sent.
        Integer darkMode = 0;
        // Masking keeps only the night-mode bits, so dark_mode is 1 only when night mode is on.
        if((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            darkMode = 1;
        }
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("auth_key", config.AUTH_KEY);
            jsonBody.put("dark_mode", darkMode);
            // If the stored user data has no content_lang, getString throws, and the method
            // returns before any loader or request appears.
            jsonBody.put("content_lang", config.getUser_data().getString("content_lang"));
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        // The loader is shown only after the body is built, so a JSON failure above leaves it
        // hidden.
        loaderLayout.setVisibility(View.VISIBLE);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonBody,
                response -> {
                    loaderLayout.setVisibility(View.GONE);
                    Log.d("AboutUsFragment", "Response: " + response.toString());
                    parseHtmlData(response);
                },
                error -> {
                    loaderLayout.setVisibility(View.GONE);
                    error.printStackTrace();
                    Toast.makeText(getContext(), getString(R.string.error_network_error), Toast.LENGTH_SHORT).show();
                }
        );

        // A new Volley request queue is created on every call.
        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Called only from the success callback of loadAboutUs, after the loader has been hidden.
     */
    private void parseHtmlData(JSONObject response) {
        Log.d("About Us Response", response.toString());
        List<String> htmlDataList = new ArrayList<>();
        try {
            // A response without about_content throws here and shows the network-error toast
            // instead of loading anything.
            String html_data = response.getString("about_content");
            about_us_webView.loadDataWithBaseURL(null, html_data, "text/html", "UTF-8", null);
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(getContext(), getString(R.string.error_network_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The callback is registered with the view lifecycle owner, so it is removed when the view
        // is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                MainActivity.showBottomNavigation();
                // Disabling this callback before calling onBackPressed lets the dispatcher fall
                // through to the next handler instead of invoking this one again.
                setEnabled(false);
                requireActivity().onBackPressed();
            }
        });
    }
}

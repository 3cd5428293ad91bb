/*
 * Fetches one service's overview with a single POST and renders the returned HTML in a WebView
 * that grows to its content's height. onCreateView reads the arguments, wires the views, and then
 * starts loadContent. The response decides which extras appear. For type 5 it stores the PDF path
 * that the PDF button needs; the download in openBook runs on a background task and fills a
 * full-screen overlay. The enclosing ViewPager2 is shared with the hosting activity: its swiping
 * is turned off while the overlay is open and back on when the overlay is closed by button or by
 * back.
 */
package com.gardania.arakattalai.ui.service;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.button.MaterialButton;
import com.gardania.arakattalai.MainActivity;
import com.gardania.arakattalai.R;
import com.gardania.arakattalai.adapter.PanchatcharamUsersAdapter;
import com.gardania.arakattalai.adapter.PradoshamThingAdapter;
import com.gardania.arakattalai.config.config;
import com.gardania.arakattalai.pojo.PanchatcharamUsers;
import com.gardania.arakattalai.pojo.PradoshaThings;
import com.google.android.material.textfield.TextInputEditText;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows server HTML for one service in a WebView. When serviceType is 2 it also fills a things
 * table, when it is 5 it offers a PDF overlay, and when it is 8 it lists the Panchatcharam
 * devotees with a search.
 */
public class ServiceOverviewFragment extends Fragment {
    private WebView webView;
    private RelativeLayout loaderLayout;
    private LinearLayout pradosham_things_header, pradosham_things_table_header;
    private RecyclerView pradoshamThingsRecyclerView;
    private View panchatcharam_header, panchatcharam_users_header, search_layout;
    private TextInputEditText edit_search;
    private MaterialButton btnClose, btnPdf;
    private LinearLayout webViewLayout;
    private ViewPager2 viewPager;
    private PDFView pdfView;
    /**
     * This is a path relative to SERVER_ADDRESS plus IMAGE_PATH. It is set only from a type 5
     * response.
     */
    private String nayanmargalPdfUrl;
    private int touchSlop;

    private float startX = 0, startY = 0;
    /**
     * These defaults apply only when no arguments bundle is attached.
     */
    private String serviceOverviewUrl = "gardania/content";
    private int serviceType = 1;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View v =  inflater.inflate(R.layout.fragment_service_overview, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A bundle without these keys gives null and 0. The request URL then ends in
            // "/api/null", and none of the extras (types 2, 5, 8) apply.
            serviceOverviewUrl = bundle.getString("overview_url");
            serviceType = bundle.getInt("service_type");
        }
        pradosham_things_header = v.findViewById(R.id.pradosham_things_header);
        pradosham_things_table_header = v.findViewById(R.id.pradosham_things_table_header);
        pradoshamThingsRecyclerView = v.findViewById(R.id.service_recycler_view);
        panchatcharam_header = v.findViewById(R.id.panchatcharam_header);
        panchatcharam_users_header = v.findViewById(R.id.panchatcharam_users_header);
        search_layout = v.findViewById(R.id.search_layout);
        edit_search = v.findViewById(R.id.edit_search);

        // The pager is looked up in the activity's hierarchy, not in this layout. This finds the
        // enclosing pager that holds this page, so its swiping can be locked while the PDF overlay
        // is open.
        viewPager = requireActivity().findViewById(R.id.viewPager);

        webView = v.findViewById(R.id.services_webView);
        loaderLayout = v.findViewById(R.id.webLoader);

        pdfView = v.findViewById(R.id.pdfView);
        webViewLayout = v.findViewById(R.id.webViewLayout);
        btnClose = v.findViewById(R.id.btnClose);
        btnPdf = v.findViewById(R.id.btnPdf);
        // Only type 5 shows the PDF button. The click listener below is attached for every type.
        if (serviceType == 5) {
            btnPdf.setVisibility(View.VISIBLE);
        }
        btnPdf.setOnClickListener(e->{
            if (nayanmargalPdfUrl == null) return;
            viewPager.setUserInputEnabled(false);
            // nayanmargalPdfUrl is set only by the loadContent response. A tap before that
            // response returns above.
            openBook(nayanmargalPdfUrl);
        });
        // Closing hides the overlay and restores swiping. The loaded PDF stays in pdfView until
        // the next openBook.
        btnClose.setOnClickListener(e->{
            viewPager.setUserInputEnabled(true);
            webViewLayout.setVisibility(View.GONE);
        });

        webView.getSettings().setJavaScriptEnabled(true);
        // The page starts hidden behind the loader; onPageFinished reverses this.
        loaderLayout.setVisibility(View.VISIBLE);
        webView.setVisibility(View.INVISIBLE);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loaderLayout.setVisibility(View.VISIBLE);
                webView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                loaderLayout.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);

                // The page height in CSS pixels is multiplied by the screen density to give device
                // pixels, and that becomes the WebView's height so its full content fits in the
                // outer layout. For example, 1200 at density 2.75 gives 3300 px.
                view.evaluateJavascript("(function() { return document.body.scrollHeight; })();", value -> {
                    // The script result arrives later, by which time the fragment may be detached;
                    // requireContext would then throw.
                    if (!isAdded()) return;
                    // The result is JSON text, so a string result comes wrapped in quotes. A
                    // non-numeric result fails parseInt and lands in the catch, which leaves the
                    // height unchanged.
                    String cleanValue = value.replace("\"", "");
                    try {
                        int contentHeight = Integer.parseInt(cleanValue);

                        int heightInPx = (int) (contentHeight * requireContext().getResources()
                                .getDisplayMetrics().density);

                        webView.getLayoutParams().height = heightInPx;
                        webView.requestLayout();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError err) {
                // This may also run for a failed sub-resource. It hides only the loader and leaves
                // the WebView's visibility as it is.
                loaderLayout.setVisibility(View.GONE);
            }

            // Every link is handed to another app via ACTION_VIEW. Returning true keeps the
            // WebView from loading it itself. When no app handles the URL, the tap does nothing.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, @NonNull WebResourceRequest req) {
                String url = req.getUrl().toString();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    view.getContext().startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
                return true;
            }

            // This older overload applies on platform versions that do not call the request-based
            // one. Its behaviour is the same.
            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    view.getContext().startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
                return true;
            }
        });

        loadContent();
        return v;
    }

    private void loadContent() {
        String url = config.SERVER_ADDRESS + "/api/" + serviceOverviewUrl;
        // The night-mode bits of the current configuration are sent as dark_mode 1 or 0, so the
        // server can return HTML styled to match.
        int nightModeFlags = requireContext().getResources().getConfiguration().uiMode &
                Configuration.UI_MODE_NIGHT_MASK;

        boolean isDarkMode = nightModeFlags == Configuration.UI_MODE_NIGHT_YES;

        JSONObject postParams = new JSONObject();
        try {
            postParams.put("auth_key", config.AUTH_KEY);
            postParams.put("dark_mode", isDarkMode ? 1 : 0);
            // If the user data has no content_lang, getString throws. The request is then sent
            // with only auth_key and dark_mode, because those were put first.
            postParams.put("content_lang", config.getUser_data().getString("content_lang"));
        } catch (JSONException ignored) {

        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                url,
                postParams,
                response -> {
                    try {
                        // pdf_url is read before the HTML. A type 5 reply without it throws, so no
                        // HTML is loaded and only the loader is hidden.
                        if (serviceType == 5) {
                            nayanmargalPdfUrl = response.getString("pdf_url");
                        }
                        // With a null base URL, relative links and resources in the HTML are not
                        // resolved against the server.
                        webView.loadDataWithBaseURL(null,
                            response.getString("html_content"),
                            "text/html", "UTF-8", null);

                        // The extras run only once the HTML has been handed to the WebView. Types
                        // 2 and 8 exclude each other, so the shared RecyclerView gets one adapter
                        // at a time.
                        if (serviceType == 2) {
                            loadPradoshaThings(response);
                        }
                        if (serviceType == 8) {
                            loadPanchatcharamUsers(response);
                        }
                    } catch (JSONException ignored) {
                        loaderLayout.setVisibility(View.GONE);
                    }
                },
                error -> {
                    // The loader is hidden and a toast shown; the WebView stays INVISIBLE.
                    if (!isAdded()) return;
                    loaderLayout.setVisibility(View.GONE);
                    Toast.makeText(getContext(), R.string.error_network_error, Toast.LENGTH_LONG).show();
                });

        // Each load creates its own request queue.
        RequestQueue requestQueue = Volley.newRequestQueue(requireContext());
        requestQueue.add(jsonObjectRequest);
    }

    // Pradosha things
    private void loadPradoshaThings(JSONObject response) {
        // Shows the things header, table header and list, then fills the list from
        // pradosham_things. A missing array or field rethrows as a RuntimeException on the main
        // thread.
        List<PradoshaThings> pradoshaThings = new ArrayList<>();
        pradosham_things_header.setVisibility(View.VISIBLE);
        pradosham_things_table_header.setVisibility(View.VISIBLE);
        pradoshamThingsRecyclerView.setVisibility(View.VISIBLE);
        pradoshamThingsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        try {
            JSONArray pradoshamThingArray = response.getJSONArray("pradosham_things");
            for(int i = 0; i < pradoshamThingArray.length(); i++) {
                JSONObject thing = pradoshamThingArray.getJSONObject(i);

                String name = thing.getString("things_name");
                String tName = thing.getString("things_tname");
                String qty = thing.getString("things_quantity");

                pradoshaThings.add(new PradoshaThings(name, tName, qty));
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        PradoshamThingAdapter pradoshamThingAdapter = new PradoshamThingAdapter(getContext(), pradoshaThings);
        pradoshamThingsRecyclerView.setAdapter(pradoshamThingAdapter);
    }

    // Panchatcharam devotees, searched by name, city or mobile
    private void loadPanchatcharamUsers(JSONObject response) {
        List<PanchatcharamUsers> users = new ArrayList<>();
        panchatcharam_header.setVisibility(View.VISIBLE);
        panchatcharam_users_header.setVisibility(View.VISIBLE);
        search_layout.setVisibility(View.VISIBLE);
        // This is the same RecyclerView the things table uses, given a different adapter here.
        pradoshamThingsRecyclerView.setVisibility(View.VISIBLE);
        pradoshamThingsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        try {
            // A missing array or field rethrows as a RuntimeException, as in loadPradoshaThings.
            JSONArray userArray = response.getJSONArray("panchatcharam_users");
            for (int i = 0; i < userArray.length(); i++) {
                JSONObject user = userArray.getJSONObject(i);
                users.add(new PanchatcharamUsers(user.getString("name"), user.getString("city"),
                        user.getString("mobile_no"), user.getInt("panchatcharam_count")));
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        PanchatcharamUsersAdapter panchatcharamUsersAdapter = new PanchatcharamUsersAdapter(getContext(), users);
        pradoshamThingsRecyclerView.setAdapter(panchatcharamUsersAdapter);
        // The watcher is added once per content response. Each edit passes the whole current text
        // to the adapter's filter.
        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                panchatcharamUsersAdapter.filter(s.toString());
            }
        });
    }

    private void openBook(String nayanmargalPdfUrl) {
        webViewLayout.setVisibility(View.VISIBLE);
        loaderLayout.setVisibility(View.VISIBLE);
        // The stored relative path is joined to the server address and image path to form the
        // download URL.
        String pdfUrl = config.SERVER_ADDRESS + config.IMAGE_PATH + nayanmargalPdfUrl;
        // The PDF is downloaded on a background thread. Any status other than 200, or any
        // exception, yields null. On the main thread the loader is then hidden, and the overlay
        // stays open and empty when nothing came back.
        new AsyncTask<String, Void, InputStream>() {
            @Override
            protected InputStream doInBackground(String... urls) {
                try {
                    URL url = new URL(urls[0]);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");
                    connection.connect();

                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        // The connection is left open so PDFView can read the stream after it is
                        // returned.
                        return new BufferedInputStream(connection.getInputStream());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(InputStream inputStream) {
                loaderLayout.setVisibility(View.GONE);
                if (inputStream != null) {
                    // The viewer shows pages stacked vertically from page 0, 10 apart, and zooms
                    // on double tap.
                    pdfView.fromStream(inputStream)
                        .enableSwipe(true)
                        .swipeHorizontal(false)
                        .enableDoubletap(true)
                        .defaultPage(0)
                        .spacing(10)
                        .load();
                    }
                }
        }.execute(pdfUrl);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        requireActivity().getOnBackPressedDispatcher().addCallback(
                getViewLifecycleOwner(),
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        // While the PDF overlay is open, the first back closes it and restores
                        // swiping. The next back shows the bottom navigation and leaves.
                        if (webViewLayout.getVisibility() == View.VISIBLE) {
                            viewPager.setUserInputEnabled(true);
                            webViewLayout.setVisibility(View.GONE);
                        } else {
                            MainActivity.showBottomNavigation();

                            // The callback is disabled before re-dispatching so it does not
                            // receive the same event again.
                            setEnabled(false);
                            requireActivity().onBackPressed();
                        }
                    }
                }
        );
    }
}

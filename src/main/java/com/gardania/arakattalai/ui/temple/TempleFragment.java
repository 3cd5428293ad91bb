/*
 * Shows a list of temples filtered by a category dropdown and a sub-category dropdown, with the
 * data fetched from the server through three chained POST requests. Loading categories selects the
 * first one and loads its sub-categories, which in turn selects the first sub-category and loads
 * its temples; a user pick in either dropdown restarts the chain from that level. Each response
 * rebuilds a list field that keeps the same order as that dropdown's labels, so a clicked position
 * maps straight to an id. Tapping a temple opens its image in a full-screen pager, and tapping its
 * location resolves the link and opens a map; the back handler closes the full-screen view before
 * leaving.
 */
package com.gardania.arakattalai.ui.temple;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.gardania.arakattalai.MainActivity;
import com.gardania.arakattalai.R;
import com.gardania.arakattalai.adapter.FullScreenPagerAdapter;
import com.gardania.arakattalai.adapter.TempleAdapter;
import com.gardania.arakattalai.config.config;
import com.gardania.arakattalai.pojo.Gallery;
import com.gardania.arakattalai.pojo.Temple;
import com.gardania.arakattalai.pojo.TempleCategory;
import com.gardania.arakattalai.pojo.TempleSubCategory;
import com.gardania.arakattalai.utils.CustomJsonArrayRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TempleFragment extends Fragment {

    private RecyclerView templeRecyclerView;
    private ArrayList<Temple> templeList;
    /**
     * Each list is replaced with a new one when its response arrives, so it holds only the latest
     * fetch; the two category lists hold ids in the same order as their dropdown labels.
     */
    private ArrayList<TempleCategory> templeCategoryList;
    private ArrayList<TempleSubCategory> templeSubCategoryList;
    /**
     * fullscreenLyt and viewPager form the image viewer laid over the list, and fullscreenLyt's
     * visibility is the state the back handler checks.
     */
    private RelativeLayout fullscreenLyt, loaderLayout;
    private ViewPager2 viewPager;
    private MaterialAutoCompleteTextView dropdownCategory, dropdownSubCategory;


    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_temple, container, false);
        loaderLayout = view.findViewById(R.id.loaderLayout);
        fullscreenLyt = view.findViewById(R.id.fullscreenContainer);
        viewPager = view.findViewById(R.id.fullScreenViewPager);

        templeRecyclerView = view.findViewById(R.id.temple_list_view);
        templeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        dropdownCategory = view.findViewById(R.id.dropdown_cat);
        // Position i indexes templeCategoryList directly, which works because the labels and this
        // list are filled in the same order; the loader stays up until the temple list is set or
        // an error hides it.
        dropdownCategory.setOnItemClickListener((adapterView, view1, i, l) -> {
            loaderLayout.setVisibility(View.VISIBLE);
            loadTemplesSubCategory(templeCategoryList.get(i).getSno());
        });

        dropdownSubCategory = view.findViewById(R.id.dropdown_sub_cat);
        // Same index mapping as the category dropdown, but this jumps straight to loading that
        // sub-category's temples.
        dropdownSubCategory.setOnItemClickListener((adapterView, view1, i, l) -> {
            loaderLayout.setVisibility(View.VISIBLE);
            loadTemples(templeSubCategoryList.get(i).getSno());
        });
        loadTemplesCategory();

        // Showing the loader after queueing still comes before any response, since Volley delivers
        // its callbacks later on the main thread.
        loaderLayout.setVisibility(View.VISIBLE);
        return view;
    }

    private void loadTemplesCategory() {
        // Posts only the auth key and expects a JSON array of categories, each with id,
        // category_name and category_tname.
        String url = config.SERVER_ADDRESS + "/api/temples/category";
        JSONObject postData = new JSONObject();
        try {
            postData.put("auth_key", config.AUTH_KEY);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        CustomJsonArrayRequest categoryRequest = new CustomJsonArrayRequest(Method.POST, url, postData,
            response -> {
                // A response can arrive after the fragment is detached, when getContext() would be
                // null and the views stale, so late results are dropped.
                if (!isAdded()) return;
                ArrayList<String> cat_list = new ArrayList<>();
                templeCategoryList = new ArrayList<>();
                // A bad item is skipped on its own; nothing that can throw sits between the two
                // add calls, so label i and category i stay aligned.
                for (int i = 0; i < response.length(); i++) {
                    try {
                        JSONObject data = response.getJSONObject(i);
                        // Access JSON fields
                        int sno = data.getInt("id");
                        String cat_name = data.getString("category_name");
                        String cat_tname = data.getString("category_tname");
                        // The label language follows the user's content_lang: "ta" shows the
                        // t-name field, any other value shows the plain name; both names are kept
                        // in the TempleCategory.
                        if (config.getUser_data().getString("content_lang").equals("ta")) {
                            cat_list.add(cat_tname);
                        } else {
                            cat_list.add(cat_name);
                        }

                        templeCategoryList.add(new TempleCategory(sno, cat_name, cat_tname));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, cat_list);
                dropdownCategory.setAdapter(adapter);
                // Auto-selects the first entry. For example, three categories show the first label
                // and fetch sub-categories for its id. Passing false to setText keeps the dropdown
                // from filtering.
                if (!cat_list.isEmpty()) {
                    dropdownCategory.setText(cat_list.get(0), false);
                    loadTemplesSubCategory(templeCategoryList.get(0).getSno());
                }
            },
            error -> {
                if (!isAdded()) return;
                error.printStackTrace();
                loaderLayout.setVisibility(View.GONE);
                Toast.makeText(getContext(), "Error: " + error.getMessage(), Toast.LENGTH_LONG).show();
            }
        );

        // Add the request to the RequestQueue
        RequestQueue queue = Volley.newRequestQueue(getContext());
        // Each load builds its own queue and stops it once its single request finishes, so the
        // queue's worker threads do not outlive the call.
        queue.addRequestFinishedListener(request -> queue.stop());
        queue.add(categoryRequest);
    }

    private void loadTemplesSubCategory(int cat_sno) {
        String url = config.SERVER_ADDRESS + "/api/temples/sub-category";
        JSONObject postData = new JSONObject();
        try {
            postData.put("auth_key", config.AUTH_KEY);
            // cat_sno limits the returned sub-categories to the chosen category.
            postData.put("cat_sno", cat_sno);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        CustomJsonArrayRequest subCategoryRequest = new CustomJsonArrayRequest(Method.POST, url, postData,
                response -> {
                    if (!isAdded()) return;
                    ArrayList<String> subCatList = new ArrayList<>();
                    templeSubCategoryList = new ArrayList<>();
                    for (int i = 0; i < response.length(); i++) {
                        try {
                            JSONObject data = response.getJSONObject(i);
                            // Access JSON fields
                            int sno = data.getInt("id");
                            int cat_sno_id = data.getInt("cat_sno");
                            String subcat_name = data.getString("sub_category_name");
                            String subcat_tname = data.getString("sub_category_tname");
                            if (config.getUser_data().getString("content_lang").equals("ta")) {
                                subCatList.add(subcat_tname);
                            } else {
                                subCatList.add(subcat_name);
                            }

                            templeSubCategoryList.add(new TempleSubCategory(sno, cat_sno_id, subcat_name, subcat_tname));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, subCatList);
                    dropdownSubCategory.setAdapter(adapter);
                    // With no sub-categories, the dropdown shows a not-found message and an empty
                    // temple list is set, which also hides the loader; no temple request is made.
                    if (!subCatList.isEmpty()) {
                        dropdownSubCategory.setText(subCatList.get(0), false);
                        loadTemples(templeSubCategoryList.get(0).getSno());
                    } else {
                        dropdownSubCategory.setText(getString(R.string.subcat_not_found_msg), false);
                        templeList = new ArrayList<>();
                        setTemplesList(templeList);
                    }
                },
                error -> {
                    if (!isAdded()) return;
                    error.printStackTrace();
                    loaderLayout.setVisibility(View.GONE);
                    Toast.makeText(getContext(), getString(R.string.error_network_error), Toast.LENGTH_LONG).show();
                }
        );

        // Add the request to the RequestQueue
        RequestQueue queue = Volley.newRequestQueue(getContext());
        queue.addRequestFinishedListener(request -> queue.stop());
        queue.add(subCategoryRequest);
    }

    private void loadTemples(int sub_cat_sno) {
        String url = config.SERVER_ADDRESS + "/api/temples";
        JSONObject postData = new JSONObject();
        try {
            postData.put("auth_key", config.AUTH_KEY);
            // sub_cat_sno limits the returned temples to the chosen sub-category.
            postData.put("sub_cat_sno", sub_cat_sno);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        CustomJsonArrayRequest templeRequest = new CustomJsonArrayRequest(Method.POST, url, postData,
            response -> {
                if (!isAdded()) return;
                templeList = new ArrayList<>();
                for (int i = 0; i < response.length(); i++) {
                    try {
                        JSONObject data = response.getJSONObject(i);
                        // Access JSON fields
                        String name = data.getString("temple_name");
                        String location = data.getString("location_link");
                        // Coordinates stay at 0; the map is opened later from location_link, not
                        // from these values.
                        Integer latitude = 0, longitude = 0;
                        String city = data.getString("city_name");
                        // For "ta" the name and city are replaced by their t-name fields; location
                        // and image are shared by both languages.
                        if (config.getUser_data().getString("content_lang").equals("ta")) {
                            name = data.getString("temple_tname");
                            city = data.getString("city_tname");
                        }
                        String img = config.SERVER_ADDRESS + config.IMAGE_PATH + data.getString("img_link");
                        // The placeholder link is swapped for the app's own temple image. For
                        // example, img_link "images/no-image.png" gives SERVER_ADDRESS +
                        // IMAGE_PATH + TEMPLE_IMG instead.
                        if (data.getString("img_link").equals("images/no-image.png")) {
                            img = config.SERVER_ADDRESS + config.IMAGE_PATH + config.TEMPLE_IMG;
                        }

                        templeList.add(new Temple(img, name, city, location, latitude, longitude));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                setTemplesList(templeList);
                Log.d("Temple List Size", String.valueOf(templeList.size()));
            },
            error -> {
                if (!isAdded()) return;
                error.printStackTrace();
                loaderLayout.setVisibility(View.GONE);
                Toast.makeText(getContext(), getString(R.string.error_network_error), Toast.LENGTH_LONG).show();
            }
        );

        // Add the request to the RequestQueue
        RequestQueue queue = Volley.newRequestQueue(getContext());
        queue.addRequestFinishedListener(request -> queue.stop());
        queue.add(templeRequest);
    }

    /**
     * Builds a new adapter for each list, replacing the old one, and is the success path that
     * hides the loader shown before each fetch.
     */
    private void setTemplesList(List<Temple> temples) {
        TempleAdapter templeAdapter = new TempleAdapter(requireContext(), temples, new TempleAdapter.TempleClickListener() {
            @Override
            public void onTempleClick(Temple temple) {
                // open fullscreen image
                List<Gallery> galleries = new ArrayList<>();
                // A one-item gallery wraps the temple's image so the full-screen pager can show
                // it; the action bar stays hidden until the back handler restores it.
                String img = temple.getImg();
                galleries.add(new Gallery("", img, 0));
                fullscreenLyt.setVisibility(View.VISIBLE);
                MainActivity.hideActionBar((AppCompatActivity) requireActivity());
                viewPager.setAdapter(new FullScreenPagerAdapter(galleries));
                viewPager.setCurrentItem(0, false);
            }

            @Override
            public void onLocationClick(Temple temple) {
                // Go to location on maps
                if (temple.getLocation() != null && !temple.getLocation().isEmpty()) {
                    loaderLayout.setVisibility(View.VISIBLE);
                    openMap(temple.getLocation());
                }

            }
        });
        templeRecyclerView.setAdapter(templeAdapter);
        loaderLayout.setVisibility(View.GONE);
    }

    /**
     * Expands the link asynchronously through config, normalizes the result and opens it in the
     * maps app package; if that app is missing, any app that handles the URL is used. The finally
     * block hides the loader in either case.
     */
    private void openMap(String originalUrl) {
        config.expandGoogleMapsUrlAsync(originalUrl, expandedUrl -> {
            Log.d("MapsExpanded", expandedUrl);
            String normalizedUrl = config.normalizeMapsUrl(expandedUrl);
            Log.d("MapsCanonical", normalizedUrl);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(normalizedUrl));
            mapIntent.setPackage("com.google.android.apps.maps");
            try {
                startActivity(mapIntent);
            } catch (ActivityNotFoundException e) {
                // Fall back to any app that can open the link
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(normalizedUrl)));
            } finally {
                loaderLayout.setVisibility(View.GONE);
            }
        });
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The callback is tied to the view lifecycle owner, so it is removed when the view is
        // destroyed and a re-created view registers a new one.
        requireActivity().getOnBackPressedDispatcher().addCallback(
            getViewLifecycleOwner(),
            new OnBackPressedCallback(true /* enabled by default */) {
                @Override
                public void handleOnBackPressed() {
                    // A back press first only closes an open full-screen image. Otherwise the
                    // callback disables itself before passing back to the activity, because an
                    // enabled callback would catch that back press again.
                    if (fullscreenLyt.getVisibility() == View.VISIBLE) {
                        fullscreenLyt.setVisibility(View.GONE);
                        MainActivity.showActionBar((AppCompatActivity) requireActivity());
                    } else {
                        MainActivity.showBottomNavigation();
                        setEnabled(false); // Disable the callback if not needed
                        requireActivity().onBackPressed();
                    }
                }
            }
        );
    }
}

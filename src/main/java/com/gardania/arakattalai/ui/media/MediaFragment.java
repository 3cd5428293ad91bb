/*
 * Shows a two-column menu with three social links and a gallery entry. The gallery entry swaps it
 * for a service menu built from the server's gallery lists; a service tile opens a three-column
 * thumbnail grid, and tapping a thumbnail opens a full-screen pager at that item. The screens are
 * layered by visibility: main menu, service menu, gallery layout and full-screen layout. The back
 * callback hides the topmost visible layer in reverse order before passing back to the activity.
 * Gallery data is fetched once per view creation and converted into Gallery items by getGallery.
 */
package com.gardania.arakattalai.ui.media;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.gardania.arakattalai.MainActivity;
import com.gardania.arakattalai.R;
import com.gardania.arakattalai.adapter.FullScreenPagerAdapter;
import com.gardania.arakattalai.adapter.GalleryAdapter;
import com.gardania.arakattalai.adapter.HomeMenuAdapter;
import com.gardania.arakattalai.config.config;
import com.gardania.arakattalai.databinding.FragmentMediaBinding;
import com.gardania.arakattalai.pojo.Gallery;
import com.gardania.arakattalai.pojo.HomeMenu;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MediaFragment extends Fragment {

    private FragmentMediaBinding binding;
    /**
     * Rebuilt on each gallery response. The service menu adapter receives this same list, and its
     * click handler indexes into it by position.
     */
    private List<HomeMenu> serviceMenuList;
    private int serviceType = 1;
    private int serviceMode = 1;
    private RecyclerView serviceRecyclerView, galleryRecycler;
    private RelativeLayout galleryLyt, fullscreenLyt, loaderLyt;
    /**
     * Shows the full-screen pager inside fullscreenLyt. It gets a new adapter on each thumbnail
     * tap.
     */
    private ViewPager2 viewPager;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up by id in onViewCreated rather than through this binding.
        binding = FragmentMediaBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A local variable, but it is captured by the menu click handler and the back callback,
        // which toggle its visibility.
        RecyclerView mediaRecyclerView = view.findViewById(R.id.mediaMenuRecycler);
        serviceRecyclerView = view.findViewById(R.id.serviceMenuRecycler);
        galleryRecycler = view.findViewById(R.id.gallery_recycler_view);
        galleryLyt = view.findViewById(R.id.gallery_layout); // Initialize gallery layout
        fullscreenLyt = view.findViewById(R.id.fullscreenContainer); // Initialize full screen layout
        loaderLyt = view.findViewById(R.id.loaderLayout);
        viewPager = view.findViewById(R.id.fullScreenViewPager);


        // Both menus use two columns and the thumbnail grid uses three.
        mediaRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        serviceRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        galleryRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        List<HomeMenu> menuList = new ArrayList<>();
        menuList.add(new HomeMenu(getString(R.string.title_facebook), R.drawable.menu_facebook, R.color.primary_700, null));
        menuList.add(new HomeMenu(getString(R.string.title_insta), R.drawable.menu_instagram, R.color.primary_700, null));
        menuList.add(new HomeMenu(getString(R.string.title_youtube), R.drawable.menu_youtube, R.color.primary_700, null));
        menuList.add(new HomeMenu(getString(R.string.title_gallery), R.drawable.menu_gallery, R.color.primary_700, null));
        // Positions follow the insertion order of menuList: 0 Facebook, 1 Instagram, 2 YouTube, 3
        // gallery. Reordering the list means the switch cases must change too.
        HomeMenuAdapter adapter = new HomeMenuAdapter(getContext(), menuList, (menu, position) -> {
            switch (position) {
                case 0: // Facebook
                    try {
                        // If the site settings lack the link key, the JSONException is rethrown as
                        // a RuntimeException from the click handler.
                        MainActivity.openSocialMedia(getContext(), config.getSiteSettings().getString("fb_link"));
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    break;
                case 1: // Instagram

                    try {
                        MainActivity.openSocialMedia(getContext(), config.getSiteSettings().getString("insta_link"));
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    break;
                case 2: // YouTube
                    try {
                        MainActivity.openSocialMedia(getContext(), config.getSiteSettings().getString("youtube_link"));
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    break;
                case 3: // service gallery
                    // This only swaps the menus. The service menu gets its adapter from
                    // loadServiceGallery, so it shows nothing until that response arrives.
                    mediaRecyclerView.setVisibility(View.GONE);
                    serviceRecyclerView.setVisibility(View.VISIBLE);
                    break;
            }
        });
        mediaRecyclerView.setAdapter(adapter);

        // Fetched as soon as the view exists, not when the gallery entry is tapped.
        loadServiceGallery();

        // Handle back press
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Each press closes only the topmost visible layer, checked from full screen down
                // to the service menu.
                if (fullscreenLyt.getVisibility() == View.VISIBLE) {
                    // If full screen is open, go back to gallery layout
                    fullscreenLyt.setVisibility(View.GONE);
                } else if (galleryLyt.getVisibility() == View.VISIBLE) {
                    // If gallery is open, go back to service menu
                    galleryLyt.setVisibility(View.GONE);
                    // Restores the action bar that openGallery hid.
                    MainActivity.showActionBar((AppCompatActivity) requireActivity());
                } else if (serviceRecyclerView.getVisibility() == View.VISIBLE) {
                    // If service menu is open, go back to main menu
                    serviceRecyclerView.setVisibility(View.GONE);
                    mediaRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    MainActivity.showBottomNavigation();
                    // Disabled before re-dispatching, so the activity's back press does not reach
                    // this callback again.
                    setEnabled(false);
                    requireActivity().onBackPressed();
                }
            }
        };
        // Bound to the view lifecycle, so each view recreation registers a fresh callback and the
        // old one is removed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);

    }

    /**
     * All five gallery arrays must be present in the response; a missing key is rethrown
     * unchecked. Menu order is gardania, pradosha, yaathirai, project, shodasakalai, which is not
     * the order the arrays are read.
     */
    private void loadServiceGallery() {
        String url = config.SERVER_ADDRESS + "/api/gallery/all";
        JSONObject params = new JSONObject();
        try {
            // The auth key is the only parameter sent. The hardcoded key cannot make put fail, so
            // the empty catch is never reached.
            params.put("auth_key", config.AUTH_KEY);
        } catch (JSONException e) {
            // JSONException will not occur for hardcoded keys
        }
        JsonObjectRequest jsonRequest = new JsonObjectRequest(
                Request.Method.POST,
                url,
                params,
                response -> {
                    // A response after detach is ignored, because getString and getContext need an
                    // attached fragment.
                    if (!isAdded()) return;
                    Log.d("Gallery Response", String.valueOf(response));
                    // Tiles are added in the order gardania, pradosha, yaathirai, project,
                    // shodasakalai. A category with an empty array gets no tile, so later tiles
                    // shift to earlier positions.
                    serviceMenuList = new ArrayList<>();
                    try {
                        JSONArray gardaniaGallery = response.getJSONArray("gardania_gallery");
                        JSONArray pradoshaGallery = response.getJSONArray("pradosha_gallery");
                        JSONArray projectGallery = response.getJSONArray("project_gallery");
                        JSONArray yaathiraiGallery = response.getJSONArray("yaathirai_gallery");
                        JSONArray shodasakalaiGallery = response.getJSONArray("shodasakalai_gallery");

                        // Add a menu entry for each non-empty gallery
                        if (gardaniaGallery.length() > 0) {
                            List<Gallery> galleryList = getGallery(gardaniaGallery);
                            serviceMenuList.add(new HomeMenu(getString(R.string.title_gardania), R.drawable.menu_gardania, R.color.primary_700, galleryList));
                        }
                        if (pradoshaGallery.length() > 0) {
                            List<Gallery> galleryList = getGallery(pradoshaGallery);
                            serviceMenuList.add(new HomeMenu(getString(R.string.title_pradosham), R.drawable.menu_pradosham, R.color.primary_700, galleryList));
                        }
                        if (yaathiraiGallery.length() > 0) {
                            List<Gallery> galleryList = getGallery(yaathiraiGallery);
                            serviceMenuList.add(new HomeMenu(getString(R.string.title_yaathirai), R.drawable.menu_yaathirai, R.color.primary_700, galleryList));

                        }
                        if (projectGallery.length() > 0) {
                            List<Gallery> galleryList = getGallery(projectGallery);
                            serviceMenuList.add(new HomeMenu(getString(R.string.title_project), R.drawable.menu_project, R.color.primary_700, galleryList));

                        }
                        if (shodasakalaiGallery.length() > 0) {
                            List<Gallery> galleryList = getGallery(shodasakalaiGallery);
                            serviceMenuList.add(new HomeMenu(getString(R.string.title_shodasakalai), R.drawable.menu_shodasakalai, R.color.primary_700, galleryList));
                        }

                        // The handler ignores item and looks up pos in serviceMenuList. This
                        // matches the tapped tile because the adapter was built from that same
                        // list.
                        HomeMenuAdapter serviceMenuAdapter = new HomeMenuAdapter(getContext(), serviceMenuList, (item, pos) -> {
                            openGallery(serviceMenuList.get(pos).getGalleries(), getContext());
                        });
                        serviceRecyclerView.setAdapter(serviceMenuAdapter);

                    } catch (JSONException e) {
                        // A missing gallery key or a failure in getString escapes the response
                        // callback as an unchecked exception.
                        throw new RuntimeException(e);
                    }
                },
                error -> {
                    if (!isAdded()) return;
                    // On a network error the service menu keeps no adapter, and there is no retry
                    // path on this screen.
                    Toast.makeText(getContext(), R.string.error_network_error, Toast.LENGTH_LONG).show();
                }
        );

        // A new request queue is created on each view creation.
        RequestQueue requestQueue = Volley.newRequestQueue(requireContext());
        requestQueue.add(jsonRequest);
    }

    /**
     * Converts each array object into a Gallery made of video_link, a thumbnail URL and
     * media_type. video_link is read for every item, so items of other media types must carry that
     * key too, or the method throws.
     */
    private List<Gallery> getGallery(JSONArray gallery) {
        List<Gallery> galleries = new ArrayList<>();
        try {
            for (int i = 0; i < gallery.length(); i++) {
                JSONObject item = gallery.getJSONObject(i);
                String thumbnailUrl;
                // media_type 1 is treated as a YouTube link, and its thumbnail comes from the "v"
                // query parameter. For example, v=abc123 gives vi/abc123/hqdefault.jpg on
                // the thumbnail address. Without a "v" parameter, getQueryParameter returns null and the
                // path contains "null".
                if (item.getInt("media_type") == 1) {
                    // Extract video ID for thumbnail
                    String videoUrl = item.getString("video_link");
                    Uri uri = Uri.parse(videoUrl);
                    String videoId = uri.getQueryParameter("v");
                    thumbnailUrl = config.YOUTUBE_THUMBNAIL_ADDRESS + "/vi/" + videoId + "/hqdefault.jpg";
                } else {
                    // Use the image URL directly for the thumbnail
                    thumbnailUrl = config.SERVER_ADDRESS + config.IMAGE_PATH + item.getString("media_link");
                }
                // For non-video items the thumbnail path is plain concatenation. For example,
                // media_link "a.jpg" gives SERVER_ADDRESS + IMAGE_PATH + "a.jpg" with no separator
                // added.
                galleries.add(new Gallery(item.getString("video_link"), thumbnailUrl, item.getInt("media_type")));
            }
            return galleries;
        } catch (JSONException e) {
            // Any malformed item aborts the whole list, and the exception propagates into the
            // response callback.
            throw new RuntimeException(e);
        }
    }

    /**
     * Shows the gallery layer above the service menu and hides the action bar. The back callback
     * shows the action bar again when it closes this layer.
     */
    private void openGallery(List<Gallery> galleries, Context context) {
        Log.d("Gallery List", String.valueOf(galleries));
        galleryLyt.setVisibility(View.VISIBLE);
        MainActivity.hideActionBar((AppCompatActivity) requireActivity());
        // The pager adapter wraps the same list as the grid, so a grid position maps directly to a
        // pager page.
        galleryRecycler.setAdapter(new GalleryAdapter(galleries, (item, position) -> {
            // Switch to full screen gallery
            fullscreenLyt.setVisibility(View.VISIBLE);
            viewPager.setAdapter(new FullScreenPagerAdapter(galleries));
            // False jumps to the tapped item without a scroll animation.
            viewPager.setCurrentItem(position, false);
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the reference so the destroyed view hierarchy is not held past onDestroyView.
        binding = null;
    }


}

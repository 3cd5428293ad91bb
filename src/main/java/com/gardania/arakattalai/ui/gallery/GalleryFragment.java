package com.gardania.arakattalai.ui.gallery;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.gardania.arakattalai.R;
import com.gardania.arakattalai.adapter.GalleryAdapter;
import com.gardania.arakattalai.config.config;
import com.gardania.arakattalai.pojo.Gallery;
import com.gardania.arakattalai.utils.CustomJsonArrayRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a three-column grid of media fetched for one service. Clicking an item opens the
 * full-screen pager at that item's position.
 */
public class GalleryFragment extends Fragment {

    private RecyclerView recyclerView;
    private FrameLayout fullscreenContainer;
    private ImageView fullscreenImageView;
    private GalleryAdapter galleryAdapter;
    private List<String> imageUrls,videoUrls;
    private List<Gallery> urlList;
    private List<Integer> mediaTypes;
    private Integer service_sno, service_type;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gallery, container, false);
        // Retrieve the service_type and service_sno from the arguments
        if (getArguments() != null)
        {
            // A missing key falls back to -1, and that value is still sent to the server.
            service_type = getArguments().getInt("service_type",-1);
            service_sno = getArguments().getInt("service_sno",-1);

            // Prepare data to be loaded from remote source
            imageUrls = new ArrayList<>();
            videoUrls = new ArrayList<>();
            mediaTypes = new ArrayList<>();


            // Fetch photo URLs and set them to the grid view
            loadGalleryImages(service_type,service_sno);

            // Volley delivers the response later on the main thread, so these views are assigned
            // before the response callback uses them.
            recyclerView = view.findViewById(R.id.recyclerViewGallery);
            fullscreenContainer = view.findViewById(R.id.fullscreenContainer);
            fullscreenImageView = view.findViewById(R.id.fullscreenImageView);

            // Grid layout manager
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        }
        return view;
    }

    // Load gallery images from the server
    private void loadGalleryImages(Integer service_type, Integer service_sno) {
        // Posts auth_key, service_type and service_sno as JSON and expects a JSON array of media
        // entries back.
        String url = config.SERVER_ADDRESS + "/api/gallery";

        // Prepare the JSON request body
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("auth_key", config.AUTH_KEY);
            requestBody.put("service_type", service_type);
            requestBody.put("service_sno", service_sno);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Adding JSON Array request to Volley
        CustomJsonArrayRequest jsonArrayRequest = new CustomJsonArrayRequest(Request.Method.POST, url,requestBody,
                response -> {
                    if (!isAdded()) return;
                    Log.d("GalleryFragment", "Response: " + response.toString());
                    // Parse the JSON response
                    List<Gallery> urlList =  new ArrayList<>();
                    for (int i = 0; i < response.length(); i++) {

                        try
                        {
                            // All three fields are read before anything is appended. An entry with
                            // a missing or mistyped field adds nothing, so imageUrls, videoUrls
                            // and mediaTypes stay index-aligned with the adapter list.
                            JSONObject jsonObject = response.getJSONObject(i);
                            String mediaLink = jsonObject.getString("media_link");
                            String videoLink = jsonObject.getString("video_link");
                            int mediaType = jsonObject.getInt("media_type");


                            // Store the video URLs and media types for later use
                            videoUrls.add(videoLink);
                            mediaTypes.add(mediaType);

                            // The default thumbnail is the server image. For media_type 1 it is
                            // replaced by the YouTube high-quality thumbnail built from the video
                            // ID.
                            String thumbnailUrl = config.SERVER_ADDRESS + config.IMAGE_PATH + mediaLink;

                            // Determine if it's a video or image and generate the appropriate URL
                            if (mediaType == 1) { // Video
                                thumbnailUrl = "https://img.youtube.com/vi/" +  getYoutubeVideoId(videoLink)+  "/hqdefault.jpg";
                                imageUrls.add(thumbnailUrl);
                            } else // Image
                                imageUrls.add(config.SERVER_ADDRESS + config.IMAGE_PATH + mediaLink);
                            Log.d("GalleryFragment", "media_link: " + mediaLink);
                            //Append elements
                            urlList.add(new Gallery(videoLink,thumbnailUrl,mediaType));
                        } catch (JSONException e)
                        {
                            e.printStackTrace();
                            // Each bad entry shows its own toast, and the remaining entries are
                            // still parsed and shown.
                            Toast.makeText(getContext(), "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    // Set up the adapter for the RecyclerView after loading the images
                     galleryAdapter = new GalleryAdapter(urlList, (imageUrl, position) -> {
                        // Handle item click here
                         Log.d("GalleryFragment", "Clicked position:" + position);
                         // Show the clicked image in full screen
                         fullscreenContainer.setVisibility(View.VISIBLE);
                        // Load the clicked image into the fullscreenImageView
                         Glide.with(requireContext())
                                 .load(imageUrl)  // Use the clicked image URL
                                 .into(fullscreenImageView);

                         // Pass the list of image URLs, video URLs, and starting position to FullScreenImageFragment
                         Bundle bundle = new Bundle();
                         // Bundle needs ArrayList, but the fields are declared as List, so copies
                         // are passed. The position indexes all three lists.
                         bundle.putStringArrayList("image_urls", new ArrayList<>(imageUrls));
                         bundle.putStringArrayList("video_urls", new ArrayList<>(videoUrls));
                         bundle.putInt("position", position);
                         bundle.putIntegerArrayList("media_types", new ArrayList<>(mediaTypes));

                         // Navigate to the FullScreenImageFragment
                         Navigation.findNavController(requireView()).navigate(R.id.action_galleryFragment_to_fullScreenImageFragment, bundle);
                     });
                    // The adapter is only set after a successful response. On error the grid has
                    // no adapter.
                    recyclerView.setAdapter(galleryAdapter);
                },
                error -> {
                    if (!isAdded()) return;
                    error.printStackTrace();
                    Toast.makeText(getContext(), "Error: " + error.getMessage(), Toast.LENGTH_LONG).show();
                });
        // Create a new Volley RequestQueue
        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        // Add the request to the queue
        requestQueue.add(jsonArrayRequest);
    }

    // Helper method to get the YouTube video ID from a URL
    public static String getYoutubeVideoId(String youtubeUrl) {
        // Returns the v query parameter, so a watch URL ending in ?v=abc123 gives abc123. The
        // result is null when the URL has no v parameter.
        Uri uri = Uri.parse(youtubeUrl);
        return uri.getQueryParameter("v");
    }
}

/*
 * Builds the home screen: a banner slider filled from config.getBanners(), a two-column grid of
 * ten menu tiles that each navigate to a section, and a press-back-twice-to-exit handler.
 * onCreateView inflates the binding, and onViewCreated fills the slider and the grid. onResume
 * turns off the up button, shows the bottom navigation again and registers the back callback. A
 * menu click hides the bottom navigation, which is held statically on MainActivity, before
 * navigating away, so the two visibility calls pair up across leaving and returning to home.
 */
package com.gardania.arakattalai.ui.home;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallarex.autoimageslider.AutoImageSlider;
import com.gallarex.autoimageslider.Enums.ImageActionTypes;
import com.gallarex.autoimageslider.Enums.ImageScaleType;
import com.gallarex.autoimageslider.Interfaces.ItemsListener;
import com.gallarex.autoimageslider.Models.ImageSlidesModel;
import com.gardania.arakattalai.MainActivity;
import com.gardania.arakattalai.R;
import com.gardania.arakattalai.adapter.HomeMenuAdapter;
import com.gardania.arakattalai.config.config;
import com.gardania.arakattalai.databinding.FragmentHomeBinding;
import com.gardania.arakattalai.pojo.HomeMenu;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ItemsListener is implemented with empty bodies, so slider change, click and touch events have no
 * effect here.
 */
public class HomeFragment extends Fragment implements  ItemsListener{
    /**
     * Set in onCreateView and cleared in onDestroyView; only valid while the fragment's view
     * exists.
     */
    private FragmentHomeBinding binding;
    private ItemsListener listener;

    // Declare a Toast object
    private Toast backPressedToast;
    /**
     * Elapsed-realtime timestamp of the last back press that showed the exit toast; it starts at
     * 0, so the first press is measured against boot time.
     */
    private long backPressedTime;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Assign the interface to listener
        listener = this;

        // Create an ArrayList to hold the ImageSlidesModel Items
        ArrayList<ImageSlidesModel> imageSlides = new ArrayList<>();

        AutoImageSlider autoImageSlider = view.findViewById(R.id.autoImageSlider);

        // Add the banner image URLs to the list
        JSONArray banners = config.getBanners();
        // Each banner's img_link is appended to the server address plus the image path, and each
        // slide gets an empty caption.
        for (int i = 0; i < banners.length(); i++) {
            JSONObject banner = banners.optJSONObject(i);

            try
            {
                imageSlides.add(new ImageSlidesModel(config.SERVER_ADDRESS +
                        config.IMAGE_PATH + banner.getString("img_link"),""));
            } catch (JSONException e)
            {
                // A banner without img_link aborts view creation with an unchecked exception
                // instead of skipping that slide.
                throw new RuntimeException(e);
            }
        }

        // Set the ArrayList as the data source
        autoImageSlider.setImageList(imageSlides, ImageScaleType.FIT);
        autoImageSlider.setDefaultAnimation();

        // Initialize the RecyclerView
        RecyclerView menuRecycler = view.findViewById(R.id.homeMenuRecycler);
        // Two columns, so the ten tiles below fill five rows.
        menuRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));

        //Set the Adapter
        List<HomeMenu> homeMenuList = new ArrayList<>();
        // List order fixes the adapter positions that the click handler's if-chain maps to
        // destinations, so any insert or reorder here must be matched there.
        homeMenuList.add(new HomeMenu(getString(R.string.title_gardania),R.drawable.menu_gardania,R.color.primary_700, null));
        homeMenuList.add(new HomeMenu(getString(R.string.title_pradosham),R.drawable.menu_pradosham,R.color.primary_700, null));
        homeMenuList.add(new HomeMenu(getString(R.string.title_project),R.drawable.menu_project,R.color.primary_700, null));
        homeMenuList.add(new HomeMenu(getString(R.string.title_yaathirai),R.drawable.menu_yaathirai,R.color.primary_700, null));
        homeMenuList.add(new HomeMenu(getString(R.string.title_temple),R.drawable.menu_temple,R.color.primary_700, null));
        homeMenuList.add(new HomeMenu(getString(R.string.title_nayanmargal),R.drawable.menu_nayanmar,R.color.primary_700, null));
        homeMenuList.add(new HomeMenu(getString(R.string.title_shodasakalai),R.drawable.menu_shodasakalai,R.color.primary_700, null));
        homeMenuList.add(new HomeMenu(getString(R.string.title_panchatcharam),R.drawable.menu_panchatcharam,R.color.primary_700, null));
        homeMenuList.add(new HomeMenu(getString(R.string.title_book),R.drawable.menu_books,R.color.primary_700, null));
        homeMenuList.add(new HomeMenu(getString(R.string.title_media),R.drawable.menu_social_media,R.color.primary_700, null));

        HomeMenuAdapter homeMenuAdapter = new HomeMenuAdapter(getContext(),homeMenuList, (homeMenu, position) -> {
            // Handle item click here
            NavController navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment_content_main);

            // Single-top stops a second copy of a destination that is already on top, and popping
            // to navigation_home non-inclusively clears anything stacked above home, so back from
            // a section returns to home.
            NavOptions navOptions = new NavOptions.Builder()
                    .setLaunchSingleTop(true) // Ensure only one instance of the destination
                    .setPopUpTo(R.id.navigation_home, false) // Pop up to the home screen
                    .build();

            // Positions 0 through 9 follow the list order above; any other position matches no
            // branch and does nothing.
            if(position == 0) {
                // Hide BottomNavigationView
                hideBottomNavigation();
                // The bar is hidden before navigating; onResume shows it again when home comes
                // back to the foreground.
                navController.navigate(R.id.action_homeFragment_to_gardaniaFragment, null, navOptions);
            }
            else if(position == 1) {
                hideBottomNavigation();
                navController.navigate(R.id.action_homeFragment_to_pradoshamFragment, null, navOptions);
            }
            else if(position == 2) {
                hideBottomNavigation();
                navController.navigate(R.id.action_homeFragment_to_projectFragment, null, navOptions);
            }
            else if(position == 3) {
                hideBottomNavigation();
                navController.navigate(R.id.action_homeFragment_to_yaathiraiFragment, null, navOptions);
            }
            else if(position == 4) {
                hideBottomNavigation();
                navController.navigate(R.id.action_homeFragment_to_templeFragment, null, navOptions);
            }
            else if(position == 5) {
                hideBottomNavigation();
                navController.navigate(R.id.action_homeFragment_to_nayanmargalFragment, null, navOptions);
            }
            else if(position == 6) {
                hideBottomNavigation();
                navController.navigate(R.id.action_homeFragment_to_shodasakalaiFragment, null, navOptions);
            }
            else if(position == 7) {
                hideBottomNavigation();
                navController.navigate(R.id.action_homeFragment_to_panchatcharamFragment, null, navOptions);
            }
            else if(position == 8) {
                hideBottomNavigation();
                navController.navigate(R.id.action_homeFragment_to_bookFragment, null, navOptions);
            }
            else if(position == 9) {
                hideBottomNavigation();
                navController.navigate(R.id.action_homeFragment_to_mediaFragment, null, navOptions);
            }
        });
        menuRecycler.setAdapter(homeMenuAdapter);
    }

    @Override
    public void onItemChanged(int i) {}

    @Override
    public void onItemClicked(int i) {}

    @Override
    public void onTouched(ImageActionTypes imageActionTypes, int i) {}

    // Method to hide BottomNavigationView
    private void hideBottomNavigation() {
        // Static view on MainActivity, so this changes the bar for every screen until something
        // makes it visible again.
        MainActivity.bottomNavigationView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Any use of binding after this point gets null.
        binding = null; // Avoid memory leaks by releasing the binding object
    }

    @Override
    public void onResume() {
        super.onResume();
        // Check if the activity is valid and hide the back button
        if (getActivity() != null) {
            // The cast assumes the host activity is an AppCompatActivity.
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            if(activity.getSupportActionBar()!=null)
            {
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                activity.getSupportActionBar().setDisplayShowHomeEnabled(false);

                // Runs only when the activity has a support action bar.
                MainActivity.showBottomNavigation(); // Show the Bottom Navigation menu
            }
        }

        // Lifecycle-aware back press callback
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            // Registered against the view lifecycle owner, so the dispatcher removes it when the
            // view is destroyed; while it is present, back presses on home do not pop the back
            // stack.
            @Override
            public void handleOnBackPressed() {
                // Handle back press in the fragment
                Long currentTime = SystemClock.elapsedRealtime();
                // Example: a press at 10000 ms shows the toast and stores 10000. A press at 11500
                // ms is 1500 ms later, within 2000, so the app exits. A press at 12500 ms instead
                // is 2500 ms later, so the toast shows again and the timer restarts.
                if (currentTime - backPressedTime <= 2000) {
                    // Exit the app and clear all activities
                    requireActivity().finishAffinity();
                } else {
                    // The toast is kept in a field; each late press replaces it with a new one.
                    backPressedToast = Toast.makeText(getContext(), getString(R.string.msg_press_back_again_to_exit), Toast.LENGTH_SHORT);
                    backPressedToast.show(); // Show the Toast
                    backPressedTime = currentTime;
                }
            }
        });
    }
}

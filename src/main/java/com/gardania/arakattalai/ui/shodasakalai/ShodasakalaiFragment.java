package com.gardania.arakattalai.ui.shodasakalai;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gardania.arakattalai.MainActivity;
import com.gardania.arakattalai.R;
import com.gardania.arakattalai.adapter.ServicePagerAdapter;

/**
 * Fragment for displaying Shodasakalai service content in a tabbed layout.
 * <p>
 * This fragment implements a tabbed interface with three sections:
 * <ul>
 * <li>Overview - Shows basic information about Shodasakalai</li>
 * <li>Service Timings - Shows service schedules and timings</li>
 * <li>Services - Lists all available services</li>
 * </ul>
 * <p>
 * The fragment uses ViewPager2 with TabLayout to manage the different sections and
 * handles back press events to properly manage navigation.
 */
public class ShodasakalaiFragment extends Fragment {
    /**
     * Static, so these always hold the views of the most recently created view hierarchy, and
     * other classes can reach them without a reference to this fragment.
     */
    public static TabLayout tabLayout;                                                   // Tab layout for switching between sections
    public static ViewPager2 viewPager;                                                  // ViewPager for content sections

    /**
     * Creates and returns the view hierarchy associated with the fragment.
     * <p>
     * This method initializes the view components, sets up the ViewPager with
     * the appropriate adapter, and configures the tab layout with icons and titles.
     *
     * @param inflater           The LayoutInflater object that can be used to inflate views
     * @param container          If non-null, this is the parent view that the fragment's UI will be attached to
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state
     * @return The View for the fragment's UI
     */
    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {

        View view = inflater.inflate(R.layout.fragment_service, container, false);
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewPager);

        // Create arguments bundle for the ServicePagerAdapter
        Bundle arguments = new Bundle();
        // These three values are the adapter's only configuration; the two URLs are relative
        // paths, and the tab labels below assume the adapter's page order.
        arguments.putInt("service_type", 6);
        arguments.putString("overview_url", "shodasakalai/content");
        arguments.putString("service_url", "shodasakalai/services");
        
        ServicePagerAdapter adapter = new ServicePagerAdapter(this, arguments);
        viewPager.setAdapter(adapter);

        // The mediator has to be attached after setAdapter, because attach() throws if the
        // ViewPager2 has no adapter yet.
        new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> {
                    if (position == 0) {
                        tab.setText(R.string.gardania_overview);
                        tab.setIcon(R.drawable.info_24px);
                    } else if (position == 1) {
                        tab.setText(R.string.service_time);
                        tab.setIcon(R.drawable.nest_clock_farsight_analog_24px);
                    } else {
                        tab.setText(R.string.gardania_services);
                        tab.setIcon(R.drawable.volunteer_activism_24px);
                    }
                }
        ).attach();

        return view;
    }

    /**
     * Called immediately after onCreateView() has returned and the view hierarchy has been created.
     * <p>
     * This method sets up the back press handler to properly manage navigation when the user
     * presses the back button, ensuring the bottom navigation is shown and the activity's
     * back press behavior is triggered.
     *
     * @param view               The View returned by onCreateView()
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering against the view lifecycle owner removes the callback when the view is
        // destroyed, so recreated views don't stack duplicate handlers.
        requireActivity().getOnBackPressedDispatcher().addCallback(
            getViewLifecycleOwner(),
            new OnBackPressedCallback(true /* enabled by default */) {
                @Override
                public void handleOnBackPressed() {
                    MainActivity.showBottomNavigation();
                    // Disable before delegating; while still enabled, the dispatcher would route
                    // the activity's back press straight back into this callback.
                    setEnabled(false); // Disable the callback if not needed
                    requireActivity().onBackPressed();
                }
            }
        );
    }
}

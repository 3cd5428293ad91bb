/*
 * Shows the pradosham section with the same layout and three tabs as the gardania screen,
 * differing only in service type 2 and the pradosham overview and services paths in the bundle.
 * ServicePagerAdapter builds the pages from that bundle, TabLayoutMediator labels them, and the
 * back handler added in onViewCreated restores the bottom navigation and then lets back proceed.
 */
package com.gardania.arakattalai.ui.pradosham;

import android.annotation.SuppressLint;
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
 * Static fields hold the tab strip and pager of the most recently created view; each onCreateView
 * overwrites them.
 */
public class PradoshamFragment extends Fragment {
    @SuppressLint("StaticFieldLeak")
    public static TabLayout tabLayout;
    public static ViewPager2 viewPager;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_service, container, false);

        tabLayout = v.findViewById(R.id.tabLayout);
        viewPager = v.findViewById(R.id.viewPager);

        Bundle bundle = new Bundle();
        bundle.putInt("service_type", 2);
        bundle.putString("overview_url", "pradosham/content");
        bundle.putString("service_url", "pradosham/services");

        // The adapter must be in place before attach(), which throws on a pager without one.
        viewPager.setAdapter(new ServicePagerAdapter(this, bundle));

        // Labels follow the pages ServicePagerAdapter makes for this type.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            // The gardania_ string resources are reused for these labels, so editing them changes
            // this screen's tabs as well.
            if (position == 0) {
                tab.setText(R.string.gardania_overview);
                tab.setIcon(R.drawable.info_24px);
            } else if (position == 1) {
                tab.setText(R.string.gardania_temples);
                tab.setIcon(R.drawable.temple_24px);
            } else {
                tab.setText(R.string.gardania_services);
                tab.setIcon(R.drawable.volunteer_activism_24px);
            }
        }).attach();

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Bound to the view lifecycle owner, so it goes away with the view rather than with the
        // fragment.
        requireActivity().getOnBackPressedDispatcher().addCallback(
                getViewLifecycleOwner(),
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        MainActivity.showBottomNavigation();

                        // Disabled before onBackPressed so the dispatcher skips it and does not
                        // call it again in a loop.
                        setEnabled(false);
                        requireActivity().onBackPressed();
                    }
                }
        );
    }
}

/*
 * Shows a tabbed screen: a ViewPager2 backed by ServicePagerAdapter, configured by a Bundle
 * holding service_type 5 and two relative URLs, with TabLayoutMediator labelling each tab. Back
 * presses restore the bottom navigation and then fall back to the activity's normal back handling.
 */
package com.gardania.arakattalai.ui.nayanmargal;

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

public class NayanmargalFragment extends Fragment {

    /**
     * Static, so each onCreateView replaces references that every instance shares.
     */
    public static TabLayout tabLayout;
    public static ViewPager2 viewPager;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        View root = inflater.inflate(R.layout.fragment_service, container, false);

        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.viewPager);

        Bundle bundle = new Bundle();
        bundle.putInt("service_type", 5);
        bundle.putString("overview_url", "nayanmargal/content");
        bundle.putString("service_url", "nayanmargal/services");

        ServicePagerAdapter adapter = new ServicePagerAdapter(this, bundle);
        viewPager.setAdapter(adapter);

        // Positions 0 and 1 get their own label and icon; every later position gets the temples
        // label and icon.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            if (position == 0) {
                tab.setText(R.string.gardania_overview);
                tab.setIcon(R.drawable.info_24px);
            } else if (position == 1) {
                tab.setText(R.string.nayanmar_tab);
                tab.setIcon(R.drawable.brightness_7_24px);
            } else {
                tab.setText(R.string.gardania_temples);
                tab.setIcon(R.drawable.temple_24px);
            }
        }).attach();

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back out to the parent activity
                MainActivity.showBottomNavigation();
                // Disabling first lets onBackPressed skip this callback instead of calling it
                // again.
                setEnabled(false);

                // Trigger default back press behavior
                requireActivity().onBackPressed();
            }
        };

        // Bound to the view lifecycle owner, so the callback is dropped when the view is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
    }

}

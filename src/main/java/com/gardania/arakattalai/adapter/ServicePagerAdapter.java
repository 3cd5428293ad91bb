/*
 * Builds the tabbed pages of a service screen, choosing how many pages there are and which
 * fragment fills each from the service_type value in the arguments bundle. The constructor fixes
 * the page count once, and createFragment must produce a matching page for every position below
 * that count. Each page gets its own copy of the shared arguments, sometimes with an added
 * service_mode.
 */
package com.gardania.arakattalai.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.gardania.arakattalai.ui.service.ServiceOverviewFragment;
import com.gardania.arakattalai.ui.service.ServiceServiceFragment;
import com.gardania.arakattalai.ui.service.ServiceTempleFragment;

public class ServicePagerAdapter extends FragmentStateAdapter {

    private final Bundle commonArgs;
    private final int serviceType;
    private final int itemCount;

    public ServicePagerAdapter(@NonNull Fragment fragment, Bundle args) {
        super(fragment);
        this.commonArgs = args;

        // Missing arguments or a missing service_type key both fall back to type 0, which takes
        // the default two-page layout.
        int type = 0;
        if (commonArgs != null) {
            type = commonArgs.getInt(
                    "service_type",
                    0
            );
        }
        this.serviceType = type;

        // Decide item count
        if (serviceType == 1
                || serviceType == 2
                || serviceType == 6) {

            itemCount = 3;

        } else {
            itemCount = 2;
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        Fragment fragment;
        // A fresh bundle per page so a service_mode added for one page never leaks into the shared
        // arguments or into another page.
        Bundle bundle = new Bundle();

        if (commonArgs != null) {
            bundle.putAll(commonArgs);
        }

        if (serviceType == 1
                || serviceType == 2) {

            if (position == 0) {
                fragment = new ServiceOverviewFragment();

            } else if (position == 1) {
                fragment = new ServiceTempleFragment();

            } else {
                fragment = new ServiceServiceFragment();
            }
        }

        else if (serviceType == 6) {

            if (position == 0) {
                fragment = new ServiceOverviewFragment();

            } else if (position == 1) {
                fragment = new ServiceServiceFragment();
                bundle.putInt("service_mode", 1);

            } else {
                fragment = new ServiceServiceFragment();
                bundle.putInt("service_mode", 2);
            }
        }

        else if (serviceType == 7) {

            if (position == 0) {
                fragment = new ServiceServiceFragment();
                bundle.putInt("service_mode", 1);

            } else {
                fragment = new ServiceServiceFragment();
                bundle.putInt("service_mode", 2);
            }
        }

        else {

            if (position == 0) {
                fragment = new ServiceOverviewFragment();
            } else {
                fragment = new ServiceServiceFragment();
            }
        }

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }
}

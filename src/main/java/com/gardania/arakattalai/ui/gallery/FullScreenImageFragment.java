/*
 * Shows gallery media in a swipeable full-screen pager and opens it on the page the caller asked
 * for. onCreateView rebuilds Gallery items from three index-aligned lists in the arguments bundle
 * and hands them to FullScreenPagerAdapter. It then jumps the pager to the start position. A
 * page-change callback finds the selected page's view holder inside the pager's inner RecyclerView
 * and resets that page's zoom.
 */
package com.gardania.arakattalai.ui.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.gardania.arakattalai.R;
import com.gardania.arakattalai.adapter.FullScreenPagerAdapter;
import com.gardania.arakattalai.pojo.Gallery;

import java.util.ArrayList;

public class FullScreenImageFragment extends Fragment {

    private ViewPager2 fullScreenViewPager;
    private int startPosition;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fullscreen_image, container, false);
        fullScreenViewPager = view.findViewById(R.id.fullScreenViewPager);

        ArrayList<Gallery> urlList = new ArrayList<>();

        // Absent arguments and a missing "position" key both start at page 0. The three lists are
        // index-aligned, one page per image URL.
        if (getArguments() != null) {
            startPosition = getArguments().getInt("position", 0);
            ArrayList<String> imageUrls = getArguments().getStringArrayList("image_urls");
            ArrayList<String> videoUrls = getArguments().getStringArrayList("video_urls");
            ArrayList<Integer> mediaTypes = getArguments().getIntegerArrayList("media_types");
            for (int i = 0; imageUrls != null && i < imageUrls.size(); i++) {
                // Argument order is video link, image URL, media type, the same order the gallery
                // grid uses when it builds its own Gallery items.
                urlList.add(new Gallery(videoUrls.get(i), imageUrls.get(i), mediaTypes.get(i)));
            }
        } else {
            startPosition = 0;
        }
        FullScreenPagerAdapter adapter = new FullScreenPagerAdapter(urlList);
        fullScreenViewPager.setAdapter(adapter);
        // Passing false jumps straight to the page instead of smooth-scrolling through every page
        // before it.
        fullScreenViewPager.setCurrentItem(startPosition, false);  // Set the starting position

        fullScreenViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Reset the selected page's zoom level
                RecyclerView recyclerView = (RecyclerView) fullScreenViewPager.getChildAt(0);
                // This returns null when the page has not been laid out yet; the instanceof check
                // below is then false and no zoom reset happens.
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
                // The cast is needed to reach photoView, which only FullScreenPagerAdapter's
                // holder exposes.
                if (viewHolder instanceof FullScreenPagerAdapter.ViewHolder) {
                    ((FullScreenPagerAdapter.ViewHolder) viewHolder).photoView.setScale(1f, true);
                }
            }
        });

        return view;
    }
}

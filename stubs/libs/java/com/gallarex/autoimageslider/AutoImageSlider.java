/*
 * Replacement for the AutoImageSlider library (served by no registry): the members the app calls.
 * A pager that shows the given images one at a time, loaded through Glide.
 */
package com.gallarex.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.gallarex.autoimageslider.Enums.ImageScaleType;
import com.gallarex.autoimageslider.Models.ImageSlidesModel;

import java.util.ArrayList;
import java.util.List;

public class AutoImageSlider extends FrameLayout {
    private final ViewPager2 pager;

    public AutoImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageList(ArrayList<ImageSlidesModel> images, ImageScaleType scaleType) {
        // The scale type argument is ignored here, and every slide is shown FIT_CENTER, whereas
        // the library applies the type it is given.
        pager.setAdapter(new SlidesAdapter(images, ImageView.ScaleType.FIT_CENTER));
    }

    /** The default page change: a fade between the slides. */
    public void setDefaultAnimation() {
        pager.setPageTransformer((page, position) -> page.setAlpha(1 - Math.min(1, Math.abs(position))));
    }

    private static class SlidesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<ImageSlidesModel> images;
        private final ImageView.ScaleType scaleType;

        SlidesAdapter(List<ImageSlidesModel> images, ImageView.ScaleType scaleType) {
            this.images = images;
            this.scaleType = scaleType;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            image.setScaleType(scaleType);
            return new RecyclerView.ViewHolder(image) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Glide.with(holder.itemView).load(images.get(position).getImageUrl()).into((ImageView) holder.itemView);
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }
}

/*
 * Supplies the pages of a full-screen gallery pager from a list of Gallery items. Each bind loads
 * the media url into a PhotoView with Glide and uses media_type to decide whether the page behaves
 * as a video. Only a video page shows the play icon, and on that page both the image and the icon
 * open the video link through MainActivity.openSocialMedia.
 */
package com.gardania.arakattalai.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gardania.arakattalai.MainActivity;
import com.gardania.arakattalai.R;
import com.gardania.arakattalai.databinding.FullscreenImageItemBinding;
import com.gardania.arakattalai.pojo.Gallery;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

/**
 * Full-screen pages of a gallery, one zoomable image each. A video (media_type 1) shows its
 * thumbnail with a play icon; a tap on it opens the video's link.
 */
public class FullScreenPagerAdapter extends RecyclerView.Adapter<FullScreenPagerAdapter.ViewHolder> {

    private List<Gallery> items;

    public FullScreenPagerAdapter(List<Gallery> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(FullscreenImageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Gallery item = items.get(position);
        Glide.with(holder.itemView)
                .load(item.getmedia_url())
                .placeholder(R.drawable.placeholder_img)
                .error(R.drawable.placeholder_img)
                .into(holder.photoView);
        // Visibility is set in both branches, so a page recycled from a video does not keep its
        // play icon.
        holder.playIcon.setVisibility(item.getMedia_type() == 1 ? View.VISIBLE : View.GONE);
        // For a non-video page the listener is null, which also clears a listener left on a
        // recycled page from an earlier video, so a tap on a photo never opens a link.
        View.OnClickListener openVideo = item.getMedia_type() == 1
                ? view -> MainActivity.openSocialMedia(view.getContext(), item.getVideo_link()) : null;
        holder.photoView.setOnClickListener(openVideo);
        holder.playIcon.setOnClickListener(openVideo);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Public so code outside the adapter can reach the page's PhotoView, for example to reset
         * zoom; the play icon stays package-private.
         */
        public PhotoView photoView;
        ImageView playIcon;

        ViewHolder(FullscreenImageItemBinding binding) {
            super(binding.getRoot());
            photoView = binding.fullscreenPhotoView;
            playIcon = binding.playIcon;
        }
    }
}

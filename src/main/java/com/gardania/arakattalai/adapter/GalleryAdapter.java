/*
 * Fills a thumbnail grid from a list of Gallery items. Each cell loads the media url with Glide,
 * shows a play icon only for media_type 1, and reports clicks to the listener given at
 * construction. The listener receives the url and a position, not the Gallery item itself, so a
 * caller that needs more of the item looks it up by that position.
 */
package com.gardania.arakattalai.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gardania.arakattalai.R;
import com.gardania.arakattalai.databinding.GalleryItemBinding;
import com.gardania.arakattalai.pojo.Gallery;

import java.util.List;

/**
 * Gallery thumbnails; videos (media_type 1) carry a play icon. A click hands the item's media url
 * and its position to the listener.
 */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {

    private List<Gallery> items;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(String url, int position);
    }

    public GalleryAdapter(List<Gallery> items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(GalleryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Gallery item = items.get(position);
        Glide.with(holder.itemView)
                .load(item.getmedia_url())
                .placeholder(R.drawable.placeholder_img)
                .error(R.drawable.placeholder_img)
                .into(holder.binding.imageView);
        // Visibility is set in both branches, so a recycled cell that showed a video does not keep
        // its icon.
        holder.binding.playIcon.setVisibility(item.getMedia_type() == 1 ? View.VISIBLE : View.GONE);
        // getAdapterPosition is read at click time, so it reflects moves since binding; it is
        // NO_POSITION (-1) if the item was removed and the click arrives before the layout
        // updates.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(item.getmedia_url(), holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final GalleryItemBinding binding;

        ViewHolder(GalleryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

/*
 * Binds each shodasakalai entry to a card showing an image slider, location, pooja day label,
 * start and end date and time, a coloured status badge and a collapsible description. Taps are
 * handed to the OnItemClickListener: the card and its overlay pass the entry's gallery list only
 * when it has images, and the location row passes the whole entry. The expanded state lives on the
 * item itself, so toggling flips that flag and rebinds one row. A line-count check posted after
 * layout then decides whether to clamp to two lines and show the read-more toggle.
 */
package com.gardania.arakattalai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gallarex.autoimageslider.AutoImageSlider;
import com.gallarex.autoimageslider.Enums.ImageScaleType;
import com.gallarex.autoimageslider.Models.ImageSlidesModel;
import com.google.android.material.textview.MaterialTextView;
import com.gardania.arakattalai.R;
import com.gardania.arakattalai.config.config;
import com.gardania.arakattalai.pojo.Gallery;
import com.gardania.arakattalai.pojo.Shodasakalai;

import java.util.ArrayList;
import java.util.List;

public class ShodasakalaiAdapter extends RecyclerView.Adapter<ShodasakalaiAdapter.ShodasakalaiViewHolder> {

    private Context context;
    private List<Shodasakalai> items;
    private OnItemClickListener listener;

    /**
     * Callback contract for the host: onItemClick receives the gallery list together with this
     * adapter's context, onLocationClick receives the tapped entry.
     */
    public interface OnItemClickListener {
        void onItemClick(List<Gallery> galleryList, Context context);
        void onLocationClick(Shodasakalai shodasakalai);

    }

    public ShodasakalaiAdapter(Context context, List<Shodasakalai> items, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ShodasakalaiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.shodasakalai_list, parent, false);
        return new ShodasakalaiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShodasakalaiViewHolder holder, int position) {
        Shodasakalai item = items.get(position);

        ArrayList<ImageSlidesModel> imageList = new ArrayList<>();

        // Slides come from the gallery media URLs in list order; an empty gallery falls back to a
        // single image built from the server address, image path and default image name in config.
        if(!item.getGalleryList().isEmpty()) {

            for (int i = 0; i < item.getGalleryList().size(); i++) {
                // add image to list
                imageList.add(new ImageSlidesModel(item.getGalleryList().get(i).getmedia_url(), ""));
            }

        }else{

            imageList.add(new ImageSlidesModel(config.SERVER_ADDRESS+config.IMAGE_PATH+config.SHODASAKALAI_IMG, ""));

        }

        holder.autoImageSlider.setImageList(imageList, ImageScaleType.FIT);
        holder.autoImageSlider.setDefaultAnimation();


        holder.location.setText(item.getLocation());

        // Only an is_pournami value of 0 selects the amavasai label; any other value shows
        // pournami.
        if (item.getIs_pournami() == 0) {
            holder.poojaDay.setText(ContextCompat.getString(context, R.string.shodasakalai_amavasai));
        } else {
            holder.poojaDay.setText(ContextCompat.getString(context, R.string.shodasakalai_pournami));
        }
        holder.startDate.setText(item.getStart_date());
        holder.startTime.setText(item.getStart_time());
        holder.endDate.setText(item.getEnd_date());
        holder.endTime.setText(item.getEnd_time());
        holder.ServicesStatus.setText(item.getStatus());

        // Status is compared case-sensitively against three exact strings and must not be null;
        // any other value keeps the text but leaves the badge background and colour as the view
        // last had them.
        if (item.getStatus().equals("Ongoing")) {
            holder.status_layout.setBackground(ContextCompat.getDrawable(context, R.drawable.status_ongoing_badge));
            holder.ServicesStatus.setTextColor(ContextCompat.getColor(context, R.color.ongoing_text_color));
        } else if (item.getStatus().equals("Upcoming")) {
            holder.status_layout.setBackground(ContextCompat.getDrawable(context, R.drawable.status_upcoming_badge));
            holder.ServicesStatus.setTextColor(ContextCompat.getColor(context, R.color.upcoming_text_color));
        } else if (item.getStatus().equals("Completed")) {
            holder.status_layout.setBackground(ContextCompat.getDrawable(context, R.drawable.status_completed_badge));
            holder.ServicesStatus.setTextColor(ContextCompat.getColor(context, R.color.completed_text_color));
        }

        // --- Description handling ---
        String desc = item.getDescription();

        // The literal text "null" is treated the same as a missing description.
        if (desc == null || desc.trim().isEmpty() || desc.equalsIgnoreCase("null")) {
            holder.txtDescription.setVisibility(View.GONE);
            holder.txtReadMore.setVisibility(View.GONE);
            holder.txtDescription.setText(""); // else the check below measures the previous item's text
        } else {
            holder.txtDescription.setVisibility(View.VISIBLE);
            holder.txtDescription.setText(desc);
        }

        // Always reset to full text first so we can accurately measure lines
        holder.txtDescription.setMaxLines(Integer.MAX_VALUE);

        // After layout happens, check number of lines
        holder.txtDescription.post(() -> {
            // The post runs after the next layout pass; if the text has not been laid out yet the
            // layout is null and the toggle keeps whatever visibility it had.
            if (holder.txtDescription.getLayout() != null) {

                int lines = holder.txtDescription.getLayout().getLineCount();

                // Three or more lines show the toggle, with isExpanded choosing between full text
                // and a two-line clamp; one or two lines never get a toggle.
                if (lines > 2) {
                    holder.txtReadMore.setVisibility(View.VISIBLE);

                    if (item.isExpanded) {
                        holder.txtDescription.setMaxLines(Integer.MAX_VALUE);
                        holder.txtReadMore.setText("Read less");
                    } else {
                        holder.txtDescription.setMaxLines(2);
                        holder.txtReadMore.setText("Read more");
                    }

                } else {
                    holder.txtReadMore.setVisibility(View.GONE);
                    holder.txtDescription.setMaxLines(Integer.MAX_VALUE); // show full precisely
                }
            }
        });

// Click handling applies to entire description area
        holder.descriptionLayout.setOnClickListener(v -> {
            // Flips the stored flag and rebinds only this row, which resets the line limit and
            // reruns the measurement above.
            item.isExpanded = !item.isExpanded;
            notifyItemChanged(position);
        });


            // A card with no gallery images is not clickable, so onItemClick never receives an
            // empty list.
            if(!item.getGalleryList().isEmpty()) {

                holder.itemView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemClick(item.getGalleryList(),context);
                    }
                });
                holder.clickOverlay.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemClick(item.getGalleryList(),context);
                    }
                });

            } else {
                // Drop listeners left over from a recycled holder
                holder.itemView.setOnClickListener(null);
                holder.clickOverlay.setOnClickListener(null);
            }

            // Set on every bind regardless of gallery contents; a null listener makes the tap do
            // nothing.
            holder.locationLayout.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onLocationClick(item);
                }
            });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the card's child views once per inflated layout so binding avoids repeated lookups.
     */
    public static class ShodasakalaiViewHolder extends RecyclerView.ViewHolder {
        AutoImageSlider autoImageSlider;
        View clickOverlay;
        TextView location, poojaDay, startDate, startTime, endDate, endTime, ServicesStatus;
        LinearLayout locationLayout,status_layout;
        MaterialTextView txtDescription;
        MaterialTextView txtReadMore;
        RelativeLayout descriptionLayout;


        public ShodasakalaiViewHolder(View itemView) {
            super(itemView);
            autoImageSlider = itemView.findViewById(R.id.autoImageSlider);
            clickOverlay = itemView.findViewById(R.id.clickOverlay);
            location = itemView.findViewById(R.id.location);
            locationLayout = itemView.findViewById(R.id.locationLayout);
            poojaDay = itemView.findViewById(R.id.pooja_day);
            startDate = itemView.findViewById(R.id.start_date);
            startTime = itemView.findViewById(R.id.start_time);
            endDate = itemView.findViewById(R.id.end_date);
            endTime = itemView.findViewById(R.id.end_time);
            ServicesStatus = itemView.findViewById(R.id.services_status);
            status_layout = itemView.findViewById(R.id.status_layout);
            txtDescription = itemView.findViewById(R.id.txtDescription);
            txtReadMore = itemView.findViewById(R.id.txtReadMore);
            descriptionLayout = itemView.findViewById(R.id.descriptionLayout);

        }
    }
}

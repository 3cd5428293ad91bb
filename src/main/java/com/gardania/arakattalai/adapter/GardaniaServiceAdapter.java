/*
 * Turns a list of GardaniaServices records into cards in a RecyclerView, each with an image
 * slider, temple, festival and city text, an amount, a date and time, a coloured status badge and
 * a collapsible description. The slider shows the record's gallery media URLs, or a single server
 * image when the gallery is empty. Expand state lives in each record's isExpanded field. Tapping
 * the description area flips it and rebinds the row, and a post()-ed line count then decides
 * whether to truncate. Taps are forwarded to the optional TempleClickListener; the card itself
 * responds only when the record has gallery images.
 */
package com.gardania.arakattalai.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gallarex.autoimageslider.AutoImageSlider;
import com.gallarex.autoimageslider.Enums.ImageScaleType;
import com.gallarex.autoimageslider.Models.ImageSlidesModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gardania.arakattalai.R;
import com.gardania.arakattalai.config.config;
import com.gardania.arakattalai.pojo.Gallery;
import com.gardania.arakattalai.pojo.GardaniaServices;

import java.util.ArrayList;
import java.util.List;

public class GardaniaServiceAdapter extends RecyclerView.Adapter<GardaniaServiceAdapter.GardaniaServiceViewHolder> {

    /**
     * Held by reference, not copied: getItemCount follows this list's live size, and the
     * description toggle writes isExpanded on its elements.
     */
    private List<GardaniaServices> items;
    private Context context;

    /**
     * May be null; every click handler checks it before calling.
     */
    private TempleClickListener listener;

    /**
     * Implemented by the hosting screen. onTempleClick receives the record's gallery list and this
     * adapter's context, while the other two callbacks receive the whole record.
     */
    public interface TempleClickListener {
        void onTempleClick(List<Gallery> list, Context context);
        void onDonateClick(GardaniaServices templeServices);
        void onLocationClick(GardaniaServices templeServices);
    }

    public GardaniaServiceAdapter(Context context, List<GardaniaServices> items, TempleClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public GardaniaServiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies layout params, but attachToRoot is false because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.gardania_services_list, parent, false);
        return new GardaniaServiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GardaniaServiceViewHolder holder, int position) {
        GardaniaServices services = items.get(position);

        // A fresh list on every bind keeps a recycled holder from showing the previous record's
        // slides.
        ArrayList<ImageSlidesModel> imageList = new ArrayList<>();

        // One slide per gallery entry, in order, each with an empty caption, so three gallery
        // items give three slides. With no gallery, one slide is built as SERVER_ADDRESS +
        // IMAGE_PATH + getImg().
        if(!services.getGalleryList().isEmpty()){
            for (int i = 0; i < services.getGalleryList().size(); i++) {
                imageList.add(new ImageSlidesModel(services.getGalleryList().get(i).getmedia_url(), ""));
            }
        }else {
            imageList.add(new ImageSlidesModel(config.SERVER_ADDRESS+config.IMAGE_PATH+services.getImg(), ""));
        }

        holder.autoImageSlider.setImageList(imageList,ImageScaleType.FIT);

        holder.autoImageSlider.setDefaultAnimation();

        holder.templeName.setText(services.getTemple_name());
        holder.festivalName.setText(services.getFestival_name());
        holder.cityName.setText(services.getCity_name());
        // The amount is prefixed with the rupee sign, so 500 shows as "₹500".
        holder.amount.setText("₹"+services.getAmount());
        holder.ServicesDate.setText(services.getDate());
        holder.ServicesTime.setText(services.getTime());
        // Status matching below is exact and case-sensitive. A status other than the three listed
        // falls through every branch and keeps the badge background and text colour the recycled
        // view already had.
        holder.ServicesStatus.setText(services.getStatus());

        // Set background color of #Status
        if (services.getStatus().equals("Ongoing")) {
            holder.status_layout.setBackground(ContextCompat.getDrawable(context, R.drawable.status_ongoing_badge));
            holder.ServicesStatus.setTextColor(ContextCompat.getColor(context, R.color.ongoing_text_color));
        } else if (services.getStatus().equals("Upcoming")) {
            holder.status_layout.setBackground(ContextCompat.getDrawable(context, R.drawable.status_upcoming_badge));
            holder.ServicesStatus.setTextColor(ContextCompat.getColor(context, R.color.upcoming_text_color));
        } else if (services.getStatus().equals("Completed")) {
            holder.status_layout.setBackground(ContextCompat.getDrawable(context, R.drawable.status_completed_badge));
            holder.ServicesStatus.setTextColor(ContextCompat.getColor(context, R.color.completed_text_color));
        }

        // ================= DESCRIPTION =================

        String description = services.getDescription();

        // A description counts only if it is non-null, not blank after trimming, and not the
        // literal word "null" in any case. For example, "   " and "NULL" both hide the text and
        // the toggle.
        boolean hasDescription =
                description != null
                        && !description.trim().isEmpty()
                        && !description.equalsIgnoreCase("null");

        if (hasDescription) {

            // Whether Read more is shown is decided after layout, in the posted block below.
            holder.txtDescription.setVisibility(View.VISIBLE);

            holder.txtDescription.setText(description);

        } else {

            holder.txtDescription.setVisibility(View.GONE);
            holder.txtReadMore.setVisibility(View.GONE);
            holder.txtDescription.setText(""); // else the check below measures the previous item's text

        }

// The height check only works accurately if the full text can be measured
        holder.txtDescription.setMaxLines(Integer.MAX_VALUE);

        // post() runs after the view has been laid out, so getLayout reflects the full text. If no
        // layout exists yet, the toggle and max-line state are left as they are.
        holder.txtDescription.post(() -> {

            if (holder.txtDescription.getLayout() != null) {

                int lineCount = holder.txtDescription.getLayout().getLineCount();

                // More than two lines shows the toggle and collapses to two lines unless the
                // record is expanded. For example, a five-line description shows its first two
                // lines with "Read more".
                if (lineCount > 2) {

                    holder.txtReadMore.setVisibility(View.VISIBLE);

                    // Expand / Collapse state
                    if (services.isExpanded) {

                        holder.txtDescription.setMaxLines(Integer.MAX_VALUE);
                        holder.txtReadMore.setText("Read less");

                    } else {

                        holder.txtDescription.setMaxLines(2);
                        holder.txtReadMore.setText("Read more");

                    }

                } else {

                    // Two lines or fewer needs no toggle and is never truncated.
                    holder.txtReadMore.setVisibility(View.GONE);
                    holder.txtDescription.setMaxLines(Integer.MAX_VALUE);

                }
            }

        });

        // Click to toggle Read more / Read less

        holder.descriptionLayout.setOnClickListener(v -> {

            // The flag is kept on the model rather than the view, so it survives recycling.
            // notifyItemChanged rebinds the row, which re-runs the measurement with the new state,
            // using the position captured at bind time.
            services.isExpanded = !services.isExpanded;

            notifyItemChanged(position);

        });

        // Both the card and the clickOverlay view get the same handler, so a tap on either opens
        // the gallery.
        if (!services.getGalleryList().isEmpty()) {

            holder.itemView.setOnClickListener(v -> {

                if (listener != null)
                    listener.onTempleClick(
                            services.getGalleryList(),
                            context
                    );

            });

            holder.clickOverlay.setOnClickListener(v -> {

                if (listener != null)
                    listener.onTempleClick(
                            services.getGalleryList(),
                            context
                    );

            });

        } else {
            // Clear listeners left over from a recycled view
            holder.itemView.setOnClickListener(null);
            holder.clickOverlay.setOnClickListener(null);
        }

        // The Donate and temple_info handlers are set on every bind whatever the gallery state,
        // and pass the whole record to the listener.
        holder.btnDonate.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDonateClick(services);
            }
        });

        holder.temple_info.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLocationClick(services);
            }
        });

    }

    @Override
    public int getItemCount(){
        return items.size();
    }

    private String getYoutubeVideoId(String url) {

        Uri uri = Uri.parse(url);

        return uri.getQueryParameter("v");

    }

    /**
     * Looks up each child view once per inflated row, so binds touch only these cached fields.
     */
    public static class GardaniaServiceViewHolder extends RecyclerView.ViewHolder {

        AutoImageSlider autoImageSlider;
        TextView templeName, festivalName, cityName, amount, ServicesDate, ServicesTime;
        TextView ServicesStatus;

        LinearLayout status_layout, temple_info;

        MaterialButton btnDonate;

        MaterialTextView txtDescription, txtReadMore;
        RelativeLayout descriptionLayout;
        View clickOverlay;

        public GardaniaServiceViewHolder(@NonNull View itemView) {
            super(itemView);
            autoImageSlider=itemView.findViewById(R.id.autoImageSlider);
            clickOverlay = itemView.findViewById(R.id.clickOverlay);
            templeName = itemView.findViewById(R.id.temple_name);
            festivalName = itemView.findViewById(R.id.festival_name);
            cityName = itemView.findViewById(R.id.city_name);
            temple_info = itemView.findViewById(R.id.temple_info);
            amount = itemView.findViewById(R.id.amount);
            ServicesDate = itemView.findViewById(R.id.services_date);
            ServicesTime = itemView.findViewById(R.id.services_time);
            ServicesStatus = itemView.findViewById(R.id.services_status);

            txtDescription = itemView.findViewById(R.id.txtDescription);
            txtReadMore = itemView.findViewById(R.id.txtReadMore);

            descriptionLayout = itemView.findViewById(R.id.descriptionLayout);

            status_layout = itemView.findViewById(R.id.status_layout);

            btnDonate = itemView.findViewById(R.id.donateButton);
        }
    }
}

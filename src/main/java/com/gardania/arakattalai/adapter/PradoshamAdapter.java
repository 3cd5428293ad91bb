/*
 * Binds a list of Pradosham records into cards inflated from pradosham_list. Each card has an
 * image slider, an amount, a date, a colour-coded status badge, a collapsible description and a
 * donate button. PradoshamViewHolder caches the card's views once, and onBindViewHolder fills them
 * for one position and sends taps to the host's TempleClickListener. The description's expand
 * state is kept in each record's isExpanded field, so it survives view recycling, and tapping the
 * description flips it and rebinds that row.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gardania.arakattalai.R;
import com.gardania.arakattalai.config.config;
import com.gardania.arakattalai.pojo.Gallery;
import com.gardania.arakattalai.pojo.Pradosham;

import java.util.ArrayList;
import java.util.List;

public class PradoshamAdapter extends RecyclerView.Adapter<PradoshamAdapter.PradoshamViewHolder> {

    /**
     * The caller's own list, held by reference, so the host must call a notify method after
     * changing it.
     */
    private List<Pradosham> items;
    private Context context;
    private TempleClickListener listener;

    /**
     * Callbacks to the host. onTempleClick gets the record's gallery list and this adapter's
     * context when the card or its overlay is tapped. onDonateClick gets the whole record from the
     * donate button.
     */
    public interface TempleClickListener {
        void onTempleClick(List<Gallery> galleries, Context context);
        void onDonateClick(Pradosham pradosham);
    }

    public PradoshamAdapter(Context context, List<Pradosham> items, TempleClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public PradoshamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.pradosham_list, parent, false);
        return new PradoshamViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PradoshamViewHolder holder, int position) {
        Pradosham pradosham = items.get(position);

        ArrayList<ImageSlidesModel> imageList = new ArrayList<>();
        // Each gallery entry becomes one slide, built from its media URL with an empty caption.
        // With no entries, a single slide is built from the config server address, image path and
        // PRADOSHA_IMG, so the slider always gets at least one image. For example, three gallery
        // items give three slides.
        if (!pradosham.getGalleryList().isEmpty()) {
            for (int i=0; i < pradosham.getGalleryList().size(); i++) {
                imageList.add(new ImageSlidesModel(pradosham.getGalleryList().get(i).getmedia_url(),""));
            }
        } else {
            imageList.add(new ImageSlidesModel(config.SERVER_ADDRESS + config.IMAGE_PATH +config.PRADOSHA_IMG,""));
        }
        holder.autoImageSlider.setImageList(imageList, ImageScaleType.FIT);
        holder.autoImageSlider.setDefaultAnimation();
        holder.amount.setText("₹" + pradosham.getAmount());
        holder.ServicesDate.setText(pradosham.getDate());
        holder.ServicesStatus.setText(pradosham.getStatus());
        // Matching is exact and case-sensitive. A status other than Ongoing, Upcoming or Completed
        // leaves the badge background and text colour unchanged.
        if (pradosham.getStatus().equals("Ongoing")) {
            holder.status_layout.setBackground(ContextCompat.getDrawable(context,R.drawable.status_ongoing_badge));
            holder.ServicesStatus.setTextColor(ContextCompat.getColor(context,R.color.ongoing_text_color));
        } else if (pradosham.getStatus().equals("Upcoming")) {
            holder.status_layout.setBackground(ContextCompat.getDrawable(context,R.drawable.status_upcoming_badge));
            holder.ServicesStatus.setTextColor(ContextCompat.getColor(context,R.color.upcoming_text_color));
        } else if (pradosham.getStatus().equals("Completed")) {
            holder.status_layout.setBackground(ContextCompat.getDrawable(context,R.drawable.status_completed_badge));
            holder.ServicesStatus.setTextColor(ContextCompat.getColor(context,R.color.completed_text_color));
        }

        // === Description handling ===
        // Set description text if available and initialize states
        String fullDesc = pradosham.getDescription();

        // A null value, a blank value or the literal text null in any case all count as no
        // description.
        if (fullDesc != null && !fullDesc.trim().isEmpty() && !fullDesc.equalsIgnoreCase("null")) {
            holder.txtDescription.setVisibility(View.VISIBLE);
            holder.txtDescription.setText(fullDesc);
        } else {
            holder.txtDescription.setVisibility(View.GONE);
            holder.txtReadMore.setVisibility(View.GONE);
            holder.txtDescription.setText(""); // else the check below measures the previous item's text
        }
        holder.txtDescription.setMaxLines(Integer.MAX_VALUE); // start with full first
        // Posted so it runs after the next layout pass, when getLayout reflects the text just set
        // at unlimited height. If there is still no layout, the views keep their current state.
        holder.txtDescription.post(() -> {
            if (holder.txtDescription.getLayout() != null) {
                int totalLines = holder.txtDescription.getLayout().getLineCount();
                // Only text longer than two lines needs the toggle. For example, five measured
                // lines with isExpanded false show two lines and Read more, while two lines or
                // fewer hide the toggle.
                if (totalLines > 2) {
                    holder.txtReadMore.setVisibility(View.VISIBLE);
                    if (pradosham.isExpanded) {
                        holder.txtDescription.setMaxLines(Integer.MAX_VALUE);
                        holder.txtReadMore.setText("Read less");
                    } else {
                        holder.txtDescription.setMaxLines(2);
                        holder.txtReadMore.setText("Read more");
                    }
                } else {
                    holder.txtReadMore.setVisibility(View.GONE);
                    holder.txtDescription.setMaxLines(Integer.MAX_VALUE);
                }
            }
        });

        // Toggle read more/less
        holder.descriptionLayout.setOnClickListener(v -> {
            // The flag is stored on the record, not the holder. notifyItemChanged then rebinds
            // this row, and the posted step above applies the new line limit.
            pradosham.isExpanded = !pradosham.isExpanded;
            notifyItemChanged(position);
        });
        // Gallery taps are wired only when gallery entries exist. A card showing only the fallback
        // image has no tap action.
        if (!pradosham.getGalleryList().isEmpty()) {
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onTempleClick(pradosham.getGalleryList(),context);
                }
            });

            holder.clickOverlay.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onTempleClick(pradosham.getGalleryList(),context);
                }
            });
        } else {
            // Clear listeners left over from a recycled view
            holder.itemView.setOnClickListener(null);
            holder.clickOverlay.setOnClickListener(null);
        }

        // Rewired on every bind so the lambda captures the record now shown in this recycled
        // holder.
        holder.btnDonate.setOnClickListener(v -> {
            if (listener != null) {
               listener.onDonateClick(pradosham);
            }
        });


    }

    @Override
    public int getItemCount() { return items.size(); }

    /**
     * Looks up each child view once per inflated card. Every ID here must exist in pradosham_list,
     * or findViewById returns null.
     */
    public static class PradoshamViewHolder extends RecyclerView.ViewHolder {
        AutoImageSlider autoImageSlider;
        TextView amount, ServicesDate, ServicesStatus;
        MaterialButton btnDonate;
        View clickOverlay;
        LinearLayout status_layout;
        MaterialTextView txtDescription, txtReadMore;
        RelativeLayout descriptionLayout;

        public PradoshamViewHolder(View itemView) {
            super(itemView);
            autoImageSlider   = itemView.findViewById(R.id.autoImageSlider);
            clickOverlay = itemView.findViewById(R.id.clickOverlay);
            amount          = itemView.findViewById(R.id.amount);
            ServicesDate   = itemView.findViewById(R.id.services_date);
            ServicesStatus = itemView.findViewById(R.id.services_status);
            txtDescription = itemView.findViewById(R.id.txtDescription);
            txtReadMore = itemView.findViewById(R.id.txtReadMore);
            descriptionLayout = itemView.findViewById(R.id.descriptionLayout);
            status_layout = itemView.findViewById(R.id.status_layout);
            btnDonate = itemView.findViewById(R.id.donateButton);
        }
    }
}

/*
 * Binds Yaathirai items to yaathirai_list cards and hands clicks back to a YaathiraiClickListener.
 * Each bind fills an image slider from the item's gallery, or from one server image when the
 * gallery is empty. It then fills the dates and times, shows either a days-left badge or a status
 * badge depending on days_left, and shows a join-status badge and decides on the pay button when
 * the user has joined. The description is collapsed to two lines with a Read more toggle. That
 * toggle works only after the view has been laid out, reading the isExpanded flag stored on the
 * item and rebinding the row when the flag changes. Clicks on the card, book and pay buttons go to
 * the listener.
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
import com.gardania.arakattalai.pojo.Yaathirai;

import java.util.ArrayList;
import java.util.List;

public class YaathiraiAdapter extends RecyclerView.Adapter<YaathiraiAdapter.YaathiraiViewHolder> {

    private Context context;
    private List<Yaathirai> items;
    private YaathiraiClickListener listener;

    public YaathiraiAdapter(Context context, List<Yaathirai> items, YaathiraiClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public YaathiraiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.yaathirai_list, parent, false);
        return new YaathiraiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull YaathiraiViewHolder holder, int position) {
        Yaathirai item = items.get(position);

        // -------------------- IMAGE SLIDER --------------------
        ArrayList<ImageSlidesModel> imageSlidesList = new ArrayList<>();

        // getGalleryList must be non-null. Each gallery entry becomes one slide from its media URL
        // with an empty caption. With no gallery, a single slide is built from
        // config.SERVER_ADDRESS, then config.IMAGE_PATH, then getImg, so an image name "a.jpg" is
        // appended directly after the two config strings.
        if (!item.getGalleryList().isEmpty()) {
            for (int i = 0; i < item.getGalleryList().size(); i++) {
                imageSlidesList.add(
                        new ImageSlidesModel(item.getGalleryList().get(i).getmedia_url(), "")
                );
            }
        } else {
            imageSlidesList.add(
                    new ImageSlidesModel(config.SERVER_ADDRESS + config.IMAGE_PATH + item.getImg(), "")
            );
        }

        // A new slide list is built on every bind, so a recycled card shows only this item's
        // images.
        holder.autoImageSlider.setImageList(imageSlidesList, ImageScaleType.FIT);

        holder.autoImageSlider.setDefaultAnimation();

        holder.title.setText(item.getTitle());
        holder.amount.setText("₹"+item.getAmount());

        holder.startDate.setText(item.getStart_date());
        holder.startTime.setText(item.getStart_time());
        holder.endDate.setText(item.getEnd_date());
        holder.endTime.setText(item.getEnd_time());
        // String.valueOf is needed because TextView.setText(int) would treat the number as a
        // string resource id.
        holder.noOfDays.setText(String.valueOf(item.getNo_of_days()));

        holder.paymentLastDate.setText(item.getPayment_last_date());

        holder.daysLeft.setText(String.valueOf(item.getDays_left()));

        // Hidden by default; only the join_check branch below shows it again.
        holder.joinStatusLayout.setVisibility(View.GONE);
        // Shown as the layout has it, and hidden below for a paid or rejected booking.
        holder.payButton.setVisibility(View.VISIBLE);

        // A count of exactly 0 swaps the days-left badge and book button for the status badge. Any
        // other value, negative included, takes the else branch.
        if (item.getDays_left()==0) {
            holder.bookButton.setVisibility(View.GONE);
            holder.payment_days_layout.setVisibility(View.GONE);
            holder.status_layout.setVisibility(View.VISIBLE);
        } else {
            holder.bookButton.setVisibility(View.VISIBLE);
            holder.payment_days_layout.setVisibility(View.VISIBLE);
            holder.status_layout.setVisibility(View.GONE);

            // More than 3 days gets the ongoing colors, and 3 or fewer get the warning colors: 4
            // is ongoing, 3 is warning, and -1 is warning.
            if (item.getDays_left() > 3) {
                holder.payment_days_layout.setBackground(ContextCompat.getDrawable(context, R.drawable.status_ongoing_badge));
                holder.daysLeft.setTextColor(ContextCompat.getColor(context, R.color.ongoing_text_color));
                holder.daysLeftTxt.setTextColor(ContextCompat.getColor(context, R.color.ongoing_text_color));
            } else {
                holder.payment_days_layout.setBackground(ContextCompat.getDrawable(context, R.drawable.status_warning_badge));
                holder.daysLeft.setTextColor(ContextCompat.getColor(context, R.color.warning_text_color));
                holder.daysLeftTxt.setTextColor(ContextCompat.getColor(context, R.color.warning_text_color));
            }
        }

        // Text and colors are set even when status_layout is hidden. A status other than Active,
        // Closed or Completed keeps the card's existing background and text color. getStatus must
        // be non-null.
        holder.ServicesStatus.setText(item.getStatus());
        if (item.getStatus().equals("Active")) {
            holder.status_layout.setBackground(ContextCompat.getDrawable(context, R.drawable.status_ongoing_badge));
            holder.ServicesStatus.setTextColor(ContextCompat.getColor(context, R.color.ongoing_text_color));
        } else if (item.getStatus().equals("Closed")) {
            holder.status_layout.setBackground(ContextCompat.getDrawable(context, R.drawable.status_upcoming_badge));
            holder.ServicesStatus.setTextColor(ContextCompat.getColor(context, R.color.upcoming_text_color));
        } else if (item.getStatus().equals("Completed")) {
            holder.status_layout.setBackground(ContextCompat.getDrawable(context, R.drawable.status_completed_badge));
            holder.ServicesStatus.setTextColor(ContextCompat.getColor(context, R.color.completed_text_color));
        }


        // A joined item hides the book button even while days remain. When join_check is false,
        // the pay button stays visible as set above.
        if (item.getJoin_check()) {
            holder.bookButton.setVisibility(View.GONE);
            holder.joinStatusLayout.setVisibility(View.VISIBLE);

            // Join status is compared against lowercase values, case-sensitively. Anything other
            // than pending, confirmed or paid shows the rejected message, and hides payButton as paid
            // does.
            if (item.getJoin_status().equals("pending")) {
                // getJoin_status must be non-null, since equals is called on it.
                holder.joinStatusLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.status_upcoming_badge));
                holder.joinStatus.setTextColor(ContextCompat.getColor(context, R.color.upcoming_text_color));
                holder.joinStatus.setText(context.getString(R.string.msg_book_pending));
            } else if (item.getJoin_status().equals("confirmed")) {
                holder.joinStatusLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.status_warning_badge));
                holder.joinStatus.setTextColor(ContextCompat.getColor(context, R.color.warning_text_color));
                holder.joinStatus.setText(context.getString(R.string.msg_book_waiting_for_pay));
            } else if (item.getJoin_status().equals("paid")) {
                holder.payButton.setVisibility(View.GONE);
                holder.joinStatusLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.status_ongoing_badge));
                holder.joinStatus.setTextColor(ContextCompat.getColor(context, R.color.ongoing_text_color));
                holder.joinStatus.setText(context.getString(R.string.msg_book_booked));
            } else {
                holder.payButton.setVisibility(View.GONE);
                holder.joinStatusLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.status_completed_badge));
                holder.joinStatus.setTextColor(ContextCompat.getColor(context, R.color.completed_text_color));
                holder.joinStatus.setText(context.getString(R.string.msg_book_rejected));
            }
        }

        // Besides null and blank text, the literal word "null" in any case counts as no
        // description.
        String desc = item.getDescription();

        // Hide completely if null/empty
        if (desc == null || desc.trim().isEmpty() || desc.equalsIgnoreCase("null")) {
            holder.txtDescription.setVisibility(View.GONE);
            holder.txtReadMore.setVisibility(View.GONE);
            holder.txtDescription.setText(""); // else the check below measures the previous item's text

        } else {
            holder.txtDescription.setVisibility(View.VISIBLE);
            holder.txtDescription.setText(desc);
        }

        // Default state (no "Read more" visible yet)
        holder.txtDescription.setMaxLines(Integer.MAX_VALUE);

        // Wait for layout measurement
        holder.txtDescription.post(() -> {
            // Runs after the TextView has been laid out, because getLayout is null before then and
            // the line count is unknown. If it is still null, nothing here changes. The count is
            // taken while maxLines is unlimited, so it is the full length: a 5-line text shows
            // Read more and is cut to 2 lines unless isExpanded is set.
            android.text.Layout layout = holder.txtDescription.getLayout();
            if (layout != null) {
                int lineCount = layout.getLineCount();

                if (lineCount > 2) {
                    holder.txtReadMore.setVisibility(View.VISIBLE);

                    // Apply expanded / collapsed state
                    if (item.isExpanded) {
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

// Toggle on click
        holder.descriptionLayout.setOnClickListener(v -> {
            // The flag lives on the item, so it survives recycling. notifyItemChanged rebinds this
            // row, and that rebind runs the measurement above, which applies the new maxLines and
            // label.
            item.isExpanded = !item.isExpanded;
            notifyItemChanged(position);
        });

        // The card and the overlay on top of it both open the gallery, and both pass the adapter's
        // context along with the list.
        if (!item.getGalleryList().isEmpty()) {
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) listener.onTempleClick(item.getGalleryList(),context);
            });

            holder.clickOverlay.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onTempleClick(item.getGalleryList(), context);
                }
            });
        } else {
            // Clear listeners left over from a recycled view
            holder.itemView.setOnClickListener(null);
            // With an empty gallery neither the card nor the overlay reacts to taps.
            holder.clickOverlay.setOnClickListener(null);
        }

        // Both buttons get fresh listeners on every bind, bound to this item. A null listener
        // turns the clicks into no-ops.
        holder.bookButton.setOnClickListener(v -> {
            if (listener != null) listener.onBookClick(item);
        });

        holder.payButton.setOnClickListener(v -> {
            if (listener != null) listener.onPayClick(item);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private String getYoutubeVideoId(String url) {
        Uri uri = Uri.parse(url);
        return uri.getQueryParameter("v");
    }

    /* ================= VIEW HOLDER ================= */

    public static class YaathiraiViewHolder extends RecyclerView.ViewHolder {

        /**
         * The overlay covers the slider so that a tap on the images reaches the card's click
         * handling.
         */
        AutoImageSlider autoImageSlider;
        View clickOverlay;

        TextView title, amount, startDate, startTime, endDate, endTime, noOfDays, paymentLastDate,daysLeft, daysLeftTxt, ServicesStatus, joinStatus;
        LinearLayout status_layout, joinStatusLayout, payment_days_layout;
        MaterialTextView txtDescription, txtReadMore;
        RelativeLayout descriptionLayout;
        MaterialButton bookButton, payButton;

        public YaathiraiViewHolder(@NonNull View itemView) {
            super(itemView);

            // ImageSlider
            autoImageSlider = itemView.findViewById(R.id.autoImageSlider);

            clickOverlay = itemView.findViewById(R.id.clickOverlay);

            title = itemView.findViewById(R.id.title);
            amount = itemView.findViewById(R.id.amount);
            startDate = itemView.findViewById(R.id.start_date);
            startTime = itemView.findViewById(R.id.start_time);
            endDate = itemView.findViewById(R.id.end_date);
            endTime = itemView.findViewById(R.id.end_time);
            noOfDays = itemView.findViewById(R.id.no_of_days);
            paymentLastDate = itemView.findViewById(R.id.payment_last_date);
            daysLeft = itemView.findViewById(R.id.days_left);
            daysLeftTxt = itemView.findViewById(R.id.days_left_txt);
            ServicesStatus = itemView.findViewById(R.id.services_status);
            status_layout = itemView.findViewById(R.id.status_layout);
            txtDescription = itemView.findViewById(R.id.txtDescription);
            txtReadMore = itemView.findViewById(R.id.txtReadMore);
            descriptionLayout = itemView.findViewById(R.id.descriptionLayout);
            joinStatus = itemView.findViewById(R.id.join_status);
            joinStatusLayout = itemView.findViewById(R.id.join_status_layout);
            payment_days_layout =itemView.findViewById(R.id.payment_days_layout);
            bookButton = itemView.findViewById(R.id.bookButton);
            payButton = itemView.findViewById(R.id.payButton);
        }
    }

    /* ================= CALLBACK ================= */

    public interface YaathiraiClickListener {
        /**
         * Called with the item's gallery list and the adapter's context, only for items whose
         * gallery is non-empty.
         */
        void onTempleClick(List<Gallery> galleryList, Context context);
        /**
         * Called with the tapped item; the book button is shown only while days_left is not 0 and
         * the user has not joined.
         */
        void onBookClick(Yaathirai item);
        /**
         * Called with the tapped item; the pay button is hidden once the join status is paid or
         * any other status besides pending or confirmed.
         */
        void onPayClick(Yaathirai item);
    }
}

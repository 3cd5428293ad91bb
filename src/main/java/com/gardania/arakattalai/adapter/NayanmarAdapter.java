/*
 * Turns a list of Nayanmar records into cards with an image slider, name, pooja day, start and end
 * date and time, a coloured status badge, and an HTML description shown in a WebView. The
 * description is wrapped in a small page whose CSS colours come from the card resources. The
 * WebView is held at a fixed 30dp height unless the record is expanded. When the page finishes
 * loading, JavaScript reads document.body.scrollHeight to decide whether Read more appears. The
 * toggle flips the record's isExpanded flag and rebinds the row, and card taps pass the gallery
 * list to the optional OnItemClickListener only when a gallery exists.
 */
package com.gardania.arakattalai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
import com.gardania.arakattalai.pojo.Nayanmar;

import java.util.ArrayList;
import java.util.List;

public class NayanmarAdapter extends RecyclerView.Adapter<NayanmarAdapter.NayanmarViewHolder> {

    /**
     * Held by reference. getItemCount follows its size, and the Read more toggle writes isExpanded
     * on its elements.
     */
    private List<Nayanmar> items;
    private Context context;

    /**
     * May be null; both tap handlers check it before calling.
     */
    private OnItemClickListener listener;

    /**
     * The single callback receives the tapped record's gallery list and this adapter's context.
     */
    public interface OnItemClickListener {
        void onItemClick(List<Gallery> list, Context context);
    }

    public NayanmarAdapter(Context context, List<Nayanmar> items, OnItemClickListener listener){
        this.context = context;
        this.items = items;
        this.listener = listener;

    }

    @NonNull
    @Override
    public NayanmarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies layout params, but attachToRoot is false because RecyclerView
        // attaches the row itself.
        View view= LayoutInflater.from(context).inflate(R.layout.nayanmar_list,parent,false);
        return new NayanmarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NayanmarViewHolder holder, int position) {
        Nayanmar nayanmar = items.get(position);

        // Rebuilt on every bind so a recycled holder never keeps the previous record's slides.
        ArrayList<ImageSlidesModel> imageList = new ArrayList<>();

        // One slide per gallery media URL, in order. An empty gallery gives a single slide from
        // SERVER_ADDRESS + IMAGE_PATH + getImg().
        if(!nayanmar.getGalleryList().isEmpty()){
            for (int i = 0; i < nayanmar.getGalleryList().size(); i++) {
                imageList.add(new ImageSlidesModel(nayanmar.getGalleryList().get(i).getmedia_url(), ""));
            }
        }else {
            imageList.add(new ImageSlidesModel(config.SERVER_ADDRESS+config.IMAGE_PATH+nayanmar.getImg(), ""));
        }

        holder.autoImageSlider.setImageList(imageList,ImageScaleType.FIT);

        holder.autoImageSlider.setDefaultAnimation();

        holder.name.setText(nayanmar.getName());
        holder.poojaDay.setText(nayanmar.getPooja_day());
        holder.startDate.setText(nayanmar.getStart_date());
        holder.startTime.setText(nayanmar.getStart_time());
        holder.endDate.setText(nayanmar.getEnd_date());
        holder.endTime.setText(nayanmar.getEnd_time());
        // Status matching is exact and case-sensitive. Any other value skips all three branches
        // and leaves the badge colours the recycled view already had.
        holder.ServicesStatus.setText(nayanmar.getStatus());

        // Set background color of #Status
        if (nayanmar.getStatus().equals("Ongoing")) {
            holder.status_layout.setBackground(ContextCompat.getDrawable(context, R.drawable.status_ongoing_badge));
            holder.ServicesStatus.setTextColor(ContextCompat.getColor(context, R.color.ongoing_text_color));
        } else if (nayanmar.getStatus().equals("Upcoming")) {
            holder.status_layout.setBackground(ContextCompat.getDrawable(context, R.drawable.status_upcoming_badge));
            holder.ServicesStatus.setTextColor(ContextCompat.getColor(context, R.color.upcoming_text_color));
        } else if (nayanmar.getStatus().equals("Completed")) {
            holder.status_layout.setBackground(ContextCompat.getDrawable(context, R.drawable.status_completed_badge));
            holder.ServicesStatus.setTextColor(ContextCompat.getColor(context, R.color.completed_text_color));
        }

        // ================= HTML DESCRIPTION =================

        // 1. Fetch the card colors from the resources
        int cardBackgroundColor = ContextCompat.getColor(context, R.color.card_bg);
        int primaryTextColor = ContextCompat.getColor(context, R.color.card_primary_text);

        // 2. Convert Android integer colors into HTML-friendly Hex Strings (strips out alpha channel with & 0xFFFFFF)
        String bgColorHex = String.format("#%06X", (0xFFFFFF & cardBackgroundColor));
        // For example, 0xFF1A2B3C becomes "#1A2B3C". %06X zero-pads, so 0xFF0000FF becomes
        // "#0000FF" rather than "#FF".
        String textColorHex = String.format("#%06X", (0xFFFFFF & primaryTextColor));

        // 3. Inject these colors into the CSS
        String htmlData = "<html><head><style>" +
                "body{" +
                "margin:0;" +
                "padding:0;" +
                "background-color:" + bgColorHex + ";" +
                "color:" + textColorHex + ";" +
                "}" +
                "img{max-width:100%;height:auto;}" +
                "</style></head><body>" +
                nayanmar.getDescription() +
                "</body></html>";

        // The description HTML is inserted into the body unchanged. Zero body margin and padding
        // make scrollHeight measure content only, and the img rule keeps images within the view's
        // width. The toggle starts hidden on every bind, so a recycled row shows no stale Read
        // more before the new page is measured.
        holder.txtReadMore.setVisibility(View.GONE);

        // JavaScript is needed to measure the content height below
        holder.webviewDescription.getSettings().setJavaScriptEnabled(true);

        // Scroll bars are off because the collapsed view clips the page to a fixed height instead
        // of scrolling it.
        holder.webviewDescription.setVerticalScrollBarEnabled(false);
        holder.webviewDescription.setHorizontalScrollBarEnabled(false);

        // Load HTML
        holder.webviewDescription.loadDataWithBaseURL(
                null,
                htmlData,
                "text/html",
                "UTF-8",
                null
        );

        // Set collapsed height

        int collapsedHeight =
                (int) (30 * context.getResources()
                        .getDisplayMetrics().density);

        // collapsedHeight is 30dp in pixels, for example 60px at density 2.0 or 90px at 3.0. The
        // existing layout params are edited in place and then set back.
        ViewGroup.LayoutParams webParams = holder.webviewDescription.getLayoutParams();

        // WRAP_CONTENT lets the WebView grow to the full page, while the collapsed state clips it
        // to collapsedHeight.
        if (nayanmar.isExpanded) {
            webParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.txtReadMore.setText("Read less");
        } else {
            webParams.height = collapsedHeight;
            holder.txtReadMore.setText("Read more");
        }

        // Setting the params again requests a new layout, so the changed height takes effect.
        holder.webviewDescription.setLayoutParams(webParams);

// Check if content height > collapsed height

        holder.webviewDescription.setWebViewClient(new WebViewClient() {
            // A new client is set on every bind and replaces the previous one, so this callback
            // measures the page loaded for this binding and updates this holder's toggle.
            @Override
            public void onPageFinished(WebView view, String url) {
                // evaluateJavascript delivers the result as a JSON string, which is why quote
                // characters are stripped before parsing.
                view.evaluateJavascript(
                        "(function() { return document.body.scrollHeight; })();",
                        value -> {
                            try {
                                // At density 2.0, a value of "120" gives 240px, which exceeds 60,
                                // so Read more is shown. A value of "25" gives 50px, so it stays
                                // hidden.
                                int contentHeight = Integer.parseInt(value.replace("\"", ""));

                                // Strictly greater: content exactly as tall as the collapsed
                                // height gets no Read more. scrollHeight is in CSS pixels (dp).
                                if ((int) (contentHeight * context.getResources().getDisplayMetrics().density) > collapsedHeight) {
                                    holder.txtReadMore.setVisibility(View.VISIBLE);
                                } else {
                                    holder.txtReadMore.setVisibility(View.GONE);
                                }

                            } catch (Exception e) {
                                // A value that does not parse as an integer lands here and leaves
                                // the toggle hidden.
                                holder.txtReadMore.setVisibility(View.GONE);
                            }
                        }
                );
            }
        });

// Toggle read more

        holder.txtReadMore.setOnClickListener(v -> {
            // The holder's position is read at click time rather than taken from the bind, so the
            // correct record is flipped after inserts or removals. NO_POSITION, meaning the holder
            // is no longer bound, is ignored.
            int pos = holder.getAdapterPosition();

            if (pos != RecyclerView.NO_POSITION) {
                items.get(pos).isExpanded = !items.get(pos).isExpanded;
                // The rebind reloads the HTML and applies the new height and label.
                notifyItemChanged(pos);
            }
        });

        // Only records with gallery images make the card and the clickOverlay tappable.
        if (!nayanmar.getGalleryList().isEmpty()) {

            holder.itemView.setOnClickListener(v -> {

                if (listener != null)
                    listener.onItemClick(
                            nayanmar.getGalleryList(),
                            context
                    );

            });

            holder.clickOverlay.setOnClickListener(v -> {

                if (listener != null)
                    listener.onItemClick(
                            nayanmar.getGalleryList(),
                            context
                    );

            });

        } else {
            // Clear listeners left over from a recycled view
            holder.itemView.setOnClickListener(null);
            holder.clickOverlay.setOnClickListener(null);
        }

    }

    @Override
    public int getItemCount(){
        return items.size();
    }

    /**
     * Looks up each child view once per inflated row, so binds only use these cached fields.
     */
    public static class NayanmarViewHolder extends RecyclerView.ViewHolder {

        AutoImageSlider autoImageSlider;
        TextView name,poojaDay, startDate, startTime, endDate, endTime, ServicesStatus;
        LinearLayout status_layout;

        WebView webviewDescription;

        MaterialTextView txtReadMore;
        RelativeLayout descriptionLayout;
        View clickOverlay;
        MaterialButton btnLocation;

        public NayanmarViewHolder(@NonNull View itemView) {
            super(itemView);
            autoImageSlider=itemView.findViewById(R.id.autoImageSlider);
            clickOverlay = itemView.findViewById(R.id.clickOverlay);
            name = itemView.findViewById(R.id.name);
            poojaDay = itemView.findViewById(R.id.pooja_day);
            startDate = itemView.findViewById(R.id.start_date);
            startTime = itemView.findViewById(R.id.start_time);
            endDate = itemView.findViewById(R.id.end_date);
            endTime = itemView.findViewById(R.id.end_time);
            ServicesStatus = itemView.findViewById(R.id.services_status);
            status_layout = itemView.findViewById(R.id.status_layout);

            webviewDescription = itemView.findViewById(R.id.webviewDescription);
            txtReadMore = itemView.findViewById(R.id.txtReadMore);
            descriptionLayout = itemView.findViewById(R.id.descriptionLayout);
        }
    }
}

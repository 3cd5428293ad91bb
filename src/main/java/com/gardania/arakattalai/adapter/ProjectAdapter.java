/*
 * Binds Project records into cards from project_list. Each card shows an image slider, title,
 * temple and city, amount, start and end date and time, a day count, a colour-coded status badge,
 * a join control, a collapsible description and a donate button. onBindViewHolder first hides the
 * join controls, then lets the status and join_check decide which to show. The description's
 * expand state is kept in each Project's isExpanded field, so it survives recycling. Gallery,
 * donate, join and location taps go to the host's TempleClickListener.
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
import com.gardania.arakattalai.pojo.Project;

import java.util.ArrayList;
import java.util.List;

public class ProjectAdapter extends RecyclerView.Adapter<ProjectAdapter.ProjectViewHolder> {

    /**
     * Held by reference from the caller; no copy is made.
     */
    private List<Project> items;
    private Context context;
    private TempleClickListener listener;

    /**
     * Host callbacks. onTempleClick gets the gallery list and context, and the others get the
     * tapped Project.
     */
    public interface TempleClickListener {
        void onTempleClick(List<Gallery> galleries, Context context);
        void onDonateClick(Project project);
        void onJoinClick(Project project);
        void onLocationClick(Project project);
    }

    public ProjectAdapter(Context context, List<Project> items, TempleClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.project_list, parent, false);
        return new ProjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProjectViewHolder holder, int position) {
        Project project = items.get(position);

        ArrayList<ImageSlidesModel> imageList = new ArrayList<>();
        // One slide is built per gallery entry from its media URL. With no entries, a single slide
        // is built from the server address, the image path and the project's own getImg value, so
        // the slider always has at least one image.
        if (!project.getGalleryList().isEmpty()) {
            for (int i=0; i < project.getGalleryList().size(); i++) {
                imageList.add(new ImageSlidesModel(project.getGalleryList().get(i).getmedia_url(),""));
            }
        } else {
            imageList.add(new ImageSlidesModel(config.SERVER_ADDRESS + config.IMAGE_PATH +project.getImg(),""));
        }
        holder.autoImageSlider.setImageList(imageList, ImageScaleType.FIT);
        holder.autoImageSlider.setDefaultAnimation();
        holder.title.setText(project.getTitle());
        holder.templeName.setText(project.getTemple_name());
        holder.cityName.setText(project.getCity_name());
        // The rupee sign is joined to getAmount's string form, so 1500 becomes ₹1500.
        holder.amount.setText("₹" + project.getAmount());
        holder.startDate.setText(project.getStart_date());
        holder.startTime.setText(project.getStart_time());
        holder.endDate.setText(project.getEnd_date());
        holder.endTime.setText(project.getEnd_time());
        holder.noOfDays.setText(String.valueOf(project.getNo_of_days()));
        holder.ServicesStatus.setText(project.getStatus());

        // Both join controls are hidden on every bind, so a recycled card does not keep the
        // previous project's join state. The branches below show again only what this project
        // needs.
        holder.joinButton.setVisibility(View.GONE);
        holder.joinStatusLayout.setVisibility(View.GONE);

        // Matching is exact and case-sensitive. Only Upcoming offers the Join button, and any
        // other unlisted status leaves the badge styling unchanged.
        if (project.getStatus().equals("Ongoing")) {
            holder.status_layout.setBackground(ContextCompat.getDrawable(context,R.drawable.status_ongoing_badge));
            holder.ServicesStatus.setTextColor(ContextCompat.getColor(context,R.color.ongoing_text_color));
        } else if (project.getStatus().equals("Upcoming")) {
            holder.joinButton.setVisibility(View.VISIBLE);
            holder.status_layout.setBackground(ContextCompat.getDrawable(context,R.drawable.status_upcoming_badge));
            holder.ServicesStatus.setTextColor(ContextCompat.getColor(context,R.color.upcoming_text_color));
        } else if (project.getStatus().equals("Completed")) {
            holder.status_layout.setBackground(ContextCompat.getDrawable(context,R.drawable.status_completed_badge));
            holder.ServicesStatus.setTextColor(ContextCompat.getColor(context,R.color.completed_text_color));
        }

        // join_check overrides the status: the join button is hidden even for Upcoming, and the
        // join status pill is shown instead. pending uses the upcoming colours and confirmed uses
        // the ongoing colours. Any other value falls to the rejected message with the completed
        // colours.
        if (project.getJoin_check()) {
            holder.joinButton.setVisibility(View.GONE);
            holder.joinStatusLayout.setVisibility(View.VISIBLE);
            if (project.getJoin_status().equals("pending")) {
                holder.joinStatusLayout.setBackground(ContextCompat.getDrawable(context,R.drawable.status_upcoming_badge));
                holder.joinStatus.setTextColor(ContextCompat.getColor(context,R.color.upcoming_text_color));
                holder.joinStatus.setText(context.getString(R.string.msg_book_pending));
            } else if (project.getJoin_status().equals("confirmed")) {
                holder.joinStatusLayout.setBackground(ContextCompat.getDrawable(context,R.drawable.status_ongoing_badge));
                holder.joinStatus.setTextColor(ContextCompat.getColor(context,R.color.ongoing_text_color));
                holder.joinStatus.setText(context.getString(R.string.msg_book_joined));
            } else {
                holder.joinStatusLayout.setBackground(ContextCompat.getDrawable(context,R.drawable.status_completed_badge));
                holder.joinStatus.setTextColor(ContextCompat.getColor(context,R.color.completed_text_color));
                holder.joinStatus.setText(context.getString(R.string.msg_book_rejected));
            }
        }

        // === Description handling ===
        // Set description text if available and initialize states
        String fullDesc = project.getDescription();
        // A null value, a blank value or the literal text null in any case counts as no
        // description, and both the text and the toggle are hidden.
        if (fullDesc != null && !fullDesc.trim().isEmpty() && !fullDesc.equalsIgnoreCase("null")) {
            holder.txtDescription.setVisibility(View.VISIBLE);
            holder.txtDescription.setText(fullDesc);
        } else {
            holder.txtDescription.setVisibility(View.GONE);
            holder.txtReadMore.setVisibility(View.GONE);
            holder.txtDescription.setText(""); // else the check below measures the previous item's text
        }
        holder.txtDescription.setMaxLines(Integer.MAX_VALUE); // start with full first
        // Posted so it runs after layout, when the line count reflects the full text set above. If
        // there is no layout yet, the views stay as they are.
        holder.txtDescription.post(() -> {
            if (holder.txtDescription.getLayout() != null) {
                int totalLines = holder.txtDescription.getLayout().getLineCount();
                // Only text longer than two lines shows the toggle. Collapsed text is clamped to
                // two lines with Read more, and expanded text stays unlimited with Read less. For
                // example, four measured lines with isExpanded false show two lines, while exactly
                // two lines hide the toggle.
                if (totalLines > 2) {
                    holder.txtReadMore.setVisibility(View.VISIBLE);
                    if (project.isExpanded) {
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
            // The flag lives on the Project, so it survives recycling. notifyItemChanged rebinds
            // this row, and the posted step above applies the new limit.
            project.isExpanded = !project.isExpanded;
            notifyItemChanged(position);
        });

        // Gallery taps are wired only when the project has gallery entries. With only the fallback
        // image, the card and the overlay have no tap action.
        if (!project.getGalleryList().isEmpty()) {
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onTempleClick(project.getGalleryList(),context);
                }
            });

            holder.clickOverlay.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onTempleClick(project.getGalleryList(),context);
                }
            });
        } else {
            // Clear listeners left over from a recycled view
            holder.itemView.setOnClickListener(null);
            holder.clickOverlay.setOnClickListener(null);
        }

        // Set whatever the button's visibility. It can only fire while the Upcoming branch has
        // shown the button and join_check has not hidden it again.
        holder.joinButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onJoinClick(project);
            }
        });

        holder.btnDonate.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDonateClick(project);
            }
        });

        // A tap on the temple_info block reports the project through onLocationClick.
        holder.temple_info.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLocationClick(project);
            }
        });
    }

    @Override
    public int getItemCount() { return items.size(); }


    /**
     * Caches every child view of project_list once per inflated card. Each ID looked up here must
     * exist in that layout, or the field is null and binding fails.
     */
    public static class ProjectViewHolder extends RecyclerView.ViewHolder {
        AutoImageSlider autoImageSlider;
        TextView title, templeName, cityName, amount, startDate, startTime, endDate, endTime, noOfDays, joinStatus, ServicesStatus;
        LinearLayout joinStatusLayout;
        LinearLayout status_layout;
        LinearLayout temple_info;
        MaterialButton joinButton;
        MaterialButton btnDonate;
        MaterialTextView txtDescription, txtReadMore;
        RelativeLayout descriptionLayout;
        View clickOverlay;

        public ProjectViewHolder(View itemView) {
            super(itemView);
            autoImageSlider   = itemView.findViewById(R.id.autoImageSlider);
            clickOverlay   = itemView.findViewById(R.id.clickOverlay);
            title       = itemView.findViewById(R.id.title);
            templeName  = itemView.findViewById(R.id.temple_name);
            cityName    = itemView.findViewById(R.id.city_name);
            temple_info    = itemView.findViewById(R.id.temple_info);
            amount      = itemView.findViewById(R.id.amount);
            startDate   = itemView.findViewById(R.id.start_date);
            startTime   = itemView.findViewById(R.id.start_time);
            endDate     = itemView.findViewById(R.id.end_date);
            endTime     = itemView.findViewById(R.id.end_time);
            noOfDays    = itemView.findViewById(R.id.no_of_days);
            joinStatus  = itemView.findViewById(R.id.join_status);
            joinStatusLayout  = itemView.findViewById(R.id.join_status_layout);
            ServicesStatus = itemView.findViewById(R.id.services_status);
            status_layout = itemView.findViewById(R.id.status_layout);
            txtDescription = itemView.findViewById(R.id.txtDescription);
            txtReadMore = itemView.findViewById(R.id.txtReadMore);
            descriptionLayout = itemView.findViewById(R.id.descriptionLayout);
            joinButton = itemView.findViewById(R.id.joinButton);
            btnDonate = itemView.findViewById(R.id.donateButton);
        }
    }

    private String getYoutubeVideoId(String url) {
        return Uri.parse(url).getQueryParameter("v");
    }
}

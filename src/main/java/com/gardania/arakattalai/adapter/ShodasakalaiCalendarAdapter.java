/*
 * Binds each shodasakalai entry to a compact calendar row with start and end date and time, an
 * extra end date and time whose label and icon depend on the is_pournami flag, and a coloured
 * status badge. It takes no click listener and keeps no state beyond the context and the list it
 * reads by position.
 */
package com.gardania.arakattalai.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.arakattalai.R;
import com.gardania.arakattalai.pojo.Shodasakalai;

import java.util.List;

public class ShodasakalaiCalendarAdapter extends RecyclerView.Adapter<ShodasakalaiCalendarAdapter.ViewHolder> {
    private Context context;
    private List<Shodasakalai> items;

    public ShodasakalaiCalendarAdapter(Context context, List<Shodasakalai> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.shodasakalai_calendar_list, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Shodasakalai item = items.get(position);

        // A value of 0 selects the amavasai end-date label and icon; every other value selects the
        // pournami pair, so label and icon always change together.
        if (item.getIs_pournami() == 0) {

            holder.apLabel.setText(ContextCompat.getString(context, R.string.shodasakalai_amavasai_end_date));
            holder.apIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_ammavasai_18px));

        }else{

            holder.apLabel.setText(ContextCompat.getString(context, R.string.shodasakalai_pournami_end_date));
            holder.apIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_pournami_18px));

        }

        holder.startDate.setText(item.getStart_date());
        holder.startTime.setText(item.getStart_time());
        holder.endDate.setText(item.getEnd_date());
        holder.endTime.setText(item.getEnd_time());
        // Date and time are joined with a single space into one text; a null part appears as the
        // word null because Java string concatenation renders null that way.
        holder.apDate.setText(item.getAp_end_date()+" "+item.getAp_end_time());
        holder.ServicesStatus.setText(item.getStatus());

        // Same three exact, case-sensitive status strings as the list adapter; status must be
        // non-null, and any other value leaves the badge styling from the view's previous bind.
        if (item.getStatus().equals("Ongoing")) {
            holder.status_layout.setBackground(ContextCompat.getDrawable(context, R.drawable.status_ongoing_badge));
            holder.ServicesStatus.setTextColor(ContextCompat.getColor(context, R.color.ongoing_text_color));
        }else if (item.getStatus().equals("Upcoming")){
            holder.status_layout.setBackground(ContextCompat.getDrawable(context, R.drawable.status_upcoming_badge));
            holder.ServicesStatus.setTextColor(ContextCompat.getColor(context, R.color.upcoming_text_color));
        }else if (item.getStatus().equals("Completed")){
            holder.status_layout.setBackground(ContextCompat.getDrawable(context, R.drawable.status_completed_badge));
            holder.ServicesStatus.setTextColor(ContextCompat.getColor(context, R.color.completed_text_color));
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the row's child views; apIcon is a plain View because only its background is set, to
     * one of the two icons.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView startDate, startTime, endDate, endTime, apLabel, apDate,ServicesStatus;
        LinearLayout status_layout;
        View apIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            startDate = itemView.findViewById(R.id.start_date);
            startTime = itemView.findViewById(R.id.start_time);
            endDate = itemView.findViewById(R.id.end_date);
            endTime = itemView.findViewById(R.id.end_time);
            apLabel = itemView.findViewById(R.id.ap_label);
            apDate = itemView.findViewById(R.id.ap_date);
            apIcon = itemView.findViewById(R.id.ap_icon);
            ServicesStatus = itemView.findViewById(R.id.services_status);
            status_layout = itemView.findViewById(R.id.status_layout);
        }
    }
}

/*
 * Shows a searchable list of PanchatcharamUsers rows, each with a serial number, the devotee's
 * name and city, and the count expressed as a multiple of 108. The caller's list is kept as the
 * unchanged source, and a separate filtered copy is what the RecyclerView displays. filter()
 * rebuilds that copy from the source and refreshes every row.
 */
package com.gardania.arakattalai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.arakattalai.R;
import com.gardania.arakattalai.pojo.PanchatcharamUsers;

import java.util.ArrayList;
import java.util.List;

public class PanchatcharamUsersAdapter extends RecyclerView.Adapter<PanchatcharamUsersAdapter.ViewHolder> {

    /**
     * Held by reference and never modified here; filter() reads from it on each call.
     */
    private final List<PanchatcharamUsers> originalList;
    /**
     * The adapter's own copy, starting with every element. All positions and counts refer to this
     * list.
     */
    private final List<PanchatcharamUsers> filteredList;
    private final Context context;

    public PanchatcharamUsersAdapter(Context context, List<PanchatcharamUsers> originalList) {
        this.context = context;
        this.originalList = originalList;
        this.filteredList = new ArrayList<>(originalList);
    }

    @NonNull
    @Override
    public PanchatcharamUsersAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.panchatcharam_users_list, parent, false);
        return new PanchatcharamUsersAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PanchatcharamUsersAdapter.ViewHolder holder, int position) {
        PanchatcharamUsers user = filteredList.get(position);
        // Index-based Serial Number
        holder.userSno.setText(String.valueOf(position + 1));

        // Compact Text Formatting
        holder.userName.setText(user.getDevotee() + " (" + user.getDevoteeCity() + ")");
        // The serial number is position + 1 within the filtered list, so rows are renumbered after
        // each search. A count of 3 shows as "324 (3 * 108)".
        holder.panchatcharamCount.setText((user.getPanchatcharam_count() * 108) + " (" + user.getPanchatcharam_count() + " * 108)");
    }

    @Override
    public int getItemCount() {
        return filteredList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView userSno, userName, panchatcharamCount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            userSno = itemView.findViewById(R.id.user_sno);
            userName = itemView.findViewById(R.id.user_name);
            panchatcharamCount = itemView.findViewById(R.id.panchatcharam_count);
        }
    }

    public void filter(String query) {
        filteredList.clear();

        // A null or empty query restores the full list. A query of only spaces is not empty here
        // but trims to "", which every string contains, so it also matches every user.
        if (query == null || query.isEmpty()) {
            filteredList.addAll(originalList);
        } else {
            // The query is lowercased and trimmed, and name and city are lowercased, so "ram"
            // matches "Ramesh". Mobile is compared as stored.
            String lowerCaseQuery = query.toLowerCase().trim();

            for (PanchatcharamUsers user : originalList) {
                // Handle missing or null strings gracefully
                String devoteeName = user.getDevotee() != null ? user.getDevotee().toLowerCase() : "";
                String devoteeCity = user.getDevoteeCity() != null ? user.getDevoteeCity().toLowerCase() : "";
                String devoteeMobile = user.getDevoteeMobile() != null ? user.getDevoteeMobile() : "";

                // If query matches Name, City, OR Mobile, add to filtered list
                if (devoteeName.contains(lowerCaseQuery) ||
                        devoteeCity.contains(lowerCaseQuery) ||
                        devoteeMobile.contains(lowerCaseQuery)) {
                    // Matches keep the order they have in originalList.
                    filteredList.add(user);
                }
            }
        }
        // Notify adapter that dataset has changed
        notifyDataSetChanged();
    }
}

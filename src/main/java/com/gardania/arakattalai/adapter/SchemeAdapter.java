/*
 * Shows a list of schemes as selectable cards in a RecyclerView, each card priced at the scheme
 * amount times its selected member count. The adapter keeps one selected index and checks the
 * radio button only on that row. On a click it stores the clicked position both in config and
 * locally, then rebinds every row. Callers read the choice back through getSelectedPosition or
 * getSelectedScheme, and can preset it with setSelectedPosition.
 */
package com.gardania.arakattalai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.gardania.arakattalai.R;
import com.gardania.arakattalai.config.config;
import com.gardania.arakattalai.pojo.Scheme;

import java.util.List;

public class SchemeAdapter extends RecyclerView.Adapter<SchemeAdapter.SchemeViewHolder> {

    private Context context;
    /**
     * Backing list read directly by position; getSelectedScheme indexes into it with the selected
     * index, so an empty list makes that call throw IndexOutOfBoundsException.
     */
    private List<Scheme> schemeList;

    // Track selected scheme
    private int selectedPosition = 0; // Default first scheme selected

    public SchemeAdapter(Context context, List<Scheme> schemeList) {
        this.context = context;
        this.schemeList = schemeList;
    }

    @NonNull
    @Override
    public SchemeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.scheme_item, parent, false);
        return new SchemeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SchemeViewHolder holder, int position) {

        Scheme scheme = schemeList.get(position);

        int unit_price = scheme.getAmount();
        int people = scheme.getSelectedMembers();

        // Price shown is the per-member amount times the member count, e.g. amount 500 with 3
        // selected members displays ₹1500.
        int Total = unit_price * people;

        holder.tvTitle.setText(scheme.getTitle());
        holder.tvDescription.setText(scheme.getDescription());
        holder.tvAmount.setText("\u20b9" + Total);

        // Set radio selected
        holder.radioSelect.setChecked(position == selectedPosition);

        // Click listener
        View.OnClickListener clickListener = v -> {
            config.setSelect_scheme(holder.getAdapterPosition());
            selectedPosition = holder.getAdapterPosition();
            // Rebinds every row so the previously checked radio button is cleared; notifying only
            // the clicked row would leave two rows checked.
            notifyDataSetChanged();
        };

        // Apply to radio button
        holder.radioSelect.setOnClickListener(clickListener);

        // Apply to whole card
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return schemeList.size();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        // Only updates the index; rows already on screen keep their old checked state until the
        // caller triggers a rebind.
        selectedPosition = position;
    }

    // Get selected Scheme object
    public Scheme getSelectedScheme() {
        return schemeList.get(selectedPosition);
    }

    public static class SchemeViewHolder extends RecyclerView.ViewHolder {

        MaterialRadioButton radioSelect;
        TextView tvTitle;
        TextView tvDescription;
        Spinner spinnerMembers;
        TextView tvAmount;

        public SchemeViewHolder(@NonNull View itemView) {
            super(itemView);

            radioSelect = itemView.findViewById(R.id.radioSelect);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDescription = itemView.findViewById(R.id.tvDescription);
            spinnerMembers = itemView.findViewById(R.id.spinnerMembers);
            tvAmount = itemView.findViewById(R.id.tvAmount);
        }
    }
}

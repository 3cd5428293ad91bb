/*
 * Shows each TransactionHistory entry as a card built from transaction_history_item, with its
 * date, time, amount, service name and a status badge whose colors depend on the status text. An
 * entry with two or more donations also gets a toggle button and a breakdown list. The adapter
 * builds that list's rows in code, one row per donation plus a divider. The button then shows or
 * hides the list by checking its current visibility, so the expanded state lives in the view
 * rather than in the entry. Entries with fewer donations hide the button and empty the list.
 */
package com.gardania.arakattalai.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.arakattalai.R;
import com.gardania.arakattalai.pojo.TransactionHistory;

import java.util.List;

public class TransactionHistoryAdapter extends RecyclerView.Adapter<TransactionHistoryAdapter.ViewHolder> {

    private final Context context;
    private final List<TransactionHistory> historyList;

    public TransactionHistoryAdapter(Context context, List<TransactionHistory> historyList) {
        this.context = context;
        this.historyList = historyList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.transaction_history_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TransactionHistory item = historyList.get(position);

        holder.txtDate.setText(item.paymentDate);
        holder.txtTime.setText(item.paymentTime);
        // Plain string concatenation, so an amount of 500 shows as "Amount: ₹500", in whatever
        // form the field's own toString gives.
        holder.txtAmount.setText("Amount: ₹" + item.amount);
        holder.txtStatus.setText(item.status);

        // 🎨 Status color
        if (item.status.equalsIgnoreCase("Success")) {
            // The status match ignores case, so "SUCCESS" and "success" both get these colors. Any
            // status other than Success or Failed falls to the upcoming colors. status must be
            // non-null, since equalsIgnoreCase is called on it.
            holder.txtStatus.setTextColor(context.getResources().getColor(R.color.ongoing_text_color));
            holder.txtStatus.setBackgroundColor(context.getResources().getColor(R.color.ongoing_bg_color));
        } else if (item.status.equalsIgnoreCase("Failed")) {
            holder.txtStatus.setTextColor(context.getResources().getColor(R.color.warning_text_color));
            holder.txtStatus.setBackgroundColor(context.getResources().getColor(R.color.warning_bg_color));
        } else {
            holder.txtStatus.setTextColor(context.getResources().getColor(R.color.upcoming_text_color));
            holder.txtStatus.setBackgroundColor(context.getResources().getColor(R.color.upcoming_bg_color));
        }

        // 🔥 Service Name populate
        holder.txtServiceName.setText(item.serviceName);

        // Expandable logic populate
        // Toggle button visibility based on number of items
        if (item.donations.size() > 1) {
            // A breakdown appears only from two donations upward; one donation is already covered
            // by the card's own amount. donations must be non-null.
            holder.btnToggleDetails.setVisibility(View.VISIBLE);
            
            // Holders are recycled, so the previous entry's rows are cleared first; without this,
            // every bind would append another copy of the rows.
            holder.layoutDonations.removeAllViews();
            for (TransactionHistory.DonationDetail detail : item.donations) {
                LinearLayout row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // setPadding takes raw pixels, not dp, so the 8 above and below scale with screen
                // density differently from XML dimensions.
                row.setPadding(0, 8, 0, 8);

                TextView tvDate = new TextView(context);
                tvDate.setText(detail.donationMonthYear);
                tvDate.setTextSize(14);
                tvDate.setTextColor(context.getColor(R.color.card_secondary_text));
                // Zero width with weight 1 on both columns splits the row evenly, so the date sits
                // on the left half and the amount on the right half.
                LinearLayout.LayoutParams paramsDate = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
                tvDate.setLayoutParams(paramsDate);

                TextView tvAmount = new TextView(context);
                // Shows the count and the unit amount side by side, not their product:
                // members_count 3 and amount 100 read "3 x ₹100".
                tvAmount.setText(detail.members_count + " x ₹" + detail.amount);
                tvAmount.setTextSize(14);
                tvAmount.setTextColor(context.getColor(R.color.card_primary_text));
                tvAmount.setTypeface(null, android.graphics.Typeface.BOLD);
                tvAmount.setGravity(Gravity.END);
                LinearLayout.LayoutParams paramsAmt = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
                tvAmount.setLayoutParams(paramsAmt);

                row.addView(tvDate);
                row.addView(tvAmount);

                // Add a divider
                View divider = new View(context);
                LinearLayout.LayoutParams divParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 1);
                divParams.setMargins(0, 4, 0, 0);
                divider.setLayoutParams(divParams);
                divider.setBackgroundColor(context.getColor(R.color.card_inner_bg));

                // Each row is followed by its divider, so the last row also ends with one.
                holder.layoutDonations.addView(row);
                holder.layoutDonations.addView(divider);
            }

            // A new listener replaces the old one on every bind. Each click reads layoutDonations'
            // visibility to decide which way to toggle, and swaps the label and the arrow icon to
            // match.
            holder.btnToggleDetails.setOnClickListener(v -> {
                if (holder.layoutDonations.getVisibility() == View.GONE) {
                    holder.layoutDonations.setVisibility(View.VISIBLE);
                    holder.btnToggleDetails.setText("Hide Details");
                    holder.btnToggleDetails.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.keyboard_arrow_up_24px, 0);
                } else {
                    holder.layoutDonations.setVisibility(View.GONE);
                    holder.btnToggleDetails.setText("View Details");
                    holder.btnToggleDetails.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.keyboard_arrow_down_24px, 0);
                }
            });
        } else {
            // No toggle exists for zero or one donation, so the button is hidden.
            holder.btnToggleDetails.setVisibility(View.GONE);
            holder.layoutDonations.removeAllViews(); // the previous item's rows, which an expanded holder still shows
        }
    }

    @Override
    public int getItemCount() {
        // The list is kept by reference from the constructor, so changes made to it by the caller
        // show only after a notify call on this adapter.
        return historyList.size();
    }

    /**
     * Looks up the card's views once when the holder is created, so binding does not repeat the
     * findViewById calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtDate, txtTime, txtAmount, txtStatus, txtServiceName;
        Button btnToggleDetails, btnInvoice;
        LinearLayout layoutDonations;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            txtDate = itemView.findViewById(R.id.txtDate);
            txtTime = itemView.findViewById(R.id.txtTime);
            txtAmount = itemView.findViewById(R.id.txtAmount);
            txtStatus = itemView.findViewById(R.id.txtStatus);
            txtServiceName = itemView.findViewById(R.id.txtServiceName);
            btnToggleDetails = itemView.findViewById(R.id.btnToggleDetails);
            btnInvoice = itemView.findViewById(R.id.btnInvoice);
            layoutDonations = itemView.findViewById(R.id.layoutDonations);
        }
    }
}

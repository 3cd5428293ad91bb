/*
 * Binds UserDonation records to user_donation_item cards showing the service, amount, date, time
 * and payment status. The status text picks a badge and its color. It also decides which single
 * action button appears: an invoice button for a successful payment whose check flag is set, or a
 * retry button for a failed one. Both buttons are hidden at the start of every bind, so a recycled
 * card keeps nothing from its previous record. Button clicks are passed to the two listeners given
 * to the constructor.
 */
package com.gardania.arakattalai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.gardania.arakattalai.R;
import com.gardania.arakattalai.pojo.UserDonation;
import com.gardania.arakattalai.ui.transactionhistory.OnInvoiceClickListener;

import java.util.List;

public class UserDonationAdapter extends RecyclerView.Adapter<UserDonationAdapter.UserDonationViewHolder> {
    private final Context context;
    private final List<UserDonation> user_donationList;
    private final OnDonationRetryClickListener listener;
    private final OnInvoiceClickListener invoiceClickListener;

    private final int selectedPosition = 0;
    public UserDonationAdapter(Context context,List<UserDonation> user_donationList,OnDonationRetryClickListener listener,OnInvoiceClickListener invoiceClickListener) {
        this.context = context;
        this.user_donationList = user_donationList;
        this.listener = listener;
        this.invoiceClickListener=invoiceClickListener;
    }

    @NonNull
    @Override
    public UserDonationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.user_donation_item, parent, false);

        return new UserDonationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserDonationViewHolder holder, int position) {
        UserDonation user_donation = user_donationList.get(position);

        holder.service_name.setText(user_donation.getService_name());
        // The amount is concatenated after the rupee sign, as returned by getAmount.
        holder.donation_amount.setText("₹"+user_donation.getAmount());
        holder.donation_date.setText(user_donation.getDonation_date());
        holder.donation_time.setText(user_donation.getDonation_time());

        holder.donation_status.setText(user_donation.getPayment_status());

        // Both buttons are reset before the branches below, because only one branch may turn one
        // of them back on.
        holder.btnDonate.setVisibility(View.GONE);
        holder.btnInvoice.setVisibility(View.GONE);

        // A case-sensitive match, so "success" or "SUCCESS" falls through to the upcoming badge.
        // getPayment_status must be non-null.
        if(user_donation.getPayment_status().equals("Success")) {
            holder.btnInvoice.setVisibility(View.GONE);
            // A successful payment shows the invoice button only when getCheck is true; otherwise
            // the card has no action button.
            if (user_donation.getCheck()) {
                holder.btnInvoice.setVisibility(View.VISIBLE);
            }
            holder.donation_status_layout.setBackgroundResource(R.drawable.status_ongoing_badge);
            holder.donation_status.setTextColor(ContextCompat.getColor(context, R.color.ongoing_text_color));
        } else if (user_donation.getPayment_status().equals("Failed") ) {
            // Only a failed payment offers the retry button.
            holder.btnDonate.setVisibility(View.VISIBLE);
            holder.donation_status_layout.setBackgroundResource(R.drawable.status_warning_badge);
            holder.donation_status.setTextColor(ContextCompat.getColor(context, R.color.warning_text_color));
        } else {
            holder.donation_status_layout.setBackgroundResource(R.drawable.status_upcoming_badge);
            holder.donation_status.setTextColor(ContextCompat.getColor(context, R.color.upcoming_text_color));
        }


        // Clicks are ignored when the invoice URL is null or empty. Otherwise only the URL string
        // is passed on. invoiceClickListener has no null check here, so it must be non-null
        // whenever the invoice button can show.
        holder.btnInvoice.setOnClickListener(view -> {
            if(user_donation.getInvoice_url()!=null && !user_donation.getInvoice_url().isEmpty()){
                invoiceClickListener.onInvoiceClick(user_donation.getInvoice_url());
            }
        });

        // Retry passes the whole record, and a null retry listener turns the click into a no-op.
        holder.btnDonate.setOnClickListener(view -> {
            if(listener!=null){
                listener.onRetryClick(user_donation);
            }
        });
    }

    @Override
    public int getItemCount() {
        return user_donationList.size();
    }

    public static class UserDonationViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout donation_status_layout;
        TextView service_name, donation_amount,donation_date,donation_time, donation_status;
        MaterialButton btnDonate,btnInvoice;

        public UserDonationViewHolder(@NonNull View itemView) {
            super(itemView);

            donation_status_layout = itemView.findViewById(R.id.donation_status_layout);
            service_name = itemView.findViewById(R.id.service_name);
            donation_amount = itemView.findViewById(R.id.donation_amount);
            donation_date = itemView.findViewById(R.id.donation_date);
            donation_time = itemView.findViewById(R.id.donation_time);
            donation_status = itemView.findViewById(R.id.donation_status);
            btnDonate = itemView.findViewById(R.id.btnDonate);
            btnInvoice = itemView.findViewById(R.id.btnInvoice);
        }
    }

    /**
     * Receives a whole UserDonation, unlike the imported OnInvoiceClickListener that
     * onBindViewHolder calls with the invoice URL string.
     */
    public interface onInvoiceClickListener {
        void onInvoiceClick(UserDonation user_donation);
    }

    /**
     * Called with the failed record when its retry button is pressed.
     */
    public interface OnDonationRetryClickListener {
        void onRetryClick(UserDonation user_donation);
    }
}

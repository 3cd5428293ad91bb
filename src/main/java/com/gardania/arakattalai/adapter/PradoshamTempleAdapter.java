/*
 * Shows a numbered list of temples in cards from pradosha_temple_list and loads each image with
 * Glide. Card, donate and location taps are routed to the host's TempleClickListener. Per temple,
 * getIs_pradhosham decides whether the amount and the donate button appear.
 */
package com.gardania.arakattalai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.gardania.arakattalai.R;
import com.gardania.arakattalai.pojo.Temple;

import java.util.List;

public class PradoshamTempleAdapter extends RecyclerView.Adapter<PradoshamTempleAdapter.ViewHolder> {

    private List<Temple> items;
    private Context context;
    private TempleClickListener listener;

    /**
     * Host callbacks. Each receives the Temple bound to the row that was tapped.
     */
    public interface TempleClickListener {
        void onTempleClick(Temple temple);
        void onDonateClick(Temple temple);
        void onLocationClick(Temple temple);
    }

    public PradoshamTempleAdapter(Context context, List<Temple> items, TempleClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.pradosha_temple_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Temple temple = items.get(position);

        // Glide shows placeholder_img while loading and error_img if the load fails. A new load
        // into a recycled ImageView replaces that view's earlier request.
        Glide.with(context)
                .load(temple.getImg())
                .placeholder(R.drawable.placeholder_img)
                .error(R.drawable.error_img)
                .into(holder.templeImage);

        // Numbering is 1-based from the adapter position, so position 0 reads "1. " followed by
        // the name.
        holder.templeName.setText(position+1+". "+temple.getName());
        holder.cityName.setText(temple.getCity());
        holder.spentAmount.setText(String.valueOf(temple.getAmount()));

        // Only a value of exactly 1 shows the amount and donate button. Any other value hides both
        // with GONE, so they take no space. Both branches set visibility, so a recycled card never
        // keeps the previous temple's state.
        if (temple.getIs_pradhosham() == 1) {
            holder.spentAmount.setVisibility(View.VISIBLE);
            holder.btnDonate.setVisibility(View.VISIBLE);
        } else {
            holder.spentAmount.setVisibility(View.GONE);
            holder.btnDonate.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTempleClick(temple);
            }
        });

        holder.btnDonate.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDonateClick(temple);
            }
        });

        holder.btnLocation.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLocationClick(temple);
            }
        });
    }

    @Override
    public int getItemCount() { return items.size(); }

    /**
     * Caches the card's child views once per inflated item.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        CardView templeCard;
        ImageView templeImage;
        TextView templeName, cityName, spentAmount;
        MaterialButton btnDonate,btnLocation;

        ViewHolder(View itemView) {
            super(itemView);
            templeCard = itemView.findViewById(R.id.templeCard);
            templeImage     = itemView.findViewById(R.id.imgTemple);
            templeName      = itemView.findViewById(R.id.txtTempleName);
            cityName      = itemView.findViewById(R.id.txtLocation);
            spentAmount         = itemView.findViewById(R.id.txtAmount);
            btnDonate = itemView.findViewById(R.id.btnDonate);
            btnLocation = itemView.findViewById(R.id.btnLocation);
        }
    }
}

/*
 * Lists temples as cards with a loaded image, a numbered name and the city, and forwards taps to a
 * TempleClickListener. A tap anywhere on the card reports onTempleClick, while the location button
 * reports onLocationClick, both with the row's Temple; a null listener ignores both.
 */
package com.gardania.arakattalai.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gardania.arakattalai.R;
import com.gardania.arakattalai.pojo.Temple;

import java.util.List;

public class TempleAdapter extends RecyclerView.Adapter<TempleAdapter.ViewHolder> {

    private Context context;
    private List<Temple> items;
    private TempleClickListener listener;

    public interface TempleClickListener {
        void onTempleClick(Temple temple);
        void onLocationClick(Temple temple);
    }

    public TempleAdapter(Context context,
                         List<Temple> items,
                         TempleClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.temple_list, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,
                                 int position) {

        Temple item = items.get(position);

        // Glide loads the image from getImg into the card, showing the placeholder drawable while
        // loading and again if the load fails.
        Glide.with(context)
                .load(item.getImg())
                .placeholder(R.drawable.placeholder_img)
                .error(R.drawable.placeholder_img)
                .into(holder.templeImage);

        // Numbering is one-based from the adapter position, so position 2 shows "3. " before the
        // name; rows are renumbered only when they are rebound.
        holder.templeName.setText((position + 1) + ". " + item.getName());
        holder.cityName.setText(item.getCity());

        // Listeners are replaced on every bind so a recycled holder reports the temple now shown,
        // not the one it showed before.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTempleClick(item);
            }
        });

        holder.btnLocation.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLocationClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the card's child views once per inflated layout for reuse across binds.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        CardView templeCard;
        ImageView templeImage;
        TextView templeName, cityName;
        Button btnLocation;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            templeCard = itemView.findViewById(R.id.templeCard);
            templeImage = itemView.findViewById(R.id.imgTemple);
            templeName  = itemView.findViewById(R.id.txtTempleName);
            cityName = itemView.findViewById(R.id.txtLocation);
            btnLocation = itemView.findViewById(R.id.btnLocation);
        }
    }
}

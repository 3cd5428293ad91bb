/*
 * Shows home menu entries as cards. Each card has an icon, a title tinted with a colour, and a
 * click that reports the item and its current position to the listener. All three values come from
 * the HomeMenu item, so the list the caller builds decides how each entry looks.
 */
package com.gardania.arakattalai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.arakattalai.databinding.ListItemBinding;
import com.gardania.arakattalai.pojo.HomeMenu;

import java.util.List;

/**
 * Menu cards with an icon and a title. A click hands the item and its position to the listener.
 */
public class HomeMenuAdapter extends RecyclerView.Adapter<HomeMenuAdapter.ViewHolder> {

    private Context context;
    private List<HomeMenu> items;
    private OnMenuClickListener listener;

    public interface OnMenuClickListener {
        void onMenuClick(HomeMenu item, int position);
    }

    public HomeMenuAdapter(Context context, List<HomeMenu> items, OnMenuClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ListItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HomeMenu item = items.get(position);
        // getIcon and getColor return resource ids; the colour id passes through context.getColor
        // to become a colour value before it is set.
        holder.binding.menuIcon.setImageResource(item.getIcon());
        holder.binding.menuTitle.setTextColor(context.getColor(item.getColor()));
        holder.binding.menuTitle.setText(item.getTitle());
        // The position is read when the row is clicked, not captured at bind, so it follows moves
        // in the list; it is NO_POSITION (-1) once the row no longer stands for an item.
        holder.itemView.setOnClickListener(v -> listener.onMenuClick(item, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ListItemBinding binding;

        ViewHolder(ListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

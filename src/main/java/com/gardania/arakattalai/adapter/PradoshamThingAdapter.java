/*
 * Lists items in rows from pradosham_things_list, each with a 1-based serial number, a name and a
 * quantity. The name field is chosen from the content language stored in config's user data.
 */
package com.gardania.arakattalai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardania.arakattalai.R;
import com.gardania.arakattalai.config.config;
import com.gardania.arakattalai.pojo.PradoshaThings;

import java.util.List;

import org.json.JSONException;

public class PradoshamThingAdapter extends RecyclerView.Adapter<PradoshamThingAdapter.ViewHolder> {

    /**
     * Both fields are final. The list is the caller's own, so after changing it the host must call
     * a notify method.
     */
    private final List<PradoshaThings> items;
    private final Context context;

    public PradoshamThingAdapter(Context context, List<PradoshaThings> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.pradosham_things_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PradoshaThings item = items.get(position);

        // Serial numbers follow the adapter position, so the first row shows 1.
        holder.thingSno.setText(String.valueOf(position + 1));
        holder.thingName.setText(item.getThings_name());
        // getThings_name is set first and is replaced by getThings_tname only when content_lang
        // equals "ta". If content_lang is absent, getString throws a JSONException, which is
        // rethrown unchecked and ends the bind.
        try {
            if (config.getUser_data().getString("content_lang").equals("ta")) {
                holder.thingName.setText(item.getThings_tname());
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        holder.thingQty.setText(item.getThings_qty());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView thingSno;
        TextView thingName;
        TextView thingQty;

        public ViewHolder(View itemView) {
            super(itemView);
            thingSno = itemView.findViewById(R.id.thing_sno);
            thingName = itemView.findViewById(R.id.thing_name);
            thingQty = itemView.findViewById(R.id.thing_qty);
        }
    }
}

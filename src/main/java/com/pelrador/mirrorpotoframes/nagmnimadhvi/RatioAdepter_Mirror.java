/*
 * Lists one item per entry of ratios, labelling each with a string resource and its 1-based
 * position over a blank image. Tapping an item's image reports that item's position to the host
 * Activity through GetRatioListener.
 */
package com.pelrador.mirrorpotoframes.nagmnimadhvi;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class RatioAdepter_Mirror extends RecyclerView.Adapter<RecyclerViewHolder> {
    Activity context;
    public static String[] ratios = new String[]{"1:1", "2:1", "1:2", "3:2", "2:3", "4:3", "3:4", "4:5", "5:7"};
    LayoutInflater inflater;
    GetRatioListener getRatioListener;

    /**
     * Every item shares this one listener; it finds the tapped row's holder through the tag set in
     * onBindViewHolder.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RecyclerViewHolder holder = (RecyclerViewHolder) v.getTag();
            getRatioListener.onRatio(holder.getPosition());
        }

    };

    public RatioAdepter_Mirror(Activity context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // The host Activity must implement GetRatioListener, or this cast throws
        // ClassCastException.
        getRatioListener = (GetRatioListener) context;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(inflater.inflate(R.layout.item_ratio, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // The label uses the position, not the ratio text: position 0 shows the r string followed
        // by -1.
        holder.txt_rato.setText(context.getResources().getString(R.string.r) + "-" + (position + 1));
        holder.imageView.setImageResource(R.drawable.blank);
        holder.imageView.setOnClickListener(clickListener);
        holder.imageView.setTag(holder);
    }

    @Override
    public int getItemCount() {
        return ratios.length;
    }
}

/*
 * Lists the editor's tool names as tappable tiles and hands each tap's position to the host
 * Activity, which must implement GetEditListener. The screen number picks the list: 2 keeps all
 * nine names, and any other value drops the first. On the mirror editor, position 0 is therefore
 * Light, 1 Texture, 2 Brightness and 3 Warmth.
 */
package com.pelrador.mirrorpotoframes.nagmnimadhvi;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

public class EditAdepter_Mirror extends RecyclerView.Adapter<RecyclerViewHolder> {
    // 2: the filter screen, which has Effect first; 1: the mirror editor, without it.
    public static String[] filterItems = {"Effect", "Light", "Texture", "Brightness", "Warmth", "Contrast", "Saturation", "Tint", "Blur"};
    Activity context;
    LayoutInflater inflater;
    String[] items;

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The holder was stored as the tile's tag in onBindViewHolder; this maps the clicked
            // view back to its row.
            RecyclerViewHolder holder = (RecyclerViewHolder) v.getTag();
            ((GetEditListener) context).onedit(holder.getPosition());
        }
    };

    public EditAdepter_Mirror(Activity context, int screen) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        items = screen == 2 ? filterItems : Arrays.copyOfRange(filterItems, 1, filterItems.length);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(inflater.inflate(R.layout.item_ratio, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        holder.txt_rato.setText(items[position]);
        // Every tile shares the same blank picture; only the label differs.
        holder.imageView.setImageResource(R.drawable.blank);
        holder.imageView.setOnClickListener(clickListener);
        holder.imageView.setTag(holder);
    }

    @Override
    public int getItemCount() {
        return items.length;
    }
}

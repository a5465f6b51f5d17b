/*
 * Lists the ten frame drawables as tiles. Tapping one puts that frame into the editor's shared
 * overlay view, Mirror_Functionality.image_upper, and makes that view visible at once.
 */
package com.pelrador.mirrorpotoframes.nagmnimadhvi;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class FrameAdepter_Mirror extends RecyclerView.Adapter<RecyclerViewHolder> {
    public static int[] mirrorImageid = {R.drawable.frame_1, R.drawable.frame_2, R.drawable.frame_3, R.drawable.frame_4, R.drawable.frame_5,
            R.drawable.frame_6, R.drawable.frame_7, R.drawable.frame_8, R.drawable.frame_9, R.drawable.frame_10};
    Activity context;
    LayoutInflater inflater;
    String val;

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag holds the row's holder, set in onBindViewHolder. Its position indexes the
            // same static array the tile was drawn from, so the frame shown matches the tile
            // tapped.
            RecyclerViewHolder holder = (RecyclerViewHolder) v.getTag();
            Mirror_Functionality.image_upper.setImageResource(mirrorImageid[holder.getPosition()]);
            Mirror_Functionality.image_upper.setVisibility(View.VISIBLE);
        }
    };

    public FrameAdepter_Mirror(Activity context, String val) {
        this.context = context;
        this.val = val;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(inflater.inflate(R.layout.item1_mirror, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // Tiles show the frame drawable itself, not a separate thumbnail.
        holder.imageView.setImageResource(mirrorImageid[position]);
        holder.imageView.setOnClickListener(clickListener);
        holder.imageView.setTag(holder);
    }

    @Override
    public int getItemCount() {
        return mirrorImageid.length;
    }
}

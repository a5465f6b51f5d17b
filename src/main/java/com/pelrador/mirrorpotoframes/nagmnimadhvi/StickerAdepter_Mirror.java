/*
 * Feeds a RecyclerView a fixed list of ten emoji drawables. Tapping one decodes that drawable into
 * a bitmap and wraps it in a Custom_Mirror view. When the adapter was built with val "1", that
 * view is added to Mirror_Functionality's lay_touch layout.
 */
package com.pelrador.mirrorpotoframes.nagmnimadhvi;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class StickerAdepter_Mirror extends RecyclerView.Adapter<RecyclerViewHolder> {

    Activity context;
    LayoutInflater inflater;
    /**
     * Supplies both the item count and the bound images, in order from emoji_1 to emoji_10.
     */
    public static int[] mirrorImageid = {R.drawable.emoji_1, R.drawable.emoji_2, R.drawable.emoji_3, R.drawable.emoji_4,
            R.drawable.emoji_5, R.drawable.emoji_6, R.drawable.emoji_7, R.drawable.emoji_8, R.drawable.emoji_9, R.drawable.emoji_10};
    String val;

    public StickerAdepter_Mirror(Activity context, String val) {
        this.context = context;
        this.val = val;
        inflater = LayoutInflater.from(context);
    }


    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(inflater.inflate(R.layout.stickerxml, parent, false));
    }

    // Bind data
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {

        holder.imageView.setImageResource(mirrorImageid[position]);

        holder.imageView.setOnClickListener(this.clickListener);
        // The holder is stored as the tag so the one shared click listener can recover the tapped
        // position.
        holder.imageView.setTag(holder);
    }

    @Override
    public int getItemCount() {
        return mirrorImageid.length;
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        public void onClick(View v) {
            // An OutOfMemoryError while decoding ends the tap without adding a sticker.
            try {
                // Finds the drawable by name from position + 1, e.g. position 0 gives emoji_1, so
                // it matches mirrorImageid only while the array keeps that order.
                Bitmap img = BitmapFactory.decodeResource(context.getResources(), context.getResources().getIdentifier("emoji_" + (String.valueOf(((RecyclerViewHolder) v.getTag()).getPosition() + 1)), "drawable", context.getPackageName()));
                Custom_Mirror iv = new Custom_Mirror(context);
                iv.setImageBitmap(img);
                // With any other val, the bitmap is decoded and the view is created, but it is
                // added nowhere.
                if (val.equals("1")) {
                    Mirror_Functionality.lay_touch.addView(iv);
                }

            } catch (OutOfMemoryError e) {

            }
        }
    };
}

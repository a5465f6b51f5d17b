/*
 * Lists the eleven mirror styles as tiles and shows the chosen one in the displayF_Fragment
 * container. Showing a style sets three things together: the static fragment,
 * Mirror_Functionality.onImageFilter (which receives later filtered bitmaps), and the fragment
 * transaction. The constructor shows the first style, so the editor opens with a mirror already in
 * place.
 */
package com.pelrador.mirrorpotoframes.nagmnimadhvi;

import android.app.Activity;
import android.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class Mirror_Adepter extends RecyclerView.Adapter<RecyclerViewHolder> {
    public static Fragment fragment;
    public static int[] mirrorImageid = {R.drawable.mirror_item_1, R.drawable.mirror_item_2, R.drawable.mirror_item_3, R.drawable.mirror_item_4,
            R.drawable.mirror_item_5, R.drawable.mirror_item_6, R.drawable.mirror_item_7, R.drawable.mirror_item_8, R.drawable.mirror_item_9,
            R.drawable.mirror_item_10, R.drawable.mirror_item_11};
    Activity context;
    LayoutInflater inflater;

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RecyclerViewHolder holder = (RecyclerViewHolder) v.getTag();
            show(holder.getPosition());
        }
    };

    public Mirror_Adepter(Activity context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        show(0);
    }

    private void show(int position) {
        // A fresh set of fragments is built on each call and the tile position picks one, so this
        // array must stay in the same order as mirrorImageid, both with eleven entries.
        Fragment[] fragments = {new one1_Mirror(), new two2_Mirror(), new three3_Mirror(), new four4_Mirror(), new five5_Mirror(), new Six6_Mirror(),
                new Seven7_Mirror(), new Nine9_Mirror(), new Ten10_Mirror(), new Tweleve12_Mirror(), new Thirteen13_Mirror()};
        fragment = fragments[position];
        // Every style fragment must implement FilterListener_Mirror or this cast fails.
        Mirror_Functionality.onImageFilter = (FilterListener_Mirror) fragment;
        context.getFragmentManager().beginTransaction().replace(R.id.displayF_Fragment, fragment).commit();
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(inflater.inflate(R.layout.item_mirror2, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        holder.imageView.setImageResource(mirrorImageid[position]);
        holder.imageView.setOnClickListener(clickListener);
        holder.imageView.setTag(holder);
    }

    @Override
    public int getItemCount() {
        return mirrorImageid.length;
    }
}

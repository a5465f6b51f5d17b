/*
 * Shows a list of picked image Uris as removable thumbnails in a RecyclerView. The owner hands in
 * a whole new list through updateItems, which redraws every row. Each row's remove button reports
 * its Uri through the AdapterListener set by setAdapterListener. The adapter never changes the
 * list itself, so a removal only shows once a new list is passed to updateItems.
 */
package com.pelrador.mirrorpotoframes.nagmnimadhvi;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class Adapter_Items_Mirror extends RecyclerView.Adapter<RecyclerViewHolder> {
    private LayoutInflater inflater;
    private ArrayList<Uri> items = new ArrayList<Uri>();
    private AdapterListener adapterListener;

    public interface AdapterListener {
        void removeImage(Uri uri);
    }

    public Adapter_Items_Mirror(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to it show only after another
     * notifyDataSetChanged.
     */
    public void updateItems(ArrayList<Uri> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(inflater.inflate(R.layout.selected_item_mirror, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        final Uri uri = items.get(position);
        holder.imageView.setImageURI(uri);
        holder.itemView.findViewById(R.id.btn_remove).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                adapterListener.removeImage(uri);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

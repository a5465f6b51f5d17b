/*
 * Holds the label TextView and the ImageView of one ratio item, looked up once by id so binding
 * can reuse them.
 */
package com.pelrador.mirrorpotoframes.nagmnimadhvi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    TextView txt_rato;
    ImageView imageView;
    public RecyclerViewHolder(View view) {
        super(view);
        txt_rato = (TextView) view.findViewById(R.id.txt_rato);
        imageView = (ImageView) view.findViewById(R.id.image);
    }
}

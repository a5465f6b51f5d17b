/*
 * Spaces RecyclerView items apart by adding a left and top gap to every item except the first.
 */
package com.pelrador.mirrorpotoframes.nagmnimadhvi;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItem_Mirror extends RecyclerView.ItemDecoration {
    private int horizontalSpace, verticalSpace;

    public SpacesItem_Mirror(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position 0, and a view with no adapter position, gets no gap, so the row starts flush.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = horizontalSpace;
            outRect.top = verticalSpace;
        }
    }
}

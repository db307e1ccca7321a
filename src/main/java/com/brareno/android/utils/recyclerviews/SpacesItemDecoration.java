/*
 * Adds fixed offsets around each RecyclerView row: left, right and bottom on every row, and top
 * only on the row at adapter position 0. Rows stacked in a list are then separated by one bottom
 * gap rather than a top plus a bottom gap.
 */
package com.brareno.android.utils.recyclerviews;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int tspace;
    private int lspace;
    private int rspace;
    private int bspace;

    public SpacesItemDecoration(int space) {
        this.tspace = space;
        this.lspace = space;
        this.rspace = space;
        this.bspace = space;
    }

    /**
     * Horizontal space goes to left and right, vertical to top and bottom; for (8, 16) each row
     * gets 8 at both sides and 16 below, and only the first row gets 16 above.
     */
    public SpacesItemDecoration(int horizontalSpace, int verticalSpace) {
        this.tspace = verticalSpace;
        this.rspace = horizontalSpace;
        this.lspace = horizontalSpace;
        this.bspace = verticalSpace;
    }

    /**
     * Arguments run left, right, top, bottom, which differs from Rect's left, top, right, bottom
     * order.
     */
    public SpacesItemDecoration(int leftSpace, int rightSpace, int topSpace, int bottomSpace) {
        this.lspace = leftSpace;
        this.rspace = rightSpace;
        this.tspace = topSpace;
        this.bspace = bottomSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = lspace;
        outRect.right = rspace;
        outRect.bottom = bspace;

        // Add top margin only for the first item to avoid double space between items
        if (parent.getChildAdapterPosition(view) == 0)
            outRect.top = tspace;
    }
}

/*
 * Drives swipe-to-delete for the My Teams list. Rows other than ad and footer rows swipe left or
 * right, and a finished swipe passes the row's adapter position to onItemDismiss. During a swipe,
 * onChildDraw fills the uncovered area with the alert color and draws a white trash icon inset
 * from the edge the row is leaving; in other states it draws a transparent background. The
 * drawables are built lazily on the first draw because they need the context's resources, and
 * onMove refuses reordering.
 */
package com.brareno.android.app.myteams;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.brareno.android.app.R;
import com.brareno.android.app.ads.AdViewItemHolder;
import com.brareno.android.utils.drawable.ColorUtils;

public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback{
    private Context mContext;
    private final ItemTouchHelperAdapter mAdapter;
    /**
     * Alert-colored fill drawn behind a swiped row; created in init.
     */
    private Drawable mBackground;
    private Drawable mDefaultBackground;
    private Drawable mIcon;
    /**
     * Horizontal inset of the trash icon from the row edge, in pixels.
     */
    private int mIconMargin;
    /**
     * Set by init, so that the drawables are built once, on the first onChildDraw.
     */
    private boolean mInitiated;

    /**
     * Stores references only; no resources are read until the first draw.
     */
    SimpleItemTouchHelperCallback(Context context, ItemTouchHelperAdapter adapter) {
        this.mContext = context;
        mAdapter =adapter;
    }

    private void init() {
        mBackground = new ColorDrawable(ContextCompat.getColor(mContext, R.color.color_alert));
        mDefaultBackground = new ColorDrawable(Color.TRANSPARENT);
        mIcon = ColorUtils.getDrawableCopyWithTintColor(mContext, R.drawable.trash, Color.WHITE);
        // getDimension returns a float pixel size, and the cast truncates it, so 16.8 px becomes
        // 16.
        mIconMargin = (int) mContext.getResources().getDimension(R.dimen.activity_horizontal_margin);
        mInitiated = true;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Ad and footer rows cannot be swiped. Other rows swipe either way. No drag direction is ever set.
        boolean isSwipeable = !(viewHolder instanceof AdViewItemHolder || viewHolder instanceof MyTeamsAdapter.FooterViewHolder);
        return makeMovementFlags(0, isSwipeable ? ItemTouchHelper.START | ItemTouchHelper.END : 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Returning false refuses every reorder.
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // The position is passed on as is, including NO_POSITION (-1) when the row is no longer
        // bound.
        mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if(!mInitiated)
            init();

        final View itemView = viewHolder.itemView;

        // Idle and drag states only clear the row area with the transparent drawable.
        if(actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            mDefaultBackground.setBounds(itemView.getLeft(), itemView.getTop(), itemView.getRight(), itemView.getBottom());
            mDefaultBackground.draw(c);
        } else {
            //dragging left or right only (removal)
            if(viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION)
                return;

            // At zero offset nothing is uncovered, so there is no strip to fill.
            if(dX == 0) {
                mDefaultBackground.setBounds(itemView.getLeft(), itemView.getTop(), itemView.getRight(), itemView.getBottom());
                mDefaultBackground.draw(c);
            } else {
                final int left = itemView.getLeft();
                final int right = itemView.getRight();
                final int top = itemView.getTop();
                final int bottom = itemView.getBottom();
                final int itemHeight = bottom - top;

                //drag right, alert background
                if (dX > 0)
                    mBackground.setBounds(left, top, left + (int) dX, bottom);
                //drag left, alert background
                else
                    mBackground.setBounds(right + (int) dX, top, right, bottom);
                // Fills only the uncovered area: dX 200 with left 0 gives 0..200, and dX -200 with
                // right 1080 gives 880..1080.
                mBackground.draw(c);

                //now we set the icon
                mIcon = ColorUtils.getDrawableCopyWithTintColor(mContext, R.drawable.trash, Color.WHITE);
                final int iconWidth = mIcon.getIntrinsicWidth();
                final int iconHeight = mIcon.getIntrinsicWidth();

                if (dX > 0) {
                    final int indent = mIconMargin;
                    // Centers the icon vertically: a row from 0 to 168 with an icon height of 48
                    // gives an icon top of 60.
                    final int iconOffsetY = top + (itemHeight - iconHeight) / 2;
                    mIcon.setBounds(left + indent, iconOffsetY,
                            left + indent + iconWidth, iconOffsetY + iconHeight);
                } else {
                    final int indent = mIconMargin;
                    final int iconOffsetY = top + (itemHeight - iconHeight) / 2;
                    // Mirrors the right-swipe case with the icon inset from the right edge: right
                    // 1080, margin 48 and width 72 give 960..1032.
                    mIcon.setBounds(right - indent - iconWidth, iconOffsetY,
                            right - indent, iconOffsetY + iconHeight);
                }
                mIcon.draw(c);

            }
        }

        // The base call translates the row by dX, which leaves the background drawn earlier
        // visible in the gap.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Swipes start from a touch on the row itself, limited by the per-row flags from
        // getMovementFlags.
        return true;
    }
}

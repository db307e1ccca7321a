/*
 * Binds a list of title-and-optional-icon items to a RecyclerView in which each row shows the
 * title in a TextView and the icon in a separate ImageView. Subclasses supply the row layout and
 * the ids of both views. onCreateViewHolder inflates the layout and records the view type.
 * onBindViewHolder fills both views from the item at the given position, and setItems and addItem
 * change the list the adapter holds and notify the view.
 */
package com.brareno.android.utils.recyclerviews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brareno.android.utils.logging.SNLog;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSimpleListWithIconAdapter extends RecyclerView.Adapter
        <BaseSimpleListWithIconAdapter.ViewHolder> {

    protected List<BaseSimpleListItem> mDataSet;

    public BaseSimpleListWithIconAdapter(@NonNull List<BaseSimpleListItem> dataSet) {
        mDataSet = new ArrayList<>();
        // The caller's list itself is kept, not copied, so it must support clear and add, and
        // later changes through this adapter show up in it.
        mDataSet = dataSet;
    }

    public void setItems(@NonNull List<BaseSimpleListItem> dataSet) {
        // Copying first keeps setItems(mDataSet) from emptying its own source at the clear below:
        // 4 items go in and the same 4 come out.
        List<BaseSimpleListItem> items = dataSet != null ? new ArrayList<>(dataSet) : null;
        mDataSet.clear();
        if (items != null) {
            for (BaseSimpleListItem item : items) {
                mDataSet.add(item);
            }
        }
        notifyDataSetChanged();
    }

    public void addItem(@NonNull BaseSimpleListItem item) {
        if (item != null) {
            mDataSet.add(item);
            // Reports the insertion at the new last index: adding to 4 items inserts at position
            // 4.
            notifyItemInserted(mDataSet.size() - 1);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextView;
        public ImageView mImageView;
        /**
         * Holds the viewType that onCreateViewHolder received; this class only stores it.
         */
        public int mViewType;

        public ViewHolder(View v, int viewType) {
            super(v);
            mTextView = (TextView) v.findViewById(getRowTextViewId());
            // Both ids must resolve inside the row layout, or the matching field stays null.
            mImageView = (ImageView) v.findViewById(getRowImageViewId());
            mViewType = viewType;
        }
    }

    @LayoutRes
    public abstract int getLayoutRowId();

    @IdRes
    public abstract int getRowTextViewId();

    @IdRes
    public abstract int getRowImageViewId();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(getLayoutRowId(), parent, false);
        ViewHolder vh = new ViewHolder(v, viewType);
        return (vh);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if(holder == null) {
            return;
        }
        if(mDataSet == null) {
            return;
        }

        try {
            BaseSimpleListItem item = mDataSet.get(position);
            if (item == null) {
                return;
            }
            holder.mTextView.setText(item.title);

            // With neither icon set, the image view is cleared so a recycled holder shows
            // nothing stale.
            if(item.icon != null) {
                // A Drawable icon takes precedence over iconResource, and an iconResource of 0
                // means no resource icon.
                holder.mImageView.setImageDrawable(item.icon);
            } else if(item.iconResource != 0) {
                holder.mImageView.setImageResource(item.iconResource);
            } else {
                holder.mImageView.setImageDrawable(null);
            }

        }
        catch(IndexOutOfBoundsException ex) {
            // Only an out-of-range position is caught and logged here; the holder keeps its
            // previous content.
            SNLog.e(this, "onBindViewHolder index out of bounds", ex);
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mDataSet == null ? 0 : mDataSet.size();
    }

    @Nullable
    public BaseSimpleListItem getItem(int position) {
        // With 4 items, positions 0 to 3 return items, and -1, 4 or an empty list return null.
        return mDataSet == null || mDataSet.size() == 0 || position < 0 || position > (mDataSet.size() - 1) ? null : mDataSet.get(position);
    }
}

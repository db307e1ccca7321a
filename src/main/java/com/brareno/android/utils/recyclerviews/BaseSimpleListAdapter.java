/*
 * Binds a list of title-and-optional-icon items to a RecyclerView in which every row inflates one
 * subclass-chosen layout and shows its title, with any icon as a left compound drawable, in a
 * single TextView. Subclasses supply the row layout and the id of the TextView inside it.
 * onCreateViewHolder inflates that layout, and the ViewHolder looks the text view up by id.
 * onBindViewHolder then fills that view from the item at the given position.
 */
package com.brareno.android.utils.recyclerviews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brareno.android.utils.logging.SNLog;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSimpleListAdapter extends RecyclerView.Adapter
        <BaseSimpleListAdapter.ViewHolder> {

    protected List<BaseSimpleListItem> mDataSet;

    public BaseSimpleListAdapter(@NonNull List<BaseSimpleListItem> dataSet) {
        mDataSet = new ArrayList<>();
        // The caller's list itself is kept, not copied, so setItems and addItem later change that
        // same list, which must support clear and add.
        mDataSet = dataSet;
    }

    public void setItems(@NonNull List<BaseSimpleListItem> dataSet) {
        // The copy is taken before the clear below, so that passing the adapter's own list (for
        // example setItems(mDataSet) with 3 items) still refills it with those 3 items instead of
        // leaving it empty.
        List<BaseSimpleListItem> items = dataSet == null ? null : new ArrayList<>(dataSet);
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
            // The new item is the last one, so with 3 items before the call the insertion is
            // reported at position 3.
            notifyItemInserted(mDataSet.size() - 1);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextView;

        public ViewHolder(View v) {
            super(v);
            // getRowTextViewId must name a TextView inside the getLayoutRowId layout, or mTextView
            // is left null.
            mTextView = (TextView) v.findViewById(getRowTextViewId());
        }
    }

    @LayoutRes
    public abstract int getLayoutRowId();

    @IdRes
    public abstract int getRowTextViewId();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(getLayoutRowId(), parent, false);
        ViewHolder vh = new ViewHolder(v);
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

        // Only IndexOutOfBoundsException is caught; it is logged and the holder keeps whatever it
        // showed before.
        try {
            BaseSimpleListItem item = mDataSet.get(position);
            if (item == null) {
                return;
            }
            holder.mTextView.setText(item.title);

            // With neither icon set, any drawable left from a recycled holder's previous row is cleared.
            if(item.icon != null) {
                // setCompoundDrawables draws with the drawable's existing bounds, so a Drawable
                // icon needs bounds set beforehand. The resource branch below measures intrinsic
                // bounds itself.
                holder.mTextView.setCompoundDrawables(item.icon, null, null, null);
            } else if(item.iconResource != 0) {
                holder.mTextView.setCompoundDrawablesWithIntrinsicBounds(item.iconResource, 0, 0, 0);

            } else {
                holder.mTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
        catch(IndexOutOfBoundsException ex) {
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
        // Returns null instead of throwing for a position that is out of range: with 2 items,
        // positions -1 and 2 give null, while 0 and 1 give items.
        return mDataSet == null || mDataSet.size() == 0 || position < 0 || position > (mDataSet.size() - 1) ? null : mDataSet.get(position);
    }
}

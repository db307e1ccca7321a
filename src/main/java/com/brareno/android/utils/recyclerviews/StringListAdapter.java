package com.brareno.android.utils.recyclerviews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brareno.android.utils.logging.SNLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom {@link RecyclerView.Adapter} that provides a simple list of {@link String}s to be displayed.
 *
 * Optionally, an {@link AdapterView.OnItemSelectedListener} can be passed to the constructor
 * to be notified when a row is clicked.
 */
public class StringListAdapter extends RecyclerView.Adapter<StringListAdapter.ViewHolder> {

    /**
     * The constructors replace this with the caller's own list, not a copy, so setItems and
     * addItem also change the caller's list.
     */
    protected List<String> mDataSet =  new ArrayList<>();
    private AdapterView.OnItemSelectedListener mListener;

    /**
     * Constructor
     * @param dataSet items to display
     */
    public StringListAdapter(@NonNull List<String> dataSet) {
        this.mDataSet = dataSet;
    }

    /**
     * Constructor
     * @param dataSet items to display
     * @param listener notified when a row is clicked
     */
    public StringListAdapter(@NonNull List<String> dataSet, AdapterView.OnItemSelectedListener listener) {
        this.mDataSet = dataSet;
        this.mListener = listener;
    }

    /**
     * Clear the list and add the specified items. Notify data set changed so they get drawn
     * @param items items to display
     */
    public void setItems(@NonNull List<String>items) {
        // If items is the same list as mDataSet, this clear empties it before the copy and the
        // adapter ends up empty.
        mDataSet.clear();
        for (String item : items) {
            mDataSet.add(item);
        }
        notifyDataSetChanged();
    }

    /**
     * Add a single item to the internal list
     * @param item item available to add to dataset
     */
    public void addItem(@NonNull String item) {
        // Guards against a null passed in despite @NonNull; a null item is ignored and nothing is
        // notified.
        if (item != null) {
            mDataSet.add(item);
            // The new item is last, so its position is size minus one.
            notifyItemInserted(mDataSet.size()-1);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                                  .inflate(getLayoutRowId(), parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int index) {
        if (holder == null || mDataSet == null) {
            return;
        }

        // An out-of-range index is logged and the row is left as it was instead of crashing.
        try {
            String text = mDataSet.get(index);
            if (text == null) {
                return;
            }

            holder.mTextView.setText(text);

        } catch (IndexOutOfBoundsException e){
            SNLog.e(this, "onBindViewHolder index out of bounds", e);
        }
    }

    @Override
    public int getItemCount() {
        return mDataSet == null ? 0 : mDataSet.size();
    }

    @Nullable
    public String getItem(int position){
        if (mDataSet == null || mDataSet.size() == 0 ) {
            return null;
        } else if ( position < 0 || position > (mDataSet.size() - 1) ) {
            return null;
        }

        return mDataSet.get(position);
    }

    /**
     * Override to change layout
     * @return the row layout resource
     */
    public @LayoutRes int getLayoutRowId() {
        return android.R.layout.simple_list_item_1;
    }

    /**
     * Read once per ViewHolder. The view with this id must exist in the getLayoutRowId layout and
     * must be a TextView.
     */
    public @IdRes int getRowTextViewId() {
        return android.R.id.text1;
    }

    // Provide a reference to the views for each data item
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextView;

        public ViewHolder(View view) {
            super(view);

            mTextView = (TextView) view.findViewById(getRowTextViewId());

            // notify the listener, if any, when the row text is clicked
            mTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        // The parent argument is passed as null. getAdapterPosition returns
                        // NO_POSITION (-1) while the row is being removed or before layout, so
                        // listeners should check it.
                        mListener.onItemSelected(null, mTextView, getAdapterPosition(), 1);
                    }
                }
            });
        }
    }
}

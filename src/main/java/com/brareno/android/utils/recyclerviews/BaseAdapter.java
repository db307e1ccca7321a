package com.brareno.android.utils.recyclerviews;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Adapter over a list of T with holders of type H. Subclasses supply the layout per view type,
 * create the holder and bind the data. This class manages the list, change notifications and a
 * position-based selection used in edit mode.
 */
public abstract class BaseAdapter<T, H extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<H> {

    @Nullable
    protected List<T> mItems;
    protected EditListener mEditListener;
    protected boolean mInEditMode;
    /**
     * Keys are adapter positions at the moment of selection, and values are getItemId for that
     * position narrowed to int. Inserting or removing items does not shift these keys.
     */
    protected SparseIntArray mSelected;

    public BaseAdapter() {
        mItems = new ArrayList<>();
        mSelected = new SparseIntArray();
    }

    /**
     * Empty all objects from the list.
     *
     * Any exception thrown while clearing is caught, and the adapter is notified anyway.
     */
    public void clearItems() {
        // The list may be the caller's own list from setItems, kept as is, so clear can throw, for
        // example on an unmodifiable list.
        try {
            if (mItems != null) {
                mItems.clear();
            }
        }
        catch (Exception e) {
            // Ignored; the data set change is still notified below.
        }
        notifyDataSetChanged();
    }

    /**
     * Adds an item object to the adapter.
     *
     * @param item Object being added.
     */
    public void addItem(@NonNull T item) {
        addItemWithoutRefresh(item);
        if (mItems != null) {
            // The item went to the end, so its position is size minus one, e.g. 3 items gives
            // position 2.
            notifyItemInserted(mItems.size() - 1);
        }
    }

    /**
     * Adds an item object to the adapter (without refresh).
     *
     * @param item Object being added.
     */
    public void addItemWithoutRefresh(@NonNull T item) {
        if (mItems == null) {
            mItems = new ArrayList<>();
        }
        mItems.add(item);
    }

    /**
     * Inserts an item at a specific position.
     *
     * @param item Item being inserted.
     * @param position Position item is being inserted at.
     */
    public void insertItem(@NonNull T item, int position) {
        insertItem(item, position, true);
    }

    /**
     * Inserts an item at a specific position.
     *
     * @param item Item being inserted.
     * @param position Position item is being inserted at.
     * @param notify True if calling notifyItemInserted, false if not.
     */
    public void insertItem(@NonNull T item, int position, boolean notify) {
        if (mItems == null) {
            mItems = new ArrayList<>();
        }
        // Position must be from 0 to the current size inclusive, otherwise List.add throws
        // IndexOutOfBoundsException.
        mItems.add(position, item);
        if (notify) {
            notifyItemInserted(position);
        }
    }

    /**
     * Returns an object item from the adapter.
     *
     * @param index Position index of object item calling for.
     */
    @Nullable
    public T getItem(int index) {
        if (mItems == null) {
            return null;
        }
        try {
            // Negative and past-end indexes both return null instead of throwing.
            return mItems.get(index);
        }
        catch (IndexOutOfBoundsException exc) {
            return null;
        }
    }

    /**
     * Returns the list of items from the adapter.
     */
    @Nullable
    public List<T> getItems() {
        // Returns the live list. Changes made through it are not notified.
        return mItems;
    }

    /**
     * Sets the list of items for the adapter.
     *
     * @param items List of object items to be set for the adapter.
     */
    public void setItems(@NonNull List<T> items) {
        setItems(items, true);
    }

    /**
     * Sets the list of items for the adapter.
     *
     * @param items List of object items to be set for the adapter.
     * @param notify True if calling notifyDataSetChanged, false if not.
     */
    public void setItems(@NonNull List<T> items, boolean notify) {
        // Keeps the caller's list by reference, so later changes to that list appear in the
        // adapter without any notify call.
        mItems = items;
        if (notify) {
            notifyDataSetChanged();
        }
    }

    /**
     * Adds the list of items for the adapter.
     *
     * @param items List of object items to be added to the adapter.
     */
    public void addItems(List<T> items) {
        addItems(items, true);
    }

    /**
     * Adds the list of items for the adapter.
     *
     * @param items List of object items to be added to the adapter.
     * @param notify True if calling notifyDataSetChanged, false if not.
     */
    public void addItems(List<T> items, boolean notify) {
        if (mItems == null) {
            mItems = new ArrayList<>();
        }
        mItems.addAll(items);
        if (notify) {
            notifyDataSetChanged();
        }
    }

    /**
     * Removes an item object from the adapter.
     *
     * @param position Position index of object item calling for.
     */
    public void removeItem(int position) {
        removeItem(position, true);
    }

    /**
     * Removes an item object from the adapter.
     *
     * @param position Position index of object item calling for.
     * @param notify True if calling notifyItemRemoved, false if not.
     */
    public void removeItem(int position, boolean notify) {
        if (mItems != null) {
            // Out-of-range positions are ignored without notifying.
            if (position >= 0 && position <= mItems.size() - 1) {
                mItems.remove(position);
                if (notify) {
                    notifyItemRemoved(position);
                }
            }
        }
    }

    /**
     * Sets a item object at position for adapter
     *
     * @param item     Object item to be set for adapter.
     * @param position Position index to set object item.
     */
    public void setItem(T item, int position) {
        if (mItems == null) {
            return;
        }
        // Unlike removeItem, an out-of-range position throws from List.set.
        mItems.set(position, item);
        notifyItemChanged(position);
    }

    public void sort(Comparator<T> comparator) {
        if (mItems != null) {
            // Does not notify. Callers must refresh the view after sorting.
            Collections.sort(mItems, comparator);
        }
    }

    @LayoutRes
    public abstract int getItemLayoutId(int viewType);

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    @NonNull
    public H onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent,
                false);
        return getViewHolder(view, viewType);
    }

    public abstract H getViewHolder(View v, int viewType);

    @Override
    public void onBindViewHolder(@NonNull H holder, int position) {
        if ((mItems == null || mItems.size() - 1 < position))
            return; // skip positions past the end of the list
        T item = mItems.get(position);
        // Null items are not bound, so a recycled holder keeps its previous content.
        if (item == null) {
            return;
        }
        onBindViewData(holder, position, item);
    }

    public abstract void onBindViewData(H holder, int position, T item);

    @Override
    public int getItemViewType(int position) {
        T item = getItem(position);
        if (item == null) {
            // Null items and out-of-range positions both use view type 0.
            return 0;
        }
        else {
            return getItemViewType(item);
        }
    }

    /**
     * Returns the view type for a cell.
     * This method can be overriden to change which layout is to be used for getViewholder.
     * By default this returns 0.
     *
     * @param item Item used to determine view type
     * @return View type to use for the cell
     */
    public int getItemViewType(@NonNull T item) {
        return 0;
    }

    /**
     * Sets editing status.
     *
     * @param inEditMode Edit status of adapter.
     */
    public void setEditMode(boolean inEditMode) {
        mInEditMode = inEditMode;
        // Leaving edit mode drops all selections. Entering it keeps them.
        if (!mInEditMode) {
            mSelected.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Marks object item as selected.
     *
     * @param index Index of item calling to be marked selected.
     */
    public void setSelected(int index) {
        // Toggles the selection: an unselected index is added and a selected one is removed.
        if (mSelected.indexOfKey(index) < 0) {
            // getItemId returns a long, and the cast keeps only its low 32 bits.
            mSelected.put(index, (int) getItemId(index));
        }
        else {
            mSelected.delete(index);
        }
        notifyItemChanged(index);
    }

    /**
     * Clears selected objects.
     */
    public void clearSelected() {
        mSelected.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the number of object items currently selected.
     */
    public int getSelectedCount() {
        return mSelected.size();
    }

    /**
     * Returns array of selected object items.
     */
    public SparseIntArray getSelectedArray() {
        // Returns the live array, so changes made by the caller alter the selection.
        return mSelected;
    }

    /**
     * Sets listener for edit triggers.
     *
     * @param listener Listener for edit triggers.
     */
    public void setEditListener(EditListener listener) {
        mEditListener = listener;
    }

    /**
     * Listener for edit triggers.
     */
    public interface EditListener {
        void onItemEditStateChanged(int position, boolean state);
    }

    /**
     * Listener for item clicks.
     */
    public interface OnItemClickListener<T> {
        void onItemClicked(int position, @NonNull T item);
    }
}

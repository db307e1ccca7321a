package com.brareno.android.utils.recyclerviews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Extension of {@link RecyclerView.Adapter} backed by a
 * {@link androidx.recyclerview.widget.SortedList} to
 * facilitate displaying {@code T} items.
 */
public abstract class BaseSortedListAdapter<T, H extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<H> {

    /**
     * Stays null until the list constructor or setSortedListCallback supplies one. Until then
     * every method below does nothing, returns null or false, or counts 0.
     */
    protected SortedList<T> mItems = null;
    private SortedListAdapterCallback<T> mCallback;

    /**
     * Constructor
     */
    protected BaseSortedListAdapter() {
    }

    /**
     * Constructor
     * @param items predefined list
     */
    public BaseSortedListAdapter(SortedList<T> items) {
        this.mItems = items;
    }

    /**
     * Creates a new empty mItems of type T using the given callback
     */
    public void setSortedListCallback(Class<T> klass, SortedListAdapterCallback<T> callback) {
        // Kept because replaceItems compares items through it. Replacing mItems here does not
        // notify the adapter, so rows already shown stay until the next change.
        mCallback = callback;
        mItems = new SortedList<>(klass, mCallback);
    }

    /**
     * Clear the list of all items
     */
    public void clearItems() {
        if (mItems != null) {
            mItems.clear();
        }
        // Runs even when mItems is null, so a bound RecyclerView still redraws as empty.
        notifyDataSetChanged();
    }

    /**
     * Add a single item to the internal list
     * @param item to be added
     */
    public void addItem(@NonNull T item) {
        // No notify call is made here because SortedListAdapterCallback forwards the insertion to
        // this adapter.
        if (mItems != null) {
            mItems.add(item);
        }
    }

    public void addItems(@NonNull Collection<T> items) {
        if (mItems != null) {
            mItems.addAll(items);
        }
    }

    /**
     * Keeps rows that match an incoming item by areItemsTheSame and removes the rest. It then adds
     * all incoming items, so matches are updated in place. Without mCallback (list constructor)
     * nothing matches, so every row is removed before the incoming items are added. Cost grows as
     * current size times incoming size.
     */
    public void replaceItems(@NonNull Collection<T> items) {
        if (mItems != null) {
            // Removals are collected first because removing inside the index loop would shift
            // later items and skip some.
            List<T> itemsToRemove = new ArrayList<>();
            // Batching merges the removals and additions into as few adapter notifications as
            // possible.
            mItems.beginBatchedUpdates();
            for (int i = 0; i < mItems.size(); i++) {
                T currentItem = mItems.get(i);
                boolean shouldRemove = true;
                for (T item : items) {
                    if (mCallback != null && mCallback.areItemsTheSame(currentItem, item)) {
                        shouldRemove = false;
                        break;
                    }
                }
                if (shouldRemove) {
                    itemsToRemove.add(currentItem);
                }
            }
            for (T removeItem : itemsToRemove) {
                mItems.remove(removeItem);
            }
            mItems.addAll(items);
            mItems.endBatchedUpdates();
        }
    }

    /**
     * Replace the indicated item in the list.
     *
     * @param index the position of the item to replace.
     * @param item the new item to replace the old.
     */
    public void updateItemAt(int index, @NonNull T item) {
        if (mItems != null) {
            mItems.updateItemAt(index,item);
        }
    }

    /**
     * Binds the item to the row's view holder.
     *
     * @param holder for the row
     * @param index  of the row
     * @param item   to be bound on the view
     */
    public abstract void onBindViewData(H holder, int index, T item);

    @Override
    public void onBindViewHolder(final H holder, final int index) {
        // A stale index past the end leaves the row unbound instead of throwing.
        if (mItems == null || mItems.size() - 1 < index) {
            return; //some data is missing, don't populate the row
        }

        T item = mItems.get(index);
        if (item == null) {
            return; //some data is missing, don't populate the row
        }

        onBindViewData(holder, index, item);
    }

    /**
     * Access the list's {@link SortedList} item at the given position.
     *
     * @param position the location of the item to return.
     * @return the item at the given position.
     */
    @Nullable
    public T getItem(int position){
        if (mItems == null) {
            return null;
        }

        try {
            return mItems.get(position);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Access the list's {@link SortedList} list of items.
     *
     * @return the list of items.
     */
    public SortedList<T> getItems(){
        return mItems;
    }

    /**
     * Out-of-range positions return null rather than throwing.
     */
    @Nullable
    public T removeItem(int position){
        if (mItems == null) {
            return null;
        } else if ( position < 0 || position > (mItems.size() - 1) ) {
            return null;
        }

        return mItems.removeItemAt(position);    }

    public boolean removeItem(T item){
        if (mItems == null) {
            return false;
        }

        return mItems.remove(item);
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public H onCreateViewHolder(ViewGroup parent, int viewType) {
        View v =  LayoutInflater.from(parent.getContext())
                 .inflate(getItemLayoutId(viewType), parent, false);

        return getViewHolder(v, viewType);
    }

    /**
     * Override for custom ViewHolders that extend {@link androidx.recyclerview.widget.RecyclerView.ViewHolder}
     * @param view the inflated row view
     * @param viewType the view type of the row
     * @return {@link androidx.recyclerview.widget.RecyclerView.ViewHolder} or one of it's subclasses
     */
    public abstract H getViewHolder(View view, int viewType);

    /**
     * Return the view type of the item at position for the purposes of view recycling.
     * @param position  position to query
     * @return the view type of the item at position
     */
    @Override
    public int getItemViewType(int position) {
        T item = getItem(position);

        // Missing or out-of-range positions fall back to view type 0. That is also the type of
        // every item unless the overload below is overridden.
        if (item == null) {
            return 0;
        }

        return getItemViewType(item);
    }

     /**
     * Return the view type of the item
     * @param item item to query
     * @return the view type of the item
     */
    public int getItemViewType(@NonNull T item){
        return 0;
    }

    public abstract @LayoutRes
    int getItemLayoutId(int viewType);
}

package com.brareno.android.core.base;

/**
 * What a presenter may ask of the list adapter it drives: redraw all rows or single ones.
 * RecyclerView.Adapter already provides these.
 */
public interface BaseAdapterContract {
    void notifyDataSetChanged();

    void notifyItemInserted(int position);

    void notifyItemRemoved(int position);

    void notifyItemChanged(int position);
}

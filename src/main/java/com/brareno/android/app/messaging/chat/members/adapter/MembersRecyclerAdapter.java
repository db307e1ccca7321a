/*
 * RecyclerView adapter for the chat members list. It holds the item list and passes row creation
 * and binding to a MembersAdapterPresenter.
 */
package com.brareno.android.app.messaging.chat.members.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MembersRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MembersListItem> mItems = new ArrayList<>();
    private IMembersAdapterContract.Presenter mPresenter = new MembersAdapterPresenter();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return mPresenter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder the presenter creates must implement the row view contract, or this cast
        // fails.
        mPresenter.onBindViewHolder((IMembersAdapterContract.View) holder, mItems.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // The type's int value becomes the viewType that onCreateViewHolder receives.
        return mItems.get(position).getType().getValue();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void setItems(List<MembersListItem> items) {
        // The given list is stored as is, not copied, and the whole list is redrawn.
        this.mItems = items;
        this.notifyDataSetChanged();
    }
}

/*
 * Contract for the members list: a presenter creates row holders by view type and passes each item
 * to a row view to display.
 */
package com.brareno.android.app.messaging.chat.members.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface IMembersAdapterContract {

    interface View {
        void initListItem(MembersListItem membersItem);
    }

    interface Presenter {
        RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        void onBindViewHolder(View view, MembersListItem membersItem);
    }
}

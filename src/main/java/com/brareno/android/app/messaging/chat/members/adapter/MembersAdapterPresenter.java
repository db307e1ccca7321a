/*
 * Creates and binds rows for the chat members list. Each view type maps to one of two row layouts,
 * and binding passes the item to the row's own display code.
 */
package com.brareno.android.app.messaging.chat.members.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brareno.android.app.R;
import com.brareno.android.app.messaging.chat.members.adapter.viewholders.HeaderViewHolder;
import com.brareno.android.app.messaging.chat.members.adapter.viewholders.MemberViewHolder;

public class MembersAdapterPresenter implements IMembersAdapterContract.Presenter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType is the int that the adapter's getItemViewType returned, turned back into an
        // ItemType. All three header types share one layout and all three member types share
        // another.
        switch (MembersListItem.ItemType.buildByValue(viewType)) {
            case HEADER_PENDING:
            case HEADER_INACTIVE:
            case HEADER_ACTIVE:
                return new HeaderViewHolder(inflater.inflate(R.layout.row_chat_member_header, parent, false));
            case MEMBER_PENDING:
            case MEMBER_INACTIVE:
            case MEMBER_ACTIVE:
                return new MemberViewHolder(inflater.inflate(R.layout.row_chat_member_item, parent, false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(IMembersAdapterContract.View view, MembersListItem membersItem) {
        view.initListItem(membersItem);
    }
}

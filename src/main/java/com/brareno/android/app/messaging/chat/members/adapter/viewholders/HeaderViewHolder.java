/*
 * Row holder for a section header in the members list, showing a title and an optional subtitle.
 */
package com.brareno.android.app.messaging.chat.members.adapter.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brareno.android.app.R;
import com.brareno.android.app.messaging.chat.members.adapter.IMembersAdapterContract;
import com.brareno.android.app.messaging.chat.members.adapter.MembersListItem;

public class HeaderViewHolder extends RecyclerView.ViewHolder implements IMembersAdapterContract.View {
    private TextView mTvHeader;
    private TextView mTvSubHeader;

    public HeaderViewHolder(View itemView) {
        super(itemView);
        this.mTvHeader = itemView.findViewById(R.id.tv_header);
        this.mTvSubHeader = itemView.findViewById(R.id.tv_sub_header);
    }

    /**
     * The subtitle is hidden when it is null or empty and shown otherwise. Holders are recycled,
     * so both branches set visibility; a header reused from one that had a subtitle does not keep
     * showing it.
     */
    @Override
    public void initListItem(MembersListItem item) {
        this.mTvHeader.setText(item.mTitle);
        if (!TextUtils.isEmpty(item.mSubTitle)) {
            this.mTvSubHeader.setText(item.mSubTitle);
            this.mTvSubHeader.setVisibility(View.VISIBLE);
        } else {
            this.mTvSubHeader.setVisibility(View.GONE);
        }
    }
}

/*
 * Row holder for one member in the chat members list. It fills the name, avatar and persona line
 * from a user, or from a roster player when no user is set.
 */
package com.brareno.android.app.messaging.chat.members.adapter.viewholders;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brareno.android.app.R;
import com.brareno.android.app.messaging.chat.members.adapter.IMembersAdapterContract;
import com.brareno.android.app.messaging.chat.members.adapter.MembersListItem;
import com.brareno.android.core.api.firebasedb.models.User;
import com.brareno.android.core.api.realm.models.v2.RosterPlayer;
import com.brareno.android.views.userprofileview.UserProfileImage;

public class MemberViewHolder extends RecyclerView.ViewHolder implements IMembersAdapterContract.View {
    private TextView mTvName;
    private TextView mTvPersonaName;
    private UserProfileImage mUserImage;

    public MemberViewHolder(View v) {
        super(v);
        mTvName = v.findViewById(R.id.tv_member_name);
        mTvPersonaName = v.findViewById(R.id.tv_persona_name);
        mUserImage = v.findViewById(R.id.upi_channel_member);
    }

    @Override
    public void initListItem(MembersListItem item) {
        User user = item.mUser;
        RosterPlayer player = item.mRosterPlayer;
        // Only active members get a white avatar background; pending and inactive members get the
        // gray_light value.
        int profileBgColor = (item.mType == MembersListItem.ItemType.MEMBER_ACTIVE ? Color.WHITE : R.color.gray_light);
        // A user takes priority over a roster player. If both are null, the views keep whatever
        // the recycled row last showed.
        if (user != null) {
            mTvName.setText(user.getName());
            mUserImage.setProfileData(user.getProfileThumbnailUrl(), user.getFirstName(), user.getLastName(), profileBgColor);
            StringBuilder personas = new StringBuilder();
            // Joins the full names of the item's players with a comma and a space, with no
            // separator after the last name; for players A and B the text is "A, B".
            for (int i = 0; i < item.mPlayers.size(); i++) {
                if (i == item.mPlayers.size() - 1) {
                    personas.append(item.mPlayers.get(i).getFullName());
                } else {
                    personas.append(item.mPlayers.get(i).getFullName()).append(", ");
                }
            }
            mTvPersonaName.setText(personas.toString());
            // With no players the text is empty and the persona line is hidden.
            mTvPersonaName.setVisibility(TextUtils.isEmpty(personas.toString()) ?
                View.GONE : View.VISIBLE);
        } else if (player != null) {
           mTvName.setText(player.getFullName());
           mUserImage.setProfileData(player.getProfileImage(), player.getFirst_name(), player.getLast_name(), profileBgColor);
           mTvPersonaName.setVisibility(View.GONE);
        }
    }
}

/*
 * Pairs the chat members screen, which receives member rows to display, with its presenter, which
 * must be told which channel to load.
 */
package com.brareno.android.app.messaging.chat.members;

import com.brareno.android.app.messaging.chat.members.adapter.MembersListItem;
import com.brareno.android.app.team.base.BaseTeamContract;

import java.util.List;

public interface IChatMembersContract {
	interface View extends BaseTeamContract.View {

		void setMembers(List<MembersListItem> members);

	}

	interface Presenter extends BaseTeamContract.Presenter {

		void setChannelId(String channelId);

	}

}

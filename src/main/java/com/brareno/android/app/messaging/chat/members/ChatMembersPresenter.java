/*
 * Loads a channel's member list once the team is available and passes it to the members screen.
 * The view is cast to the members contract on each access, so it must implement
 * IChatMembersContract.View. onStart shows a progress indicator that the list callback hides. The
 * channel id must be set before the team loads, because onTeamLoaded passes it straight to
 * ChannelMembersManager.
 */
package com.brareno.android.app.messaging.chat.members;

import com.brareno.android.app.messaging.chat.members.adapter.MembersListItem;
import com.brareno.android.app.messaging.utils.ChannelMembersManager;
import com.brareno.android.app.team.base.BaseTeamContract;
import com.brareno.android.app.team.base.BaseTeamPresenter;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

public class ChatMembersPresenter extends BaseTeamPresenter implements IChatMembersContract.Presenter {

	public static final String TAG = "ChatMembersPresenter";
	private String mChannelId;
	/**
	 * Keeps the member list to one request per start, even if the team loads again.
	 */
	private boolean mGotChannelMembers;

	public ChatMembersPresenter(BaseTeamContract.View view) {
		super(view);
		getChatView().setPageSubtitle(com.brareno.android.app.R.string.chat_members_title);
	}

	@Override public void onStart() {
		super.onStart();
		getChatView().showProgressIndicator(com.brareno.android.app.R.string.chat_members_progress_title);
	}

	@Override public void onStop() {
		super.onStop();
		// mGotChannelMembers is reset here, so a later restart requests the list again.
		mGotChannelMembers = false;
		ChannelMembersManager.INSTANCE.onStop();
	}

	@Override
	public void setChannelId(String channelId) {
		mChannelId = channelId;
	}

	private IChatMembersContract.View getChatView() {
		return (IChatMembersContract.View) getView();
	}

	@Override
	protected void onTeamLoaded() {
		// Example: the team loads twice after one start. The first call requests the list and sets
		// the flag, and the second returns here.
		if (mGotChannelMembers) return;
		ChannelMembersManager.INSTANCE.getMembersList(mChannelId, getNginTeamInstanceId(), mListSubscriber);
		mGotChannelMembers = true;
	}

	private Consumer<List<MembersListItem>> mListSubscriber = members -> {
		// Results that arrive after the view is gone are dropped.
		if (getChatView() == null) return;
		getChatView().setMembers(members);
		getChatView().hideProgressIndicator();
	};

	@Override
	public Koin getKoin() {
		return GlobalContext.get().getKoin();
	}
}

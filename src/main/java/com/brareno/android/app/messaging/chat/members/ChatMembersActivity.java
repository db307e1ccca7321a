/*
 * Shows the members of one chat channel in a vertical list. onCreate stops early when there is no
 * team id. Otherwise it binds the views, gets the presenter from Koin with this activity as its
 * view, passes it the channel id from the launching intent and sets up the list adapter. The
 * presenter later pushes member rows back through setMembers, and onDestroy releases it.
 */
package com.brareno.android.app.messaging.chat.members;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brareno.android.app.R;
import com.brareno.android.app.messaging.chat.TeamChatIntent;
import com.brareno.android.app.messaging.chat.members.adapter.MembersListItem;
import com.brareno.android.app.messaging.chat.members.adapter.MembersRecyclerAdapter;
import com.brareno.android.app.team.base.BaseTeamActivity;

import java.util.List;

import org.koin.core.parameter.DefinitionParametersKt;
import org.koin.java.KoinJavaComponent;

public class ChatMembersActivity extends BaseTeamActivity implements IChatMembersContract.View {

	private static final String CHAT_MEMBERS_SCREEN_NAME = "Chat Members Page";

	@BindView(R.id.rv_chat_members) RecyclerView mRvChatMembers;

	IChatMembersContract.Presenter mPresenter;
	private MembersRecyclerAdapter mMembersAdapter;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// With no team id nothing below runs, so there is no layout, no bound view and no
		// presenter.
		if (getTeamId().isEmpty()) return;

		setContentView(R.layout.activity_chat_members);

		ButterKnife.bind(this);

		setInnerPage();
		// Injection comes after ButterKnife.bind, and the presenter's constructor calls back into
		// this activity to set the page subtitle.
		injectPresenter();

		Intent launchedFrom = getIntent();

		// Without an intent the presenter's channel id stays null.
		if (launchedFrom != null) {
			String channelId = TeamChatIntent.getChannelId(launchedFrom);
			mPresenter.setChannelId(channelId);
		}

		initViews();
	}

	private void initViews() {
		mMembersAdapter = new MembersRecyclerAdapter();
		mRvChatMembers.setLayoutManager(new LinearLayoutManager(this));
		mRvChatMembers.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
		mRvChatMembers.setAdapter(mMembersAdapter);
	}

	@Override protected void onDestroy() {
		super.onDestroy();
		// The presenter is never injected when onCreate returns early without a team id
		if (mPresenter != null) {
			mPresenter.onDestroy();
		}
	}

	private void injectPresenter() {
		// Koin receives this activity as the definition parameter, so the presenter is built with
		// this screen as its view.
		mPresenter = KoinJavaComponent.get(IChatMembersContract.Presenter.class, null,
				() -> DefinitionParametersKt.parametersOf(this));
	}

	@Override
	public void setMembers(List<MembersListItem> members) {
		mMembersAdapter.setItems(members);
	}

	@Override
	protected String getScreenName() {
		return CHAT_MEMBERS_SCREEN_NAME;
	}
}

/*
 * Shows one team's messages in one folder as a refreshable list. Team id and folder name arrive as
 * fragment arguments, and a new presenter is created on every start with the folder name. That
 * presenter calls back into setMessages and setRefreshing. Swipe-to-refresh forwards to the
 * presenter, and tapping a row opens the message detail screen with that message's id. The
 * presenter is stopped with the fragment, then destroyed and dropped in onDestroy.
 */
package com.brareno.android.app.team.messages;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brareno.android.app.R;
import com.brareno.android.app.team.base.BaseTeamFragment;
import com.brareno.android.app.team.messages.detail.MessageActivity;
import com.brareno.android.utils.recyclerviews.RecyclerItemClickListener;

import java.util.List;

public class MessagesFragment extends BaseTeamFragment implements MessagesContract.View {

    private static final String ARG_TEAM_ID = "team_id";
    private static final String ARG_FOLDER_NAME = "folderName";

    @BindView(R.id.tv_empty) TextView mEmptyList;
    @BindView(R.id.rv_messages) RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout mSwipeRefreshLayout;

    private LinearLayoutManager mLayoutManager;
    private MessagesAdapter mAdapter;
    private MessagesPresenter mPresenter;
    private String mFolderName;
    private int mTeamId;

    /**
     * Stores the arguments in a Bundle so onCreate reads them back, including after the system
     * recreates the fragment.
     */
    public static MessagesFragment newInstance(String folderName, int teamId) {
        MessagesFragment fragment = new MessagesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_FOLDER_NAME, folderName);
        args.putInt(ARG_TEAM_ID, teamId);
        fragment.setArguments(args);
        return fragment;
    }

    public MessagesFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTeamId = getArguments().getInt(ARG_TEAM_ID);
            mFolderName = getArguments().getString(ARG_FOLDER_NAME);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new presenter is created on every start, after onCreateView has already bound the list
        // widgets it will update.
        mPresenter = new MessagesPresenter(this, mFolderName);
        mPresenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mPresenter != null) {
            mPresenter.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_messages, container, false);
        ButterKnife.bind(this, view);

        mAdapter = new MessagesAdapter();
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // The presenter is null before the first onStart and after onDestroy, so a swipe in that
        // window triggers no reload.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            if (mPresenter != null) {
                mPresenter.refreshData();
            }
        });
        setupListClickListener();

        return view;
    }

    private void setupListClickListener() {
        // The touch listener supplies the adapter position; when getItem returns null for it, the
        // tap is ignored.
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivityContext(), (view, position) -> {
            MessagesContract.TeamMessagePOJO message = mAdapter.getItem(position);
            if (message != null) {
                // createTeamIntent is given the detail activity class, and the message id is added
                // to it as an extra.
                Intent intent = createTeamIntent(MessageActivity.class);
                intent.putExtra("extra_message_id", message.id);
                startActivity(intent);
                // Applies the slide animations to this launch; to take effect it has to follow
                // startActivity.
                getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
            }
        }));
    }

    @Override
    public void setMessages(List<MessagesContract.TeamMessagePOJO> messages) {
        // Replaces the whole list instead of merging into it. The empty label shows only when the
        // adapter ends up with no rows, so an empty list from the presenter reveals it.
        mAdapter.clearItems();
        mAdapter.addItems(messages, true);
        mEmptyList.setVisibility(mAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        mSwipeRefreshLayout.setRefreshing(isRefreshing);
    }
}

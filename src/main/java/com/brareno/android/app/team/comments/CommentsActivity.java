/*
 * Screen that lists a comment thread and lets the user post a new comment, acting as the view side
 * of a presenter pair. onCreate binds the views, builds a CommentsPresenter for the element id
 * carried by the launching intent, and then sets up the input and the list. From then on the
 * presenter drives the screen through the view methods here. Typed text is reported to the
 * presenter, which turns send on or off, and the send button hands the current text to it. The
 * adapter is built from whatever permissions are known at setup and is rebuilt through setAdmin
 * once they load.
 */
package com.brareno.android.app.team.comments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brareno.android.app.R;
import com.brareno.android.app.team.base.BaseTeamActivity;
import com.brareno.android.core.api.realm.models.local.TeamPermissions;
import com.brareno.android.core.api.realm.models.v1.Comment;
import com.brareno.android.utils.animations.AnimationUtils;

import java.util.List;

public class CommentsActivity extends BaseTeamActivity implements CommentsContract.View {
    private static final String COMMENTS_SCREEN_NAME = "Comments Page";

    @BindView(R.id.rv_comments) RecyclerView mRecyclerView;
    @BindView(R.id.btn_send)    ImageButton mSendButton;
    @BindView(R.id.et_comment)  EditText mCommentEditText;
    @BindView(R.id.view_zero_empty_state) View mEmptyState;
    @BindView(R.id.pb_sending)  ProgressBar mSendProgressBar;

    private CommentAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);
        // Binding must come before the presenter is built, because its constructor already calls
        // setEmptyStateVisibility, which touches the bound views.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            // An intent without the element extra yields -1 as the id. setupViews comes after this
            // line because it reads the presenter set here.
            setBasePresenter(new CommentsPresenter(this, CommentsIntent.getCommentElementId(intent)));
            setupViews();
        } else {
            // With no intent no presenter is created, so setupViews is skipped and the error exit
            // runs instead.
            showErrorExit(R.string.team_load_error_msg, 3000);
        }
    }

    @Override
    public void setSendEnabled(boolean enabled) {
        mSendButton.setEnabled(enabled);
    }

    @Override
    public void setEmptyStateVisibility(boolean showEmptyState) {
        mEmptyState.setVisibility(showEmptyState ? View.VISIBLE : View.GONE);
        // The list and the empty-state view are always toggled opposite to each other, so exactly
        // one of them is visible.
        mRecyclerView.setVisibility(showEmptyState ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setComments(List<Comment> comments) {
        mAdapter.setItems(comments);
    }

    @Override
    public void setSendingComment(boolean isSending) {
        mCommentEditText.setEnabled(!isSending);
        if (isSending) {
            AnimationUtils.crossfadeViews(mSendButton, mSendProgressBar, 100);
        } else {
            AnimationUtils.crossfadeViews(mSendProgressBar, mSendButton);
        }
    }

    @Override
    public void clearComment() {
        mCommentEditText.setText("");
    }

    @Override
    public void setAdmin(boolean isAdmin) {
        // The adapter's admin flag is fixed at construction, so a new adapter takes the rows over.
        CommentAdapter adapter = new CommentAdapter(this, getPresenter(), isAdmin);
        // The rows move over to the new adapter, so the list keeps its content when the admin flag
        // changes.
        adapter.setItems(mAdapter.getItems());
        mRecyclerView.setAdapter(mAdapter = adapter);
    }

    private void setupViews() {
        // Hides the keyboard after a 50 ms delay rather than at once.
        new Handler().postDelayed(this::hideKeyboard, 50);
        mSendButton.setOnClickListener(v -> getPresenter().onSend(mCommentEditText.getText().toString()));
        mCommentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                getPresenter().onEnteredText(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Send starts disabled; the presenter enables it only once the text is longer than three
        // characters.
        setSendEnabled(false);
        setupRecycler();
    }

    private void setupRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

        TeamPermissions permissions = getBasePresenter().getPermissions();
        // Permissions may not be loaded yet. A null value counts as non-admin, and
        // onPermissionsLoaded later corrects the flag through setAdmin.
        mAdapter = new CommentAdapter(this, getPresenter(), permissions != null && permissions.getAdmin());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    public CommentsContract.Presenter getPresenter() {
        // Casts the base presenter; this is valid only after onCreate has set a CommentsPresenter.
        return (CommentsContract.Presenter) getBasePresenter();
    }

    @Override
    protected String getScreenName() {
        return COMMENTS_SCREEN_NAME;
    }
}

/*
 * Binds TeamChatActivity's view fields to views looked up by id under a root view. It also sends
 * clicks on the send button and the photo icon to onSendClick and onPhotoClick. The one-argument
 * constructor uses the activity window's decor view as the root. Required lookups fail when an id
 * is absent, and the quoted field description goes into the error. unbind reverses the binding: it
 * nulls every bound field and detaches both click listeners, and it may run only once.
 */
package com.brareno.android.app.messaging.chat;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareno.android.app.R;
import com.brareno.android.app.messaging.views.ChatEditText;
import com.brareno.android.views.bezelimageview.BezelImageView;

public class TeamChatActivity_ViewBinding implements Unbinder {
    private TeamChatActivity target;

    /**
     * Kept so unbind can remove the click listeners.
     */
    private View sendButtonView;
    private View photoIconView;

    @UiThread
    public TeamChatActivity_ViewBinding(TeamChatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeamChatActivity_ViewBinding(final TeamChatActivity activity, View source) {
        target = activity;

        activity.mRvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'mRvChat'", RecyclerView.class);
        activity.mEtMessage = Utils.findRequiredViewAsType(source, R.id.et_chat_message, "field 'mEtMessage'", ChatEditText.class);
        View view;

        // One lookup serves both the field and the click method, so the description names both.
        view = Utils.findRequiredView(source, R.id.btn_send, "field 'mSendButton' and method 'onSendClick'");
        activity.mSendButton = Utils.castView(view, R.id.btn_send, "field 'mSendButton'", Button.class);
        sendButtonView = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so one
        // tap sends once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onSendClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_photo_icon, "field 'mPhotoIcon' and method 'onPhotoClick'");
        activity.mPhotoIcon = Utils.castView(view, R.id.iv_photo_icon, "field 'mPhotoIcon'", ImageView.class);
        photoIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onPhotoClick();
            }
        });

        activity.mPhotoContainer = Utils.findRequiredViewAsType(source, R.id.fl_photo_container, "field 'mPhotoContainer'", FrameLayout.class);
        activity.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", BezelImageView.class);
        activity.mIvRemovePhoto = Utils.findRequiredViewAsType(source, R.id.iv_remove_photo, "field 'mIvRemovePhoto'", ImageView.class);

        activity.mClAddToRoster =Utils.findRequiredViewAsType(source, R.id.cl_add_to_roster, "field 'mClAddToRoster'", ConstraintLayout.class);
        activity.mBtnAddToRoster = Utils.findRequiredViewAsType(source, R.id.btn_add_to_roster, "field 'mBtnAddToRoster'", TextView.class);
        activity.mTvAddToRosterTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvAddToRosterTitle'", TextView.class);
        activity.mClZeroState = Utils.findRequiredViewAsType(source, R.id.zsTeamChatZeroState, "field 'mClZeroState'", ConstraintLayout.class);
        activity.mIvMostRecent = Utils.findRequiredViewAsType(source, R.id.iv_most_recent, "field 'mIvMostRecent'", ImageView.class);
        // Bound as a plain View with no cast, because only its visibility is used.
        activity.mLoadingMore = Utils.findRequiredView(source, R.id.pb_loading_more, "field 'mLoadingMore'");
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamChatActivity activity = this.target;
        // Nulling target first makes a second unbind call throw.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        activity.mRvChat = null;
        activity.mEtMessage = null;
        activity.mSendButton = null;
        activity.mPhotoIcon = null;
        activity.mPhotoContainer = null;
        activity.mIvPhoto = null;
        activity.mIvRemovePhoto = null;
        activity.mClAddToRoster = null;
        activity.mBtnAddToRoster = null;
        activity.mTvAddToRosterTitle = null;
        activity.mClZeroState = null;
        activity.mIvMostRecent = null;
        activity.mLoadingMore = null;

        // Removing the listeners drops their references to the activity.
        sendButtonView.setOnClickListener(null);
        sendButtonView = null;

        photoIconView.setOnClickListener(null);
        photoIconView = null;
    }
}

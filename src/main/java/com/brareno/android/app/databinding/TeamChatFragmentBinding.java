/*
 * Binds the team_chat_fragment layout: a chat list with loading and zero-state views, a message
 * composer with a photo attachment area, a title header and an add-to-roster prompt. inflate
 * creates the tree and hands it to bind. bind resolves seventeen child views by ID, one after
 * another, and wraps them with the root cast to ConstraintLayout in one holder with final fields.
 * The lookup order follows the field order, and the first view not found stops binding with an
 * exception naming its ID, so each of these views must exist in the layout.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;
import com.brareno.android.app.messaging.views.ChatEditText;
import com.brareno.android.views.bezelimageview.BezelImageView;
import com.brareno.android.views.scrollview.ScrollViewWithMaxHeight;
import com.brareno.android.views.zerostate.ZeroState;

public final class TeamChatFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as TextView although it is named as a button, so callers get TextView methods only;
     * the lookup in bind uses the same type.
     */
    @NonNull
    public final TextView btnAddToRoster;

    @NonNull
    public final Button btnSend;

    @NonNull
    public final ConstraintLayout clAddToRoster;

    /**
     * A project-specific editor type; the layout's view with this ID must be a ChatEditText, or
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ChatEditText etChatMessage;

    @NonNull
    public final FrameLayout flPhotoContainer;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView ivMostRecent;

    @NonNull
    public final BezelImageView ivPhoto;

    @NonNull
    public final ImageView ivPhotoIcon;

    @NonNull
    public final ImageView ivRemovePhoto;

    @NonNull
    public final ProgressBar pbLoadingMore;

    @NonNull
    public final RecyclerView rvChat;

    /**
     * ScrollViewWithMaxHeight is a project view, and bind requires it at exactly this type.
     */
    @NonNull
    public final ScrollViewWithMaxHeight svMessageContainer;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed only as View, so a view of any class under this ID satisfies bind.
     */
    @NonNull
    public final View viewBorder;

    @NonNull
    public final ZeroState zsTeamChatZeroState;

    /**
     * Only stores references; bind, its only caller in this private scope, has already checked
     * every argument for null.
     */
    private TeamChatFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnAddToRoster, @NonNull Button btnSend,
            @NonNull ConstraintLayout clAddToRoster, @NonNull ChatEditText etChatMessage,
            @NonNull FrameLayout flPhotoContainer, @NonNull ImageView ivLogo,
            @NonNull ImageView ivMostRecent, @NonNull BezelImageView ivPhoto,
            @NonNull ImageView ivPhotoIcon, @NonNull ImageView ivRemovePhoto,
            @NonNull ProgressBar pbLoadingMore, @NonNull RecyclerView rvChat,
            @NonNull ScrollViewWithMaxHeight svMessageContainer, @NonNull TextView tvMessage,
            @NonNull TextView tvTitle, @NonNull View viewBorder,
            @NonNull ZeroState zsTeamChatZeroState) {
        this.rootView = rootView;
        this.btnAddToRoster = btnAddToRoster;
        this.btnSend = btnSend;
        this.clAddToRoster = clAddToRoster;
        this.etChatMessage = etChatMessage;
        this.flPhotoContainer = flPhotoContainer;
        this.ivLogo = ivLogo;
        this.ivMostRecent = ivMostRecent;
        this.ivPhoto = ivPhoto;
        this.ivPhotoIcon = ivPhotoIcon;
        this.ivRemovePhoto = ivRemovePhoto;
        this.pbLoadingMore = pbLoadingMore;
        this.rvChat = rvChat;
        this.svMessageContainer = svMessageContainer;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
        this.viewBorder = viewBorder;
        this.zsTeamChatZeroState = zsTeamChatZeroState;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TeamChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeamChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent goes to the inflater without attaching so the root gets layout params from it;
        // attachToParent true therefore needs a non-null parent for the addView call.
        View root = inflater.inflate(R.layout.team_chat_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TeamChatFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each branch sets id first and leaves the block on a null result, so the code after it
        // names exactly the first missing view; for example, if rv_chat and tv_title are both
        // absent, rv_chat is reported because it is looked up earlier.
        missingId: {
            id = R.id.btn_add_to_roster;
            // IDs here mix snake_case names such as btn_add_to_roster with camelCase ones such as
            // ivLogo and zsTeamChatZeroState; each must match the layout's android:id exactly, or
            // the lookup returns null.
            TextView btnAddToRoster = ViewBindings.findChildViewById(rootView, id);
            if (btnAddToRoster == null) {
                break missingId;
            }

            id = R.id.btn_send;
            Button btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.cl_add_to_roster;
            ConstraintLayout clAddToRoster = ViewBindings.findChildViewById(rootView, id);
            if (clAddToRoster == null) {
                break missingId;
            }

            id = R.id.et_chat_message;
            ChatEditText etChatMessage = ViewBindings.findChildViewById(rootView, id);
            if (etChatMessage == null) {
                break missingId;
            }

            id = R.id.fl_photo_container;
            FrameLayout flPhotoContainer = ViewBindings.findChildViewById(rootView, id);
            if (flPhotoContainer == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.iv_most_recent;
            ImageView ivMostRecent = ViewBindings.findChildViewById(rootView, id);
            if (ivMostRecent == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            // The generic lookup returns whatever type the call site asks for, so a plain
            // ImageView under iv_photo throws ClassCastException here instead of reaching the
            // missing-ID report.
            BezelImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.iv_photo_icon;
            ImageView ivPhotoIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivPhotoIcon == null) {
                break missingId;
            }

            id = R.id.iv_remove_photo;
            ImageView ivRemovePhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivRemovePhoto == null) {
                break missingId;
            }

            id = R.id.pb_loading_more;
            ProgressBar pbLoadingMore = ViewBindings.findChildViewById(rootView, id);
            if (pbLoadingMore == null) {
                break missingId;
            }

            id = R.id.rv_chat;
            // The RecyclerView is found by ID only; its adapter and layout manager are not set by
            // this binding.
            RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
            if (rvChat == null) {
                break missingId;
            }

            id = R.id.sv_message_container;
            ScrollViewWithMaxHeight svMessageContainer = ViewBindings.findChildViewById(rootView, id);
            if (svMessageContainer == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_border;
            View viewBorder = ViewBindings.findChildViewById(rootView, id);
            if (viewBorder == null) {
                break missingId;
            }

            id = R.id.zsTeamChatZeroState;
            ZeroState zsTeamChatZeroState = ViewBindings.findChildViewById(rootView, id);
            if (zsTeamChatZeroState == null) {
                break missingId;
            }

            // Reached after all seventeen lookups succeed; the root is cast to ConstraintLayout
            // only at this point, so a root of another type fails after the children were found.
            return new TeamChatFragmentBinding((ConstraintLayout) rootView, btnAddToRoster, btnSend,
                    clAddToRoster, etChatMessage, flPhotoContainer, ivLogo, ivMostRecent, ivPhoto,
                    ivPhotoIcon, ivRemovePhoto, pbLoadingMore, rvChat, svMessageContainer,
                    tvMessage, tvTitle, viewBorder, zsTeamChatZeroState);
        }
        // Builds the failure message from the full resource name of the leftover id and raises it
        // as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

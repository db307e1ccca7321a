/*
 * Binds the chat screen layout, a ConstraintLayout holding the message list, compose field, send
 * button, photo attachment views, an add-to-roster bar, a loading spinner and a zero-state view,
 * into seventeen typed public fields. Either inflate overload inflates the layout and passes its
 * root to bind. bind resolves every child by ID in field order, throws NullPointerException naming
 * the first ID it cannot find, and casts each view to its field type. The private constructor is
 * called only from that last step, so each field of a returned binding holds the view found for
 * its ID.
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

public final class ActivityChatBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind casts it to ConstraintLayout only after every child lookup
     * has succeeded.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as TextView, so the layout may declare any TextView subclass under this ID and the
     * cast in bind still succeeds.
     */
    @NonNull
    public final TextView btnAddToRoster;

    @NonNull
    public final Button btnSend;

    /**
     * A ConstraintLayout nested inside the root ConstraintLayout; only its ID tells the two apart
     * in bind.
     */
    @NonNull
    public final ConstraintLayout clAddToRoster;

    /**
     * Project view type, not a plain EditText: bind casts to ChatEditText, so the layout must
     * declare that class or a subclass under this ID.
     */
    @NonNull
    public final ChatEditText etChatMessage;

    @NonNull
    public final FrameLayout flPhotoContainer;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView ivMostRecent;

    /**
     * bind casts to BezelImageView, so a plain ImageView under this ID throws ClassCastException.
     */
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
     * bind casts to ScrollViewWithMaxHeight, so the layout has to use that class here rather than
     * a stock ScrollView.
     */
    @NonNull
    public final ScrollViewWithMaxHeight svMessageContainer;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTitle;

    /**
     * Plain View, so bind does no cast and any widget type under this ID is accepted.
     */
    @NonNull
    public final View viewBorder;

    /**
     * bind casts to ZeroState, so the layout must declare that view class under this ID.
     */
    @NonNull
    public final ZeroState zsTeamChatZeroState;

    /**
     * Parameters must stay in the same order as the arguments bind passes. The four plain
     * ImageViews and the three TextViews share types, so swapping two of them still compiles but
     * wires each field to the wrong view.
     */
    private ActivityChatBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAddToRoster,
                                @NonNull Button btnSend, @NonNull ConstraintLayout clAddToRoster,
                                @NonNull ChatEditText etChatMessage, @NonNull FrameLayout flPhotoContainer,
                                @NonNull ImageView ivLogo, @NonNull ImageView ivMostRecent,
                                @NonNull BezelImageView ivPhoto, @NonNull ImageView ivPhotoIcon,
                                @NonNull ImageView ivRemovePhoto, @NonNull ProgressBar pbLoadingMore,
                                @NonNull RecyclerView rvChat, @NonNull ScrollViewWithMaxHeight svMessageContainer,
                                @NonNull TextView tvMessage, @NonNull TextView tvTitle, @NonNull View viewBorder,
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
        return this.rootView;
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Parent is used during inflation only for layout params; addView runs only when
        // attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.activity_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChatBinding bind(@NonNull View rootView) {
        int id = R.id.btn_add_to_roster;
        // Each lookup throws as soon as its view is missing, e.g. a layout lacking both iv_photo
        // and rv_chat reports iv_photo, the eighth check, and never reaches rv_chat, the twelfth.
        TextView btnAddToRoster = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (btnAddToRoster == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        int id2 = R.id.btn_send;
        Button btnSend = (Button) ViewBindings.findChildViewById(rootView, id2);
        if (btnSend == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id2)));
        }
        int id3 = R.id.cl_add_to_roster;
        ConstraintLayout clAddToRoster = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id3);
        if (clAddToRoster == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id3)));
        }
        int id4 = R.id.et_chat_message;
        ChatEditText etChatMessage = (ChatEditText) ViewBindings.findChildViewById(rootView, id4);
        if (etChatMessage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id4)));
        }
        int id5 = R.id.fl_photo_container;
        FrameLayout flPhotoContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id5);
        if (flPhotoContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id5)));
        }
        int id6 = R.id.ivLogo;
        ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id6);
        if (ivLogo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id6)));
        }
        int id7 = R.id.iv_most_recent;
        ImageView ivMostRecent = (ImageView) ViewBindings.findChildViewById(rootView, id7);
        if (ivMostRecent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id7)));
        }
        int id8 = R.id.iv_photo;
        // The cast can fail only when a view is found under this ID but is not a BezelImageView,
        // which raises ClassCastException rather than the missing-view error.
        BezelImageView ivPhoto = (BezelImageView) ViewBindings.findChildViewById(rootView, id8);
        if (ivPhoto == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id8)));
        }
        int id9 = R.id.iv_photo_icon;
        ImageView ivPhotoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id9);
        if (ivPhotoIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id9)));
        }
        int id10 = R.id.iv_remove_photo;
        ImageView ivRemovePhoto = (ImageView) ViewBindings.findChildViewById(rootView, id10);
        if (ivRemovePhoto == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id10)));
        }
        int id11 = R.id.pb_loading_more;
        ProgressBar pbLoadingMore = (ProgressBar) ViewBindings.findChildViewById(rootView, id11);
        if (pbLoadingMore == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id11)));
        }
        int id12 = R.id.rv_chat;
        RecyclerView rvChat = (RecyclerView) ViewBindings.findChildViewById(rootView, id12);
        if (rvChat == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id12)));
        }
        int id13 = R.id.sv_message_container;
        ScrollViewWithMaxHeight svMessageContainer = (ScrollViewWithMaxHeight) ViewBindings.findChildViewById(rootView, id13);
        if (svMessageContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id13)));
        }
        int id14 = R.id.tv_message;
        TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id14);
        if (tvMessage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id14)));
        }
        int id15 = R.id.tv_title;
        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id15);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id15)));
        }
        int id16 = R.id.view_border;
        // No cast needed because the field is declared as View; only the null check guards this
        // lookup.
        View viewBorder = ViewBindings.findChildViewById(rootView, id16);
        if (viewBorder == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id16)));
        }
        int id17 = R.id.zsTeamChatZeroState;
        ZeroState zsTeamChatZeroState = (ZeroState) ViewBindings.findChildViewById(rootView, id17);
        if (zsTeamChatZeroState == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id17)));
        }
        // Argument order matches the constructor's parameter order; the root cast here runs only
        // after all seventeen lookups pass.
        return new ActivityChatBinding((ConstraintLayout) rootView, btnAddToRoster, btnSend, clAddToRoster,
                etChatMessage, flPhotoContainer, ivLogo, ivMostRecent, ivPhoto, ivPhotoIcon, ivRemovePhoto,
                pbLoadingMore, rvChat, svMessageContainer, tvMessage, tvTitle, viewBorder, zsTeamChatZeroState);
    }
}

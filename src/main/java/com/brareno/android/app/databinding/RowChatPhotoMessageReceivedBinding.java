/*
 * Binds the received photo-message chat row. It holds the root ConstraintLayout, the message
 * image, the like container, TextViews for the message, sender and time, and the sender's
 * UserProfileImage. Five included sub-layouts are each wrapped in their own binding class. bind
 * walks the ids in a fixed order and stops at the first one it cannot find, throwing an exception
 * with that id's resource name; otherwise it returns a binding whose fields are all non-null. The
 * inflate overloads only build the view tree and defer to bind, so a row inflated elsewhere can be
 * passed to bind directly.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;
import com.brareno.android.views.bezelimageview.BezelImageView;
import com.brareno.android.views.userprofileview.UserProfileImage;

public final class RowChatPhotoMessageReceivedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BezelImageView bivMessageImage;

  @NonNull
  public final ConstraintLayout clLike;

  /**
   * clRootView is the same object as rootView, because bind fills both from the single root view
   * it was given.
   */
  @NonNull
  public final ConstraintLayout clRootView;

  /**
   * This field holds the binding for the included guideline_profile layout, not the bare View, and
   * the same applies to the other Layout…Binding fields below.
   */
  @NonNull
  public final LayoutChatMessageReceivedGuidelineBinding guidelineProfile;

  @NonNull
  public final LayoutChatLikeHorizontalBarrierBinding likeHorizontalBarrier;

  @NonNull
  public final LayoutChatLikeSpaceBinding likeSpace;

  @NonNull
  public final LayoutChatMessageDateSeparatorBinding tvDate;

  @NonNull
  public final EmojiAppCompatTextView tvMessage;

  @NonNull
  public final LayoutChatNewMessageBinding tvNewMessages;

  @NonNull
  public final TextView tvSenderName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final UserProfileImage upiProfile;

  @NonNull
  public final LayoutChatMessageReceivedTailBinding viewChatTail;

  private RowChatPhotoMessageReceivedBinding(@NonNull ConstraintLayout rootView,
      @NonNull BezelImageView bivMessageImage, @NonNull ConstraintLayout clLike,
      @NonNull ConstraintLayout clRootView,
      @NonNull LayoutChatMessageReceivedGuidelineBinding guidelineProfile,
      @NonNull LayoutChatLikeHorizontalBarrierBinding likeHorizontalBarrier,
      @NonNull LayoutChatLikeSpaceBinding likeSpace,
      @NonNull LayoutChatMessageDateSeparatorBinding tvDate,
      @NonNull EmojiAppCompatTextView tvMessage,
      @NonNull LayoutChatNewMessageBinding tvNewMessages, @NonNull TextView tvSenderName,
      @NonNull TextView tvTime, @NonNull UserProfileImage upiProfile,
      @NonNull LayoutChatMessageReceivedTailBinding viewChatTail) {
    this.rootView = rootView;
    this.bivMessageImage = bivMessageImage;
    this.clLike = clLike;
    this.clRootView = clRootView;
    this.guidelineProfile = guidelineProfile;
    this.likeHorizontalBarrier = likeHorizontalBarrier;
    this.likeSpace = likeSpace;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.tvNewMessages = tvNewMessages;
    this.tvSenderName = tvSenderName;
    this.tvTime = tvTime;
    this.upiProfile = upiProfile;
    this.viewChatTail = viewChatTail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatPhotoMessageReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached, so parent only shapes the layout parameters. The root is
   * added to parent afterwards only when attachToParent is true, and that case requires a non-null
   * parent.
   */
  @NonNull
  public static RowChatPhotoMessageReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_chat_photo_message_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatPhotoMessageReceivedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.biv_message_image;
      BezelImageView bivMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (bivMessageImage == null) {
        break missingId;
      }

      id = R.id.cl_like;
      ConstraintLayout clLike = ViewBindings.findChildViewById(rootView, id);
      if (clLike == null) {
        break missingId;
      }

      // The root itself becomes clRootView without a lookup, so id is not updated and this step
      // cannot break out. The constructor call below casts rootView again for the rootView field,
      // which leaves two references to one object.
      ConstraintLayout clRootView = (ConstraintLayout) rootView;

      id = R.id.guideline_profile;
      View guidelineProfile = ViewBindings.findChildViewById(rootView, id);
      if (guidelineProfile == null) {
        break missingId;
      }
      // The include is first found as a plain View and null-checked, and only then passed to its
      // own binding's bind. A missing include is therefore reported under this row's id before
      // that bind runs.
      LayoutChatMessageReceivedGuidelineBinding binding_guidelineProfile = LayoutChatMessageReceivedGuidelineBinding.bind(guidelineProfile);

      id = R.id.like_horizontal_barrier;
      View likeHorizontalBarrier = ViewBindings.findChildViewById(rootView, id);
      if (likeHorizontalBarrier == null) {
        break missingId;
      }
      LayoutChatLikeHorizontalBarrierBinding binding_likeHorizontalBarrier = LayoutChatLikeHorizontalBarrierBinding.bind(likeHorizontalBarrier);

      id = R.id.like_space;
      View likeSpace = ViewBindings.findChildViewById(rootView, id);
      if (likeSpace == null) {
        break missingId;
      }
      LayoutChatLikeSpaceBinding binding_likeSpace = LayoutChatLikeSpaceBinding.bind(likeSpace);

      // tvDate and tvTime are read from com.brareno.android.R, not from the app R class imported
      // above.
      id = com.brareno.android.R.id.tvDate;
      // tvDate is looked up as a View and wrapped in a date-separator binding, so the tvDate field
      // is a binding object, while tvTime below is a plain TextView.
      View tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }
      LayoutChatMessageDateSeparatorBinding binding_tvDate = LayoutChatMessageDateSeparatorBinding.bind(tvDate);

      id = R.id.tv_message;
      EmojiAppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_new_messages;
      View tvNewMessages = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMessages == null) {
        break missingId;
      }
      LayoutChatNewMessageBinding binding_tvNewMessages = LayoutChatNewMessageBinding.bind(tvNewMessages);

      id = R.id.tv_sender_name;
      TextView tvSenderName = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderName == null) {
        break missingId;
      }

      // findChildViewById returns its result as the type of the variable it is assigned to, so a
      // view with this id that is not a TextView fails with a ClassCastException here, not with
      // the missing-view exception.
      id = com.brareno.android.R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.upi_profile;
      UserProfileImage upiProfile = ViewBindings.findChildViewById(rootView, id);
      if (upiProfile == null) {
        break missingId;
      }

      id = R.id.view_chat_tail;
      View viewChatTail = ViewBindings.findChildViewById(rootView, id);
      if (viewChatTail == null) {
        break missingId;
      }
      LayoutChatMessageReceivedTailBinding binding_viewChatTail = LayoutChatMessageReceivedTailBinding.bind(viewChatTail);

      // The arguments follow the constructor's parameter order rather than the lookup order. For
      // example, clRootView comes third even though it was taken after clLike, so a reordering
      // must keep the constructor and this call in step.
      return new RowChatPhotoMessageReceivedBinding((ConstraintLayout) rootView, bivMessageImage,
          clLike, clRootView, binding_guidelineProfile, binding_likeHorizontalBarrier,
          binding_likeSpace, binding_tvDate, tvMessage, binding_tvNewMessages, tvSenderName, tvTime,
          upiProfile, binding_viewChatTail);
    }
    // After a break, id still holds the failed lookup, and getResourceName returns its
    // package:type/name form, which is used as the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

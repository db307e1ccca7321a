/*
 * Binds the views of the row_chat_text_message_received layout to typed fields, so callers reach
 * them without doing their own lookups. Either inflate overload inflates the layout and hands the
 * root to bind. bind looks up each required child by ID in a fixed order, wraps included
 * sub-layouts in their own binding types, and passes everything to the private constructor. The
 * first ID that cannot be found stops the lookup and is reported by name in a
 * NullPointerException, so a returned instance has every field set. getRoot returns the same
 * ConstraintLayout that clRootView holds.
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
import com.brareno.android.views.userprofileview.UserProfileImage;

public final class RowChatTextMessageReceivedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLike;

  @NonNull
  public final ConstraintLayout clRootView;

  /**
   * This field and the other fields typed as bindings wrap included sub-layouts; each was built by
   * handing the found child view to that type's own bind method.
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

  /**
   * Private so that instances come only from bind, which has already checked every view for null.
   */
  private RowChatTextMessageReceivedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLike, @NonNull ConstraintLayout clRootView,
      @NonNull LayoutChatMessageReceivedGuidelineBinding guidelineProfile,
      @NonNull LayoutChatLikeHorizontalBarrierBinding likeHorizontalBarrier,
      @NonNull LayoutChatLikeSpaceBinding likeSpace, @NonNull LayoutChatMessageDateSeparatorBinding tvDate,
      @NonNull EmojiAppCompatTextView tvMessage,
      @NonNull LayoutChatNewMessageBinding tvNewMessages, @NonNull TextView tvSenderName,
      @NonNull TextView tvTime, @NonNull UserProfileImage upiProfile,
      @NonNull LayoutChatMessageReceivedTailBinding viewChatTail) {
    this.rootView = rootView;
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
  public static RowChatTextMessageReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatTextMessageReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for that parent without
    // attaching it. Attaching happens below only when asked, and attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.row_chat_text_message_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatTextMessageReceivedBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so a break out of the labelled block
    // leaves it naming the first missing view for the message below.
    int id;
    missingId: {
      id = R.id.cl_like;
      ConstraintLayout clLike = ViewBindings.findChildViewById(rootView, id);
      if (clLike == null) {
        break missingId;
      }

      // The root itself becomes the clRootView field; the cast throws ClassCastException if the
      // root is some other view type.
      ConstraintLayout clRootView = (ConstraintLayout) rootView;

      id = R.id.guideline_profile;
      View guidelineProfile = ViewBindings.findChildViewById(rootView, id);
      if (guidelineProfile == null) {
        break missingId;
      }
      // The found view is wrapped in its own binding, and the raw View is not kept.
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

      // tvDate and tvTime resolve against com.brareno.android.R, not this module's R, so the
      // layout must use those IDs.
      id = com.brareno.android.R.id.tvDate;
      View tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }
      LayoutChatMessageDateSeparatorBinding binding_tvDate = LayoutChatMessageDateSeparatorBinding.bind(tvDate);

      id = R.id.tv_message;
      // findChildViewById is generic, so this assignment casts to EmojiAppCompatTextView; a view
      // of another type under this ID throws ClassCastException rather than breaking to the
      // missing-ID report.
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

      return new RowChatTextMessageReceivedBinding((ConstraintLayout) rootView, clLike, clRootView,
          binding_guidelineProfile, binding_likeHorizontalBarrier, binding_likeSpace, binding_tvDate,
          tvMessage, binding_tvNewMessages, tvSenderName, tvTime, upiProfile,
          binding_viewChatTail);
    }
    // Example: if tv_sender_name is absent, id still holds R.id.tv_sender_name. getResourceName
    // turns it into the package:id/tv_sender_name form, and the exception reads Missing required
    // view with ID: followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

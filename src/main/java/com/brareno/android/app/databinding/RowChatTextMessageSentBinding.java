/*
 * Binds the views of the row_chat_text_message_sent layout to typed fields. Both inflate overloads
 * end in bind, which searches the root for each required child in a fixed order, wraps included
 * sub-layouts in their binding types, and builds the instance through the private constructor.
 * Compared with the received row, it has no guideline, new-message marker, sender name or profile
 * image, and its tail uses the sent-tail binding. A missing child stops bind with a
 * NullPointerException naming that ID, so every field of a returned instance is set.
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

public final class RowChatTextMessageSentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLike;

  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final LayoutChatLikeHorizontalBarrierBinding likeHorizontalBarrier;

  @NonNull
  public final LayoutChatLikeSpaceBinding likeSpace;

  @NonNull
  public final LayoutChatMessageDateSeparatorBinding tvDate;

  @NonNull
  public final EmojiAppCompatTextView tvMessage;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final LayoutChatMessageSentTailBinding viewChatTail;

  private RowChatTextMessageSentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLike, @NonNull ConstraintLayout clRootView,
      @NonNull LayoutChatLikeHorizontalBarrierBinding likeHorizontalBarrier,
      @NonNull LayoutChatLikeSpaceBinding likeSpace, @NonNull LayoutChatMessageDateSeparatorBinding tvDate,
      @NonNull EmojiAppCompatTextView tvMessage, @NonNull TextView tvTime,
      @NonNull LayoutChatMessageSentTailBinding viewChatTail) {
    this.rootView = rootView;
    this.clLike = clLike;
    this.clRootView = clRootView;
    this.likeHorizontalBarrier = likeHorizontalBarrier;
    this.likeSpace = likeSpace;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
    this.viewChatTail = viewChatTail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatTextMessageSentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatTextMessageSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it uses parent only for layout parameters. The explicit
    // addView attaches when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_chat_text_message_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatTextMessageSentBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the code after the labelled block can name whichever
    // one was missing.
    int id;
    missingId: {
      id = R.id.cl_like;
      ConstraintLayout clLike = ViewBindings.findChildViewById(rootView, id);
      if (clLike == null) {
        break missingId;
      }

      // No lookup is needed here: the root is cast directly, throwing ClassCastException if it is
      // not a ConstraintLayout.
      ConstraintLayout clRootView = (ConstraintLayout) rootView;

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

      // This ID and tvTime come from com.brareno.android.R rather than this module's R.
      id = com.brareno.android.R.id.tvDate;
      View tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }
      LayoutChatMessageDateSeparatorBinding binding_tvDate = LayoutChatMessageDateSeparatorBinding.bind(tvDate);

      id = R.id.tv_message;
      // A found view of a type other than EmojiAppCompatTextView fails with ClassCastException
      // here, not through the missing-ID path.
      EmojiAppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_chat_tail;
      View viewChatTail = ViewBindings.findChildViewById(rootView, id);
      if (viewChatTail == null) {
        break missingId;
      }
      LayoutChatMessageSentTailBinding binding_viewChatTail = LayoutChatMessageSentTailBinding.bind(viewChatTail);

      return new RowChatTextMessageSentBinding((ConstraintLayout) rootView, clLike, clRootView,
          binding_likeHorizontalBarrier, binding_likeSpace, binding_tvDate, tvMessage, tvTime,
          binding_viewChatTail);
    }
    // Reached only by a break. For example, a missing view_chat_tail leaves id at
    // R.id.view_chat_tail, and that ID's resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

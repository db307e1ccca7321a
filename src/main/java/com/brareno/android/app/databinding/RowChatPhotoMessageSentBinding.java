/*
 * Binds the sent photo-message chat row. It holds the root ConstraintLayout, the message image,
 * the like container, the message and time text views, and four included sub-layouts wrapped in
 * their own binding classes. Compared with the received row in this set, it has no guideline,
 * new-messages marker, sender name or profile image, so bind resolves eight ids instead of twelve.
 * bind throws an exception naming the first missing id in its lookup order; otherwise it returns a
 * binding with every field non-null. inflate only builds the view tree and defers to bind.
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

public final class RowChatPhotoMessageSentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BezelImageView bivMessageImage;

  @NonNull
  public final ConstraintLayout clLike;

  /**
   * clRootView and rootView refer to the same view, because bind assigns both from the single cast
   * root.
   */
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

  /**
   * This field uses the sent-tail binding, LayoutChatMessageSentTailBinding, not the received-tail
   * one, so code that handles both row types cannot share this field's type.
   */
  @NonNull
  public final LayoutChatMessageSentTailBinding viewChatTail;

  private RowChatPhotoMessageSentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BezelImageView bivMessageImage, @NonNull ConstraintLayout clLike,
      @NonNull ConstraintLayout clRootView,
      @NonNull LayoutChatLikeHorizontalBarrierBinding likeHorizontalBarrier,
      @NonNull LayoutChatLikeSpaceBinding likeSpace,
      @NonNull LayoutChatMessageDateSeparatorBinding tvDate,
      @NonNull EmojiAppCompatTextView tvMessage, @NonNull TextView tvTime,
      @NonNull LayoutChatMessageSentTailBinding viewChatTail) {
    this.rootView = rootView;
    this.bivMessageImage = bivMessageImage;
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
  public static RowChatPhotoMessageSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, and the root is added by hand
   * afterwards. With attachToParent true and a null parent, that addView call fails.
   */
  @NonNull
  public static RowChatPhotoMessageSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_chat_photo_message_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatPhotoMessageSentBinding bind(@NonNull View rootView) {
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

      // No lookup happens for the root, so id keeps the cl_like value and this step cannot trigger
      // the exception.
      ConstraintLayout clRootView = (ConstraintLayout) rootView;

      id = R.id.like_horizontal_barrier;
      View likeHorizontalBarrier = ViewBindings.findChildViewById(rootView, id);
      if (likeHorizontalBarrier == null) {
        break missingId;
      }
      // The include is null-checked as a plain View before its binding's bind runs, so a missing
      // include is named by this row's id.
      LayoutChatLikeHorizontalBarrierBinding binding_likeHorizontalBarrier = LayoutChatLikeHorizontalBarrierBinding.bind(likeHorizontalBarrier);

      id = R.id.like_space;
      View likeSpace = ViewBindings.findChildViewById(rootView, id);
      if (likeSpace == null) {
        break missingId;
      }
      LayoutChatLikeSpaceBinding binding_likeSpace = LayoutChatLikeSpaceBinding.bind(likeSpace);

      // This id, like tvTime, comes from com.brareno.android.R rather than the app R class.
      id = com.brareno.android.R.id.tvDate;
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

      // tvTime is bound as a bare TextView, unlike tvDate, which is wrapped in a separator
      // binding. A view with this id that is not a TextView fails with a ClassCastException, not
      // with the missing-view exception.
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

      // The arguments must match the constructor's parameter order, which differs from the lookup
      // order above, for example clRootView placed after clLike.
      return new RowChatPhotoMessageSentBinding((ConstraintLayout) rootView, bivMessageImage, clLike,
          clRootView, binding_likeHorizontalBarrier, binding_likeSpace, binding_tvDate, tvMessage,
          tvTime, binding_viewChatTail);
    }
    // This line is reached only by a break, with id set to the lookup that returned null; its
    // resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Finds each shared message-row view by id inside the item view and writes it into the holder's
 * fields, then clears them on unbind. ReceivedViewHolder_ViewBinding and
 * SentPhotoViewHolder_ViewBinding call this constructor first and this unbind last, so the shared
 * fields are set before their own fields and cleared after them. A missing id makes the lookup
 * throw, so every layout used with this holder must contain all eight views.
 */
package com.brareno.android.app.messaging.chat.adapter.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareno.android.app.R;

public class ViewHolder_ViewBinding implements Unbinder {
  private ViewHolder target;

  @UiThread
  public ViewHolder_ViewBinding(ViewHolder target, View source) {
    this.target = target;

    target.mRootView = Utils.findRequiredViewAsType(source, R.id.cl_root_view, "field 'mRootView'", ConstraintLayout.class);
    target.mDate = Utils.findRequiredViewAsType(source, com.brareno.android.R.id.tvDate, "field 'mDate'", TextView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mMessage'", EmojiAppCompatTextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, com.brareno.android.R.id.tvTime, "field 'mTime'", TextView.class);
    // The tail is bound as a plain View, so a view of any type with this id is accepted.
    target.mTail = Utils.findRequiredView(source, R.id.view_chat_tail, "field 'mTail'");
    target.mClLike = Utils.findRequiredViewAsType(source, R.id.cl_like, "field 'mClLike'", ConstraintLayout.class);
    target.mIvLike = Utils.findRequiredViewAsType(source, R.id.iv_like_icon, "field 'mIvLike'", ImageView.class);
    target.mTvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'mTvLikeCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolder target = this.target;
    // A second unbind finds the target already null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mDate = null;
    target.mMessage = null;
    target.mTime = null;
    target.mTail = null;
    target.mClLike = null;
    target.mIvLike = null;
    target.mTvLikeCount = null;
  }
}

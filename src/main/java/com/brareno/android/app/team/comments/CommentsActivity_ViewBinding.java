/*
 * Wires the comments screen's list, send button, text field, empty-state view and progress bar
 * into the activity's fields, and clears them on unbind. The one-argument constructor uses the
 * activity window's decor view as the root, so it searches the whole screen.
 */
package com.brareno.android.app.team.comments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareno.android.app.R;

public class CommentsActivity_ViewBinding implements Unbinder {
  private CommentsActivity target;

  @UiThread
  public CommentsActivity_ViewBinding(CommentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentsActivity_ViewBinding(CommentsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'mRecyclerView'", RecyclerView.class);
    target.mSendButton = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'mSendButton'", ImageButton.class);
    target.mCommentEditText = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mCommentEditText'", EditText.class);
    target.mEmptyState = Utils.findRequiredView(source, R.id.view_zero_empty_state, "field 'mEmptyState'");
    target.mSendProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_sending, "field 'mSendProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsActivity target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSendButton = null;
    target.mCommentEditText = null;
    target.mEmptyState = null;
    target.mSendProgressBar = null;
  }
}

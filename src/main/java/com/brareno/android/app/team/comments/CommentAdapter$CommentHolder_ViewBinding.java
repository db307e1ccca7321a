/*
 * Wires a comment row's five child views into the fields of a CommentAdapter.CommentHolder and
 * clears them again on unbind. The constructor looks each view up by id under the given root view.
 * The unbind method nulls those same fields, and a binding can be unbound only once.
 */
package com.brareno.android.app.team.comments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareno.android.app.R;

public class CommentAdapter$CommentHolder_ViewBinding implements Unbinder {
  private CommentAdapter.CommentHolder target;

  @UiThread
  public CommentAdapter$CommentHolder_ViewBinding(CommentAdapter.CommentHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view has another type; the quoted
    // field name goes into that message.
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    target.mComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mComment'", TextView.class);
    // The date view's id comes from the com.brareno.android R class, not from the app module's R
    // like the other ids.
    target.mDate = Utils.findRequiredViewAsType(source, com.brareno.android.R.id.tvDate, "field 'mDate'", TextView.class);
    target.mMore = Utils.findRequiredView(source, R.id.iv_more, "field 'mMore'");
    target.mNeedsApproval = Utils.findRequiredView(source, R.id.view_needs_approval, "field 'mNeedsApproval'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentAdapter.CommentHolder target = this.target;
    // A second unbind call throws instead of passing silently, because the first call nulls
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mComment = null;
    target.mDate = null;
    target.mMore = null;
    target.mNeedsApproval = null;
  }
}

/*
 * Connects the detail activity's view fields to their views and clears them again. The
 * constructors look up each required view by id and assign it to the matching field of the target.
 * unbind later nulls every one of those fields.
 */
package com.brareno.android.app.team.messages.detail;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareno.android.app.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Without an explicit root, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is not in the layout or the
    // view has another type.
    target.mTvRecipients = Utils.findRequiredViewAsType(source, R.id.tv_recipients, "field 'mTvRecipients'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mWvMessage = Utils.findRequiredViewAsType(source, R.id.wv_message, "field 'mWvMessage'", WebView.class);
    target.mViewFooter = Utils.findRequiredView(source, R.id.ll_layout_footer, "field 'mViewFooter'");
    target.mViewFooterBorder = Utils.findRequiredView(source, R.id.view_footer_border, "field 'mViewFooterBorder'");
    // The date view's id comes from the library module's R class, not the app's.
    target.mTvDate = Utils.findRequiredViewAsType(source, com.brareno.android.R.id.tvDate, "field 'mTvDate'", TextView.class);
    target.mTvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'mTvReply'", TextView.class);
    target.mTvTrash = Utils.findRequiredViewAsType(source, R.id.tv_trash, "field 'mTvTrash'", TextView.class);
    target.mBtnReply = Utils.findRequiredViewAsType(source, R.id.btn_reply, "field 'mBtnReply'", FrameLayout.class);
    target.mBtnTrash = Utils.findRequiredViewAsType(source, R.id.btn_trash, "field 'mBtnTrash'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // A second unbind is rejected, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRecipients = null;
    target.mTvTitle = null;
    target.mWvMessage = null;
    target.mViewFooter = null;
    target.mViewFooterBorder = null;
    target.mTvDate = null;
    target.mTvReply = null;
    target.mTvTrash = null;
    target.mBtnReply = null;
    target.mBtnTrash = null;
  }
}

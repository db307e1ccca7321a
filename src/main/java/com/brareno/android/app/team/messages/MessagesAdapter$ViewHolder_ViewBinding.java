/*
 * Wires the four text views of a message row to the holder's fields by looking each one up by id
 * in the row view, and clears them again on unbind. The constructor must run before the holder's
 * fields are read. Unbind works only once: a second call finds the target already cleared and
 * throws.
 */
package com.brareno.android.app.team.messages;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareno.android.app.R;

public class MessagesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessagesAdapter.ViewHolder target;

  @UiThread
  public MessagesAdapter$ViewHolder_ViewBinding(MessagesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mSender = Utils.findRequiredViewAsType(source, R.id.tv_sender, "field 'mSender'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mMessage'", TextView.class);
    // The date view's id comes from the library-level R class rather than the app one, matching
    // the holder's annotation for that field.
    target.mMessageDate = Utils.findRequiredViewAsType(source, com.brareno.android.R.id.tvDate, "field 'mMessageDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSender = null;
    target.mTitle = null;
    target.mMessage = null;
    target.mMessageDate = null;
  }
}

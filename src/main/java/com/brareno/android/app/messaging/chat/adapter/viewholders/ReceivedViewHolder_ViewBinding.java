/*
 * Looks up the received-message views by id inside the item view, stores them on the holder and
 * clears them again later. It stacks on the base binding, which binds the shared views first in
 * the constructor and clears them last in unbind.
 */
package com.brareno.android.app.messaging.chat.adapter.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.brareno.android.app.R;
import com.brareno.android.views.userprofileview.UserProfileImage;

public class ReceivedViewHolder_ViewBinding extends ViewHolder_ViewBinding {
  private ReceivedViewHolder target;

  @UiThread
  public ReceivedViewHolder_ViewBinding(ReceivedViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.mSenderName = Utils.findRequiredViewAsType(source, R.id.tv_sender_name, "field 'mSenderName'", TextView.class);
    target.mUserProfileImage = Utils.findRequiredViewAsType(source, R.id.upi_profile, "field 'mUserProfileImage'", UserProfileImage.class);
    target.mClNewMessages = Utils.findRequiredViewAsType(source, R.id.tv_new_messages, "field 'mClNewMessages'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ReceivedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind call throw instead of clearing the fields
    // twice.
    this.target = null;

    target.mSenderName = null;
    target.mUserProfileImage = null;
    target.mClNewMessages = null;

    super.unbind();
  }
}

/*
 * Binds the sent-photo holder's image view on top of the shared message views that the base
 * binding sets up, and releases it again on unbind.
 */
package com.brareno.android.app.messaging.chat.adapter.viewholders;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.brareno.android.app.R;
import com.brareno.android.views.bezelimageview.BezelImageView;

public class SentPhotoViewHolder_ViewBinding extends ViewHolder_ViewBinding {
  private SentPhotoViewHolder target;

  @UiThread
  public SentPhotoViewHolder_ViewBinding(SentPhotoViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.biv_message_image, "field 'mImageView'", BezelImageView.class);
  }

  @Override
  public void unbind() {
    SentPhotoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This holder's own field is cleared before super.unbind, which then clears the shared fields.
    target.mImageView = null;

    super.unbind();
  }
}

/*
 * Wraps the row_message_recipient layout, a LinearLayout holding a BezelImageView and a recipient
 * name TextView. inflate creates the view without attaching it, adds it to the parent if
 * requested, and bind resolves both children by id. bind stops at the first missing child and
 * throws a NullPointerException carrying that id's resource name.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;
import com.brareno.android.views.bezelimageview.BezelImageView;

public final class RowMessageRecipientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BezelImageView bivMsgRecipient;

  @NonNull
  public final TextView tvRecipientName;

  private RowMessageRecipientBinding(@NonNull LinearLayout rootView,
      @NonNull BezelImageView bivMsgRecipient, @NonNull TextView tvRecipientName) {
    this.rootView = rootView;
    this.bivMsgRecipient = bivMsgRecipient;
    this.tvRecipientName = tvRecipientName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMessageRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMessageRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added with addView, so both cases share one
    // path. A null parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.row_message_recipient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMessageRecipientBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image view is looked up first, so if both views are missing the error names
      // biv_msg_recipient.
      id = R.id.biv_msg_recipient;
      BezelImageView bivMsgRecipient = ViewBindings.findChildViewById(rootView, id);
      if (bivMsgRecipient == null) {
        break missingId;
      }

      id = R.id.tv_recipient_name;
      TextView tvRecipientName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientName == null) {
        break missingId;
      }

      // The LinearLayout cast assumes the layout's root type; another root type throws
      // ClassCastException.
      return new RowMessageRecipientBinding((LinearLayout) rootView, bivMsgRecipient,
          tvRecipientName);
    }
    // id still holds whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

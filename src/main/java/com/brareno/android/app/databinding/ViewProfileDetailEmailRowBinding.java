/*
 * Wraps an email row whose whole layout is one TextView, exposing it as both the root and
 * tvEmailAddress. inflate builds the row and attaches it only on request. bind casts the root
 * without any child lookup.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brareno.android.app.R;

public final class ViewProfileDetailEmailRowBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvEmailAddress;

  private ViewProfileDetailEmailRowBinding(@NonNull TextView rootView,
      @NonNull TextView tvEmailAddress) {
    this.rootView = rootView;
    this.tvEmailAddress = tvEmailAddress;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileDetailEmailRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileDetailEmailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the step below, so root is the TextView itself, which bind then casts.
    View root = inflater.inflate(R.layout.view_profile_detail_email_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileDetailEmailRowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the address text, so no child search is done. A root of another
    // class throws ClassCastException.
    TextView tvEmailAddress = (TextView) rootView;
    // Both constructor arguments are the same object, so tvEmailAddress and getRoot refer to one
    // view.
    return new ViewProfileDetailEmailRowBinding(tvEmailAddress, tvEmailAddress);
  }
}

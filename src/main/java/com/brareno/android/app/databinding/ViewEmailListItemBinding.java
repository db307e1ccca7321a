/*
 * Builds one email entry row: an editable address, a remove icon and an error text inside a
 * FrameLayout root. Unlike the parent-rooted bindings, inflate creates a standalone root and adds
 * it to a parent only on request. bind then finds the three children below that root.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class ViewEmailListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final ImageView ivRemoveEmail;

  @NonNull
  public final TextView tvError;

  private ViewEmailListItemBinding(@NonNull FrameLayout rootView, @NonNull EditText etEmail,
      @NonNull ImageView ivRemoveEmail, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.ivRemoveEmail = ivRemoveEmail;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmailListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent. The row comes back detached, and its root layout parameters are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with false, so the layout params suit that parent while the adding step stays
    // under attachToParent's control. Passing attachToParent as true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.view_email_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmailListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.ivRemoveEmail;
      ImageView ivRemoveEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveEmail == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a FrameLayout. Any other root type throws
      // ClassCastException here, after all three children have already been found.
      return new ViewEmailListItemBinding((FrameLayout) rootView, etEmail, ivRemoveEmail, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

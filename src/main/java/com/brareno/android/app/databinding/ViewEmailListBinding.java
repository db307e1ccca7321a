/*
 * Binds an add-email icon and its FrameLayout container after inflating the email list layout
 * straight into a caller's parent. The parent serves as the binding's root. bind resolves the icon
 * first and then the container, and fails on the first one that is absent.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class ViewEmailListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivAddEmail;

  @NonNull
  public final FrameLayout llAddEmail;

  private ViewEmailListBinding(@NonNull View rootView, @NonNull ImageView ivAddEmail,
      @NonNull FrameLayout llAddEmail) {
    this.rootView = rootView;
    this.ivAddEmail = ivAddEmail;
    this.llAddEmail = llAddEmail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmailListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_email_list, parent);
    // The binding returned here has parent as its getRoot, not a view created by this method.
    return bind(parent);
  }

  @NonNull
  public static ViewEmailListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // These ids resolve through com.brareno.android.R, not this package's R. Renaming them
      // there changes what is looked up here.
      id = com.brareno.android.R.id.ivAddEmail;
      // The assignment target sets each lookup's type. A view with this id but a different class
      // throws ClassCastException instead of taking the missing-id path.
      ImageView ivAddEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivAddEmail == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.llAddEmail;
      FrameLayout llAddEmail = ViewBindings.findChildViewById(rootView, id);
      if (llAddEmail == null) {
        break missingId;
      }

      return new ViewEmailListBinding(rootView, ivAddEmail, llAddEmail);
    }
    // getResourceName turns the int id into a package:type/entry string for the message. For
    // example, when only the container is absent, the message ends in id/llAddEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

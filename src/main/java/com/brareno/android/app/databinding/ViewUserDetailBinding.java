/*
 * Binds the views of the view_user_detail layout to typed fields. inflate puts the layout's views
 * straight into a required parent and then binds that parent, so the caller's parent is what
 * getRoot returns. bind finds five children by id and stops at the first one it cannot find,
 * throwing a NullPointerException that names its resource. The finished binding keeps references
 * to all five children and never changes them.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class ViewUserDetailBinding implements ViewBinding {
  /**
   * Typed as a plain View, because after inflate it is the caller's parent rather than a view
   * created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llSecondaryEmails;

  @NonNull
  public final LinearLayout llShowMoreContainer;

  @NonNull
  public final TextView tvMobilePhone;

  @NonNull
  public final TextView tvPrimaryEmail;

  @NonNull
  public final TextView tvShowMore;

  private ViewUserDetailBinding(@NonNull View rootView, @NonNull LinearLayout llSecondaryEmails,
      @NonNull LinearLayout llShowMoreContainer, @NonNull TextView tvMobilePhone,
      @NonNull TextView tvPrimaryEmail, @NonNull TextView tvShowMore) {
    this.rootView = rootView;
    this.llSecondaryEmails = llSecondaryEmails;
    this.llShowMoreContainer = llShowMoreContainer;
    this.tvMobilePhone = tvMobilePhone;
    this.tvPrimaryEmail = tvPrimaryEmail;
    this.tvShowMore = tvShowMore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at runtime despite the annotation, because the layout is inflated into parent and
    // then parent itself is bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent at once, which is why this method
    // offers no attach flag and binds parent directly.
    inflater.inflate(R.layout.view_user_detail, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewUserDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // These ids are taken from com.brareno.android.R, not the app module's R, so the layout
      // must declare them under those names.
      id = com.brareno.android.R.id.llSecondaryEmails;
      LinearLayout llSecondaryEmails = ViewBindings.findChildViewById(rootView, id);
      if (llSecondaryEmails == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.llShowMoreContainer;
      LinearLayout llShowMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (llShowMoreContainer == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvMobilePhone;
      TextView tvMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvMobilePhone == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvPrimaryEmail;
      TextView tvPrimaryEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryEmail == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvShowMore;
      TextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      // No cast is applied, so any View can serve as root as long as all five children are found
      // beneath it.
      return new ViewUserDetailBinding(rootView, llSecondaryEmails, llShowMoreContainer,
          tvMobilePhone, tvPrimaryEmail, tvShowMore);
    }
    // Each break follows right after its own assignment, so id names the view whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the welcome screen layout, giving callers its sign-in button, sponsor container, logo and
 * three text views as typed fields. Both inflate overloads build the tree from
 * R.layout.activity_welcome and pass the root to bind, which can also take a tree inflated
 * elsewhere. bind looks up each child by id in a fixed order and either returns a filled binding
 * or throws on the first missing id.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout, so a layout with a top element
   * of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnWelcomeSignin;

  @NonNull
  public final FrameLayout flSponsorContainer;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvNeedHelp;

  @NonNull
  public final TextView tvVersion;

  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnWelcomeSignin,
      @NonNull FrameLayout flSponsorContainer, @NonNull ImageView ivLogo,
      @NonNull TextView tvCopyright, @NonNull TextView tvNeedHelp, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnWelcomeSignin = btnWelcomeSignin;
    this.flSponsorContainer = flSponsorContainer;
    this.ivLogo = ivLogo;
    this.tvCopyright = tvCopyright;
    this.tvNeedHelp = tvNeedHelp;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only supplies layout params;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true requires a non-null parent, since addView is called on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnWelcomeSignin;
      Button btnWelcomeSignin = ViewBindings.findChildViewById(rootView, id);
      if (btnWelcomeSignin == null) {
        break missingId;
      }

      // Ids from com.brareno.android.R must equal the ids the layout really uses, or the lookup
      // returns null and bind throws.
      id = com.brareno.android.R.id.flSponsorContainer;
      FrameLayout flSponsorContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSponsorContainer == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvCopyright;
      TextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvNeedHelp;
      TextView tvNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedHelp == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivityWelcomeBinding((ConstraintLayout) rootView, btnWelcomeSignin,
          flSponsorContainer, ivLogo, tvCopyright, tvNeedHelp, tvVersion);
    }
    // After a break, id still holds the failed lookup; for example, if the sponsor container is
    // absent, id is its id and the message ends with its resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

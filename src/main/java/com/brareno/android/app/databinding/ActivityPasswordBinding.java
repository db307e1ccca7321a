/*
 * Gives typed, non-null access to eleven views of R.layout.activity_password, whose root must be a
 * NestedScrollView. Both inflate overloads end in bind, and bind can also be called on a tree that
 * was inflated elsewhere. bind looks the views up by ID one after another and stops at the first
 * one that is absent, throwing a NullPointerException that names that ID's resource. Only when
 * every lookup succeeds does it call the private constructor, which stores the views in final
 * fields, so an instance keeps the views found at bind time.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;
import com.brareno.android.views.input.SEPasswordInput;
import com.brareno.android.views.input.SETextInput;

public final class ActivityPasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view bind was given, cast to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnSignIn;

  @NonNull
  public final ImageView ivMagicLinkImage;

  @NonNull
  public final SETextInput seiEmailAddress;

  @NonNull
  public final SEPasswordInput seiPassword;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailMagicLink;

  @NonNull
  public final TextView tvMagicLinkExplanation;

  @NonNull
  public final TextView tvNeedHelp;

  @NonNull
  public final TextView tvNotYou;

  @NonNull
  public final TextView tvSkipPassword;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way an instance is made; the arguments are stored without any
   * checks of their own.
   */
  private ActivityPasswordBinding(@NonNull NestedScrollView rootView, @NonNull TextView btnSignIn,
      @NonNull ImageView ivMagicLinkImage, @NonNull SETextInput seiEmailAddress,
      @NonNull SEPasswordInput seiPassword, @NonNull TextView tvEmail,
      @NonNull TextView tvEmailMagicLink, @NonNull TextView tvMagicLinkExplanation,
      @NonNull TextView tvNeedHelp, @NonNull TextView tvNotYou, @NonNull TextView tvSkipPassword,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.ivMagicLinkImage = ivMagicLinkImage;
    this.seiEmailAddress = seiEmailAddress;
    this.seiPassword = seiPassword;
    this.tvEmail = tvEmail;
    this.tvEmailMagicLink = tvEmailMagicLink;
    this.tvMagicLinkExplanation = tvMagicLinkExplanation;
    this.tvNeedHelp = tvNeedHelp;
    this.tvNotYou = tvNotYou;
    this.tvSkipPassword = tvSkipPassword;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true the inflater would return the
    // parent instead of the layout root, and bind needs the layout root. Passing parent still lets
    // the inflater create the root's layout params from it.
    View root = inflater.inflate(R.layout.activity_password, parent, false);
    // When attachToParent is true, parent must be non-null or this call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // This ID and several below come from com.brareno.android.R rather than the app's R. The
      // layout has to declare these views with those resources or the lookup returns null.
      id = com.brareno.android.R.id.btnSignIn;
      // A null result means no view with this ID exists below rootView; the break then skips every
      // later lookup, so only the first absent view in this order is reported.
      TextView btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.ivMagicLinkImage;
      ImageView ivMagicLinkImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMagicLinkImage == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.seiEmailAddress;
      SETextInput seiEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (seiEmailAddress == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.seiPassword;
      SEPasswordInput seiPassword = ViewBindings.findChildViewById(rootView, id);
      if (seiPassword == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvEmailMagicLink;
      TextView tvEmailMagicLink = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailMagicLink == null) {
        break missingId;
      }

      id = R.id.tvMagicLinkExplanation;
      TextView tvMagicLinkExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvMagicLinkExplanation == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvNeedHelp;
      TextView tvNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedHelp == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvNotYou;
      TextView tvNotYou = ViewBindings.findChildViewById(rootView, id);
      if (tvNotYou == null) {
        break missingId;
      }

      id = R.id.tvSkipPassword;
      TextView tvSkipPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipPassword == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. The cast runs after them, so a missing
      // view is reported before a wrong root type would surface as a ClassCastException.
      return new ActivityPasswordBinding((NestedScrollView) rootView, btnSignIn, ivMagicLinkImage,
          seiEmailAddress, seiPassword, tvEmail, tvEmailMagicLink, tvMagicLinkExplanation,
          tvNeedHelp, tvNotYou, tvSkipPassword, tvTitle);
    }
    // id still holds the ID whose lookup failed; for example, without tvNotYou the message ends
    // with the full package:type/entry name of com.brareno.android.R.id.tvNotYou.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

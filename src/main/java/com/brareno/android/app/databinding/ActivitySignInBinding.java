/*
 * Binds the activity_sign_in layout: a NestedScrollView root holding two SETextInput fields and
 * eight text views, btnNext among them, each exposed as a public final field. Both inflate methods
 * finish in bind, which looks up the ten children by id in a fixed order and calls the private
 * constructor only when all are found, so no field of a built binding is null. When one is
 * missing, bind throws NullPointerException naming the first absent id.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;
import com.brareno.android.views.input.SETextInput;

public final class ActivitySignInBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final SETextInput seiAccessToken;

  @NonNull
  public final SETextInput seiEmailAddress;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvCreateAccount;

  @NonNull
  public final TextView tvDontHaveAccount;

  @NonNull
  public final TextView tvEnterEmailHelp;

  @NonNull
  public final TextView tvEnterEmailTitle;

  @NonNull
  public final TextView tvNeedHelp;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private so that instances come only from bind, which has checked all ten views for null.
   */
  private ActivitySignInBinding(@NonNull NestedScrollView rootView, @NonNull TextView btnNext,
      @NonNull SETextInput seiAccessToken, @NonNull SETextInput seiEmailAddress,
      @NonNull TextView tvCopyright, @NonNull TextView tvCreateAccount,
      @NonNull TextView tvDontHaveAccount, @NonNull TextView tvEnterEmailHelp,
      @NonNull TextView tvEnterEmailTitle, @NonNull TextView tvNeedHelp,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.seiAccessToken = seiAccessToken;
    this.seiEmailAddress = seiEmailAddress;
    this.tvCopyright = tvCopyright;
    this.tvCreateAccount = tvCreateAccount;
    this.tvDontHaveAccount = tvDontHaveAccount;
    this.tvEnterEmailHelp = tvEnterEmailHelp;
    this.tvEnterEmailTitle = tvEnterEmailTitle;
    this.tvNeedHelp = tvNeedHelp;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true it must be non-null,
    // because the view is added to it by hand before bind.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so that, after a break, the exception can name the view
    // that was not found.
    int id;
    // Leaving this labeled block by break is the only route to the exception below; the first null
    // lookup in listed order ends the search, so with both tvNeedHelp and tvVersion absent only
    // tvNeedHelp is reported.
    missingId: {
      // Ids here come from two R classes, com.brareno.android.R and this package's R. Each
      // reference must name a class that declares that id, or it does not compile.
      id = com.brareno.android.R.id.btnNext;
      // The result type is inferred from the assignment, so a view of another class under this id
      // throws ClassCastException instead of yielding null.
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.seiAccessToken;
      // The view under this id must be an SETextInput or a subclass of it for this assignment to
      // succeed.
      SETextInput seiAccessToken = ViewBindings.findChildViewById(rootView, id);
      if (seiAccessToken == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.seiEmailAddress;
      SETextInput seiEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (seiEmailAddress == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvCopyright;
      TextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvCreateAccount;
      TextView tvCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAccount == null) {
        break missingId;
      }

      // These three ids are taken from this package's R rather than com.brareno.android.R.
      id = R.id.tvDontHaveAccount;
      TextView tvDontHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDontHaveAccount == null) {
        break missingId;
      }

      id = R.id.tvEnterEmailHelp;
      TextView tvEnterEmailHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterEmailHelp == null) {
        break missingId;
      }

      id = R.id.tvEnterEmailTitle;
      TextView tvEnterEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterEmailTitle == null) {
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

      // The root is cast, not looked up, so a layout whose root is not a NestedScrollView fails
      // here.
      return new ActivitySignInBinding((NestedScrollView) rootView, btnNext, seiAccessToken,
          seiEmailAddress, tvCopyright, tvCreateAccount, tvDontHaveAccount, tvEnterEmailHelp,
          tvEnterEmailTitle, tvNeedHelp, tvVersion);
    }
    // getResourceName turns the numeric id, from either R class, into its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the account-creation layout, whose root is a NestedScrollView, and exposes its
 * title and terms text views, the create button and five custom input views as final fields. Both
 * inflate overloads end in bind, which looks up each child by id in a fixed order and passes them
 * all to the private constructor. If any lookup fails, bind throws with that id's resource name,
 * so a binding is never built with only some of its views.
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
import com.brareno.android.views.input.SEDateInput;
import com.brareno.android.views.input.SEPasswordInput;
import com.brareno.android.views.input.SETextInput;

/**
 * Instances come only from bind, so every public field holds a view that was found under the given
 * root.
 */
public final class ActivityCreateAccountBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnCreateAccount;

  @NonNull
  public final SEDateInput seiDateOfBirth;

  @NonNull
  public final SETextInput seiEmailAddress;

  @NonNull
  public final SETextInput seiFirstName;

  @NonNull
  public final SETextInput seiLastName;

  @NonNull
  public final SEPasswordInput seiPassword;

  @NonNull
  public final TextView tvTermsOfUse;

  @NonNull
  public final TextView tvTitle;

  private ActivityCreateAccountBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView btnCreateAccount, @NonNull SEDateInput seiDateOfBirth,
      @NonNull SETextInput seiEmailAddress, @NonNull SETextInput seiFirstName,
      @NonNull SETextInput seiLastName, @NonNull SEPasswordInput seiPassword,
      @NonNull TextView tvTermsOfUse, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCreateAccount = btnCreateAccount;
    this.seiDateOfBirth = seiDateOfBirth;
    this.seiEmailAddress = seiEmailAddress;
    this.seiFirstName = seiFirstName;
    this.seiLastName = seiLastName;
    this.seiPassword = seiPassword;
    this.tvTermsOfUse = tvTermsOfUse;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params. Attaching is left
    // false and done by hand below, so bind always receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_create_account, parent, false);
    // When attachToParent is true, parent must not be null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAccountBinding bind(@NonNull View rootView) {
    // The id of the first view that cannot be found is reported after the block.
    int id;
    missingId: {
      // These ids come from com.brareno.android.R, while tvTitle uses this app's R.
      id = com.brareno.android.R.id.btnCreateAccount;
      // findChildViewById returns null instead of throwing when the id is absent, which lets each
      // lookup end in a break to the shared error path.
      TextView btnCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAccount == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.seiDateOfBirth;
      SEDateInput seiDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (seiDateOfBirth == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.seiEmailAddress;
      SETextInput seiEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (seiEmailAddress == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.seiFirstName;
      SETextInput seiFirstName = ViewBindings.findChildViewById(rootView, id);
      if (seiFirstName == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.seiLastName;
      SETextInput seiLastName = ViewBindings.findChildViewById(rootView, id);
      if (seiLastName == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.seiPassword;
      SEPasswordInput seiPassword = ViewBindings.findChildViewById(rootView, id);
      if (seiPassword == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvTermsOfUse;
      TextView tvTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfUse == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast assumes the layout root is a
      // NestedScrollView and throws ClassCastException for any other root type.
      return new ActivityCreateAccountBinding((NestedScrollView) rootView, btnCreateAccount,
          seiDateOfBirth, seiEmailAddress, seiFirstName, seiLastName, seiPassword, tvTermsOfUse,
          tvTitle);
    }
    // id still holds the last id assigned, the one whose lookup returned null. For example, if the
    // button and date input are found but the email input is not, the message names the email
    // input's id, and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

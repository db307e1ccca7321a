/*
 * Binds the profile detail section into a caller-supplied parent: an email list container plus
 * text views for tvDob, tvGender and two phone numbers, with a title for the second. inflate drops
 * the layout's views into the parent and binds against it. The parent becomes getRoot, and the six
 * children are looked up among its children. Construction succeeds only when all six are found.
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

/**
 * Binds a parent-rooted layout. Every child id here comes from com.brareno.android.R.
 */
public final class ViewProfileDetailBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * This field is typed as LinearLayout, so the layout must place a LinearLayout or a subclass
   * under the llEmails id.
   */
  @NonNull
  public final LinearLayout llEmails;

  @NonNull
  public final TextView tvDob;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvPhoneNumber2;

  @NonNull
  public final TextView tvPhoneNumber2Title;

  private ViewProfileDetailBinding(@NonNull View rootView, @NonNull LinearLayout llEmails,
      @NonNull TextView tvDob, @NonNull TextView tvGender, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvPhoneNumber2, @NonNull TextView tvPhoneNumber2Title) {
    this.rootView = rootView;
    this.llEmails = llEmails;
    this.tvDob = tvDob;
    this.tvGender = tvGender;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPhoneNumber2 = tvPhoneNumber2;
    this.tvPhoneNumber2Title = tvPhoneNumber2Title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check comes before inflation because the parent is the only root this binding can
    // have.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_profile_detail, parent);
    // The binding's root is the parent, so if the parent already holds a view with one of these
    // ids, that earlier view may be bound instead.
    return bind(parent);
  }

  @NonNull
  public static ViewProfileDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // These ids resolve through com.brareno.android.R, not this package's R.
      id = com.brareno.android.R.id.llEmails;
      LinearLayout llEmails = ViewBindings.findChildViewById(rootView, id);
      if (llEmails == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvDob;
      // The lookup order matters only for the error report. For example, a layout missing both
      // tvDob and tvGender names tvDob in the message.
      TextView tvDob = ViewBindings.findChildViewById(rootView, id);
      if (tvDob == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvPhoneNumber2;
      TextView tvPhoneNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber2 == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvPhoneNumber2Title;
      TextView tvPhoneNumber2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber2Title == null) {
        break missingId;
      }

      // All six fields are set only here, after every lookup has returned a view, which keeps the
      // @NonNull annotations true.
      return new ViewProfileDetailBinding(rootView, llEmails, tvDob, tvGender, tvPhoneNumber,
          tvPhoneNumber2, tvPhoneNumber2Title);
    }
    // The name comes from rootView's Resources. An id those Resources do not know makes
    // getResourceName throw Resources.NotFoundException instead of producing this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

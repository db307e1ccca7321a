/*
 * Inflates the fragment_user_profile_crud layout and finds thirteen of its descendant views by id.
 * It keeps them in public final fields beside a NestedScrollView root. Callers start with either
 * inflate overload, which inflates the layout without attaching it, adds the root to a parent by
 * hand if asked, and then calls bind. bind can also be called directly on a view inflated
 * elsewhere. bind looks the views up one by one, and the first one it cannot find ends the binding
 * with a NullPointerException naming that id. An instance therefore only exists with every field
 * set.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brareno.android.app.R;
import com.brareno.android.app.account.accountpage.views.EmailListView;
import com.brareno.android.views.textview.HintTextView;

public final class FragmentUserProfileCrudBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It is the view passed to bind, cast to NestedScrollView, so a layout
   * whose root is another type fails in bind with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EmailListView elvEmails;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputEditText etPhone1;

  @NonNull
  public final TextInputEditText etPhone2;

  @NonNull
  public final HintTextView htvBirthDate;

  @NonNull
  public final HintTextView htvGender;

  @NonNull
  public final TextInputLayout tilFirstName;

  @NonNull
  public final TextInputLayout tilLastName;

  @NonNull
  public final TextInputLayout tilPhone1;

  @NonNull
  public final TextInputLayout tilPhone2;

  @NonNull
  public final LinearLayout viewFocus;

  @NonNull
  public final View viewGenderPopupAnchor;

  /**
   * Private, so the only way in is bind, which calls it after all thirteen lookups have returned
   * non-null views.
   */
  private FragmentUserProfileCrudBinding(@NonNull NestedScrollView rootView,
      @NonNull EmailListView elvEmails, @NonNull TextInputEditText etFirstName,
      @NonNull TextInputEditText etLastName, @NonNull TextInputEditText etPhone1,
      @NonNull TextInputEditText etPhone2, @NonNull HintTextView htvBirthDate,
      @NonNull HintTextView htvGender, @NonNull TextInputLayout tilFirstName,
      @NonNull TextInputLayout tilLastName, @NonNull TextInputLayout tilPhone1,
      @NonNull TextInputLayout tilPhone2, @NonNull LinearLayout viewFocus,
      @NonNull View viewGenderPopupAnchor) {
    this.rootView = rootView;
    this.elvEmails = elvEmails;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPhone1 = etPhone1;
    this.etPhone2 = etPhone2;
    this.htvBirthDate = htvBirthDate;
    this.htvGender = htvGender;
    this.tilFirstName = tilFirstName;
    this.tilLastName = tilLastName;
    this.tilPhone1 = tilPhone1;
    this.tilPhone2 = tilPhone2;
    this.viewFocus = viewFocus;
    this.viewGenderPopupAnchor = viewGenderPopupAnchor;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent. The root gets no layout params from a container and
   * stays detached until the caller adds it.
   */
  @NonNull
  public static FragmentUserProfileCrudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserProfileCrudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attachment it would return the
    // parent instead of the inflated root, and bind needs the root. Passing parent still lets the
    // inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.fragment_user_profile_crud, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserProfileCrudBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id of the view that was
    // missing.
    int id;
    // A null from any lookup breaks out of this labeled block to the throw below. The return at
    // its end runs only when every lookup succeeded.
    missingId: {
      // These ids come from com.brareno.android.R, while the layout itself comes from this
      // package's R. Lookups run in field order, and the first missing view ends the search. If
      // etPhone1 and htvGender were both absent, only etPhone1 would be named.
      id = com.brareno.android.R.id.elvEmails;
      // findChildViewById searches the descendants of rootView and skips rootView itself. It
      // returns null when nothing has the id, and this check turns that null into the break.
      EmailListView elvEmails = ViewBindings.findChildViewById(rootView, id);
      if (elvEmails == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.etFirstName;
      TextInputEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.etLastName;
      TextInputEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.etPhone1;
      TextInputEditText etPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (etPhone1 == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.etPhone2;
      TextInputEditText etPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (etPhone2 == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.htvBirthDate;
      HintTextView htvBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (htvBirthDate == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.htvGender;
      HintTextView htvGender = ViewBindings.findChildViewById(rootView, id);
      if (htvGender == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tilFirstName;
      TextInputLayout tilFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tilFirstName == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tilLastName;
      TextInputLayout tilLastName = ViewBindings.findChildViewById(rootView, id);
      if (tilLastName == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tilPhone1;
      TextInputLayout tilPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone1 == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tilPhone2;
      TextInputLayout tilPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone2 == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.viewFocus;
      LinearLayout viewFocus = ViewBindings.findChildViewById(rootView, id);
      if (viewFocus == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.viewGenderPopupAnchor;
      View viewGenderPopupAnchor = ViewBindings.findChildViewById(rootView, id);
      if (viewGenderPopupAnchor == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a NestedScrollView.
      return new FragmentUserProfileCrudBinding((NestedScrollView) rootView, elvEmails, etFirstName,
          etLastName, etPhone1, etPhone2, htvBirthDate, htvGender, tilFirstName, tilLastName,
          tilPhone1, tilPhone2, viewFocus, viewGenderPopupAnchor);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. An id
    // these resources do not know would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

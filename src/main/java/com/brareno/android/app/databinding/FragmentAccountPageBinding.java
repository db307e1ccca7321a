/*
 * Binds the account page layout, whose root is a NestedScrollView holding a take-photo image, the
 * profile image, an edit control, a sub-profile list, two labels, the user's full name and a
 * UserDetailView. The inflate overloads build R.layout.fragment_account_page and pass its root to
 * bind, which finds eight children by id and reuses the root itself as svAccountPage. bind returns
 * a binding only if every lookup succeeds; otherwise it throws naming the first missing id, so no
 * field is ever null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;
import com.brareno.android.app.account.accountpage.views.UserDetailView;
import com.brareno.android.views.userprofileview.UserProfileImage;

public final class FragmentAccountPageBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivTakePhoto;

  @NonNull
  public final UserProfileImage ivUserProfileImage;

  /**
   * findChildViewById returns it through a generic cast, so the layout's view must be a TextView
   * or subclass, else a ClassCastException arises when it is assigned.
   */
  @NonNull
  public final TextView mbUserEdit;

  @NonNull
  public final RecyclerView rvSubProfiles;

  /**
   * Always the same object as rootView, so getRoot() and svAccountPage can be used
   * interchangeably.
   */
  @NonNull
  public final NestedScrollView svAccountPage;

  @NonNull
  public final TextView tvHouseHoldInfoLabel;

  @NonNull
  public final TextView tvProfileInfoLabel;

  @NonNull
  public final TextView tvUserFullName;

  @NonNull
  public final UserDetailView udvUserData;

  private FragmentAccountPageBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivTakePhoto, @NonNull UserProfileImage ivUserProfileImage,
      @NonNull TextView mbUserEdit, @NonNull RecyclerView rvSubProfiles,
      @NonNull NestedScrollView svAccountPage, @NonNull TextView tvHouseHoldInfoLabel,
      @NonNull TextView tvProfileInfoLabel, @NonNull TextView tvUserFullName,
      @NonNull UserDetailView udvUserData) {
    this.rootView = rootView;
    this.ivTakePhoto = ivTakePhoto;
    this.ivUserProfileImage = ivUserProfileImage;
    this.mbUserEdit = mbUserEdit;
    this.rvSubProfiles = rvSubProfiles;
    this.svAccountPage = svAccountPage;
    this.tvHouseHoldInfoLabel = tvHouseHoldInfoLabel;
    this.tvProfileInfoLabel = tvProfileInfoLabel;
    this.tvUserFullName = tvUserFullName;
    this.udvUserData = udvUserData;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true the root is added by addView
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_account_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountPageBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the code after the labeled block can name the view that was
    // not found.
    int id;
    missingId: {
      // Most ids come from com.brareno.android.R, but tvProfileInfoLabel uses the app R class.
      // Each must match the id in the layout, or bind throws.
      id = com.brareno.android.R.id.ivTakePhoto;
      ImageView ivTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.ivUserProfileImage;
      UserProfileImage ivUserProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfileImage == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.mbUserEdit;
      TextView mbUserEdit = ViewBindings.findChildViewById(rootView, id);
      if (mbUserEdit == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.rvSubProfiles;
      RecyclerView rvSubProfiles = ViewBindings.findChildViewById(rootView, id);
      if (rvSubProfiles == null) {
        break missingId;
      }

      // The root view itself is the account page scroll view
      NestedScrollView svAccountPage = (NestedScrollView) rootView;

      id = com.brareno.android.R.id.tvHouseHoldInfoLabel;
      TextView tvHouseHoldInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseHoldInfoLabel == null) {
        break missingId;
      }

      id = R.id.tvProfileInfoLabel;
      TextView tvProfileInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileInfoLabel == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvUserFullName;
      TextView tvUserFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFullName == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.udvUserData;
      UserDetailView udvUserData = ViewBindings.findChildViewById(rootView, id);
      if (udvUserData == null) {
        break missingId;
      }

      // Both this cast and svAccountPage above use rootView, so a root that is not a
      // NestedScrollView fails with ClassCastException; the scroll view is taken from the root
      // because findChildViewById searches only the root's children and their descendants.
      return new FragmentAccountPageBinding((NestedScrollView) rootView, ivTakePhoto,
          ivUserProfileImage, mbUserEdit, rvSubProfiles, svAccountPage, tvHouseHoldInfoLabel,
          tvProfileInfoLabel, tvUserFullName, udvUserData);
    }
    // Example: if the five lookups before it succeed but tvProfileInfoLabel is missing, id holds
    // R.id.tvProfileInfoLabel from the app R class, and the message shows its name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

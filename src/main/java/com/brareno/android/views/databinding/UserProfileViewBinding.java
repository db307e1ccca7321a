/*
 * Binds the user profile layout to typed fields: a ConstraintLayout holding four guidelines, a
 * photo view, a name label and a view stub. inflate creates the layout and hands the root to bind,
 * which casts it and finds the seven children in a fixed order. It then builds the binding, or
 * throws naming the first id it could not find. clProfileContainer and rootView end up as the same
 * object, so getRoot and that field are interchangeable.
 */
package com.brareno.android.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.views.R;
import com.brareno.android.views.bezelimageview.BezelImageView;

public final class UserProfileViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id; it is the root view itself, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clProfileContainer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final BezelImageView ivPhoto;

  @NonNull
  public final TextView tvName;

  /**
   * Holds the stub itself. Once the stub is inflated it is removed from the hierarchy, so the view
   * it produces has to be reached through ViewStub.inflate's return value.
   */
  @NonNull
  public final ViewStub vsPbPhoto;

  private UserProfileViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProfileContainer, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull BezelImageView ivPhoto, @NonNull TextView tvName, @NonNull ViewStub vsPbPhoto) {
    this.rootView = rootView;
    this.clProfileContainer = clProfileContainer;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.ivPhoto = ivPhoto;
    this.tvName = tvName;
    this.vsPbPhoto = vsPbPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies layout params here. Attachment happens in the next
    // step, so the returned root is the profile layout.
    View root = inflater.inflate(R.layout.user_profile_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than a missing-view error.
      ConstraintLayout clProfileContainer = (ConstraintLayout) rootView;

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      BezelImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Binding a hierarchy whose stub has already been inflated fails here, because the inflated
      // stub is no longer in the tree under this id.
      id = R.id.vs_pb_photo;
      ViewStub vsPbPhoto = ViewBindings.findChildViewById(rootView, id);
      if (vsPbPhoto == null) {
        break missingId;
      }

      return new UserProfileViewBinding((ConstraintLayout) rootView, clProfileContainer, guideline,
          guideline2, guideline3, guideline4, ivPhoto, tvName, vsPbPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

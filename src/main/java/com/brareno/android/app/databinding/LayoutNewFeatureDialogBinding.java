/*
 * Binds the new-feature dialog layout: a LinearLayout root with a close image, a ViewStub for the
 * main content and two action TextViews. The root also serves as clContainer, so only four
 * children are looked up. bind resolves them in order and throws naming the first ID that is
 * absent.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class LayoutNewFeatureDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clContainer;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * A ViewStub stays empty until it is inflated. Once its inflate call replaces it in the
   * hierarchy, this reference still points at the removed stub, so the inflated view must be taken
   * from that call's return value.
   */
  @NonNull
  public final ViewStub mainFrame;

  @NonNull
  public final TextView tvAction1;

  @NonNull
  public final TextView tvAction2;

  private LayoutNewFeatureDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clContainer, @NonNull AppCompatImageView ivClose,
      @NonNull ViewStub mainFrame, @NonNull TextView tvAction1, @NonNull TextView tvAction2) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivClose = ivClose;
    this.mainFrame = mainFrame;
    this.tvAction1 = tvAction1;
    this.tvAction2 = tvAction2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewFeatureDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewFeatureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. A true attachToParent then adds the root with
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_new_feature_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewFeatureDialogBinding bind(@NonNull View rootView) {
    // The root view itself is the container.
    LinearLayout clContainer = (LinearLayout) rootView;

    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = com.brareno.android.R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.mainFrame;
      ViewStub mainFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainFrame == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvAction1;
      TextView tvAction1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAction1 == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvAction2;
      TextView tvAction2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAction2 == null) {
        break missingId;
      }

      // clContainer and the root are the same LinearLayout, so one object is passed for two
      // constructor parameters.
      return new LayoutNewFeatureDialogBinding((LinearLayout) rootView, clContainer, ivClose,
          mainFrame, tvAction1, tvAction2);
    }
    // id names the failing lookup. For example, with tvAction2 missing, the first three lookups
    // succeed and the message names tvAction2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

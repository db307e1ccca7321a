/*
 * Wraps the modal dialog layout so callers get typed references to its two action buttons, close
 * and logo images, actions container and content stub. Both inflate overloads end in bind, which
 * resolves each required child once and throws with the resource name of the first one it cannot
 * find. The resulting binding's fields are final and are set only in the private constructor.
 */
package com.brareno.android.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.views.R;

public final class LayoutSnModalDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button action1;

  @NonNull
  public final Button action2;

  /**
   * This is the root itself, because bind casts rootView instead of looking up a child, so
   * clContainer and getRoot() return one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llActionsContainer;

  /**
   * Once the stub is inflated it leaves the hierarchy, but this final field still points at the
   * stub, not at the view that replaces it.
   */
  @NonNull
  public final ViewStub vsContent;

  private LayoutSnModalDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button action1,
      @NonNull Button action2, @NonNull ConstraintLayout clContainer, @NonNull ImageView ivClose,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llActionsContainer,
      @NonNull ViewStub vsContent) {
    this.rootView = rootView;
    this.action1 = action1;
    this.action2 = action2;
    this.clContainer = clContainer;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.llActionsContainer = llActionsContainer;
    this.vsContent = vsContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSnModalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSnModalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params while the returned view
    // stays the layout's own root; attaching is a separate step, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_sn_modal_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSnModalDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id still holding that resource, so the code after the
    // block can name it; lookups stop at the first miss, e.g. with action_2 absent the message
    // names action_2 and iv_close is never checked.
    missingId: {
      id = R.id.action_1;
      Button action1 = ViewBindings.findChildViewById(rootView, id);
      if (action1 == null) {
        break missingId;
      }

      id = R.id.action_2;
      Button action2 = ViewBindings.findChildViewById(rootView, id);
      if (action2 == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_actions_container;
      LinearLayout llActionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActionsContainer == null) {
        break missingId;
      }

      id = R.id.vs_content;
      ViewStub vsContent = ViewBindings.findChildViewById(rootView, id);
      if (vsContent == null) {
        break missingId;
      }

      return new LayoutSnModalDialogBinding((ConstraintLayout) rootView, action1, action2,
          clContainer, ivClose, ivLogo, llActionsContainer, vsContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

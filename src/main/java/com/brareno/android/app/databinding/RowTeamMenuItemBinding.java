/*
 * Exposes each view of row_team_menu_item as a final field after confirming it exists under the
 * root. Both inflate overloads build the tree from the app's layout resource and pass its root to
 * bind. bind tries the eight ids one by one in a fixed sequence. The first lookup that returns
 * null ends the sequence with that id still held, and the method throws a NullPointerException
 * carrying the resource's full name. Only when all eight resolve does it construct the binding,
 * with the root cast to ConstraintLayout.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

/**
 * Binding for row_team_menu_item: five Guidelines plus two ImageViews and a TextView, all
 * required. The Guideline ids come from the app's R, the rest from com.brareno.android.R.
 */
public final class RowTeamMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline is a View, so it is found by id like any other child and must be present even though
   * it draws nothing.
   */
  @NonNull
  public final Guideline glHoriz1;

  @NonNull
  public final Guideline glHoriz2;

  @NonNull
  public final Guideline glHoriz3;

  @NonNull
  public final Guideline glVert1;

  @NonNull
  public final Guideline glVert2;

  @NonNull
  public final ImageView ivContentIndicator;

  @NonNull
  public final ImageView ivTeamMenuItemIcon;

  @NonNull
  public final TextView tvTeamMenuItemName;

  private RowTeamMenuItemBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glHoriz1,
      @NonNull Guideline glHoriz2, @NonNull Guideline glHoriz3, @NonNull Guideline glVert1,
      @NonNull Guideline glVert2, @NonNull ImageView ivContentIndicator,
      @NonNull ImageView ivTeamMenuItemIcon, @NonNull TextView tvTeamMenuItemName) {
    this.rootView = rootView;
    this.glHoriz1 = glHoriz1;
    this.glHoriz2 = glHoriz2;
    this.glHoriz3 = glHoriz3;
    this.glVert1 = glVert1;
    this.glVert2 = glVert2;
    this.ivContentIndicator = ivContentIndicator;
    this.ivTeamMenuItemIcon = ivTeamMenuItemIcon;
    this.tvTeamMenuItemName = tvTeamMenuItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTeamMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTeamMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment happens below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.row_team_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTeamMenuItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Guidelines are checked before the other views, so a layout missing both a guideline and a
      // text view reports the guideline.
      id = R.id.glHoriz1;
      Guideline glHoriz1 = ViewBindings.findChildViewById(rootView, id);
      if (glHoriz1 == null) {
        break missingId;
      }

      id = R.id.glHoriz2;
      Guideline glHoriz2 = ViewBindings.findChildViewById(rootView, id);
      if (glHoriz2 == null) {
        break missingId;
      }

      id = R.id.glHoriz3;
      Guideline glHoriz3 = ViewBindings.findChildViewById(rootView, id);
      if (glHoriz3 == null) {
        break missingId;
      }

      id = R.id.glVert1;
      Guideline glVert1 = ViewBindings.findChildViewById(rootView, id);
      if (glVert1 == null) {
        break missingId;
      }

      id = R.id.glVert2;
      Guideline glVert2 = ViewBindings.findChildViewById(rootView, id);
      if (glVert2 == null) {
        break missingId;
      }

      // From here on, ids are taken from com.brareno.android.R instead of the app's R, so each
      // lookup must match the id declared in that class.
      id = com.brareno.android.R.id.ivContentIndicator;
      ImageView ivContentIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivContentIndicator == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.ivTeamMenuItemIcon;
      ImageView ivTeamMenuItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamMenuItemIcon == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvTeamMenuItemName;
      // The last lookup; passing it means all eight views were found.
      TextView tvTeamMenuItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamMenuItemName == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; five of them share the Guideline
      // type, so swapping two would still compile but bind the wrong guidelines.
      return new RowTeamMenuItemBinding((ConstraintLayout) rootView, glHoriz1, glHoriz2, glHoriz3,
          glVert1, glVert2, ivContentIndicator, ivTeamMenuItemIcon, tvTeamMenuItemName);
    }
    // For example, with glVert1 and tvTeamMenuItemName both absent, the fourth check breaks first,
    // id is R.id.glVert1, and the message names only that guideline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

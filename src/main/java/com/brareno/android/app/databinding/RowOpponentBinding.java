/*
 * Wraps the row_opponent layout, a FrameLayout root with a check ImageView and an opponent
 * TextView. inflate builds the view unattached, adds it to the parent if asked, and calls bind.
 * bind finds both children by id and throws a NullPointerException with the resource name of the
 * first missing id.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class RowOpponentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivOpponentCheck;

  @NonNull
  public final TextView tvGameOpponent;

  private RowOpponentBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivOpponentCheck,
      @NonNull TextView tvGameOpponent) {
    this.rootView = rootView;
    this.ivOpponentCheck = ivOpponentCheck;
    this.tvGameOpponent = tvGameOpponent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOpponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOpponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent goes to addView, not the inflater, so the parent only shapes layout params. A
    // null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.row_opponent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOpponentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The check image is looked up first, so it is the one named if both views are absent.
      id = R.id.iv_opponent_check;
      ImageView ivOpponentCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivOpponentCheck == null) {
        break missingId;
      }

      id = R.id.tv_game_opponent;
      TextView tvGameOpponent = ViewBindings.findChildViewById(rootView, id);
      if (tvGameOpponent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; otherwise it throws
      // ClassCastException.
      return new RowOpponentBinding((FrameLayout) rootView, ivOpponentCheck, tvGameOpponent);
    }
    // getResourceName gives the package, type and entry of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the menu_favorite_star layout, a FrameLayout holding a Lottie animation view and a
 * progress spinner, so code can reach both children by field instead of by ID lookup. inflate
 * creates the tree and passes it to bind. bind fails with a NullPointerException naming the ID if
 * either child is absent.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brareno.android.app.R;

public final class MenuFavoriteStarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView lavFavoriteIcon;

  @NonNull
  public final ProgressBar pbFavoriteSpinner;

  private MenuFavoriteStarBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView lavFavoriteIcon, @NonNull ProgressBar pbFavoriteSpinner) {
    this.rootView = rootView;
    this.lavFavoriteIcon = lavFavoriteIcon;
    this.pbFavoriteSpinner = pbFavoriteSpinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuFavoriteStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuFavoriteStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; if attachToParent is true and parent is null,
    // the next addView throws.
    View root = inflater.inflate(R.layout.menu_favorite_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuFavoriteStarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.lav_favorite_icon;
      LottieAnimationView lavFavoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (lavFavoriteIcon == null) {
        break missingId;
      }

      id = R.id.pb_favorite_spinner;
      ProgressBar pbFavoriteSpinner = ViewBindings.findChildViewById(rootView, id);
      if (pbFavoriteSpinner == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast fails if the root is not a FrameLayout.
      return new MenuFavoriteStarBinding((FrameLayout) rootView, lavFavoriteIcon,
          pbFavoriteSpinner);
    }
    // id still holds lav_favorite_icon if the icon was missing, otherwise pb_favorite_spinner, so
    // the message names exactly one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

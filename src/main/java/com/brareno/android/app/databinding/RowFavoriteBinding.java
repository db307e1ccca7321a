/*
 * Holds direct references to the views of the row_favorite card layout so callers skip repeated
 * findViewById calls. Both inflate overloads end in bind, and bind can also wrap a view that was
 * already inflated from this layout. bind looks up eight children by id in a fixed order and stops
 * at the first one that is missing, throwing with that id's resource name. After the constructor
 * sets the final fields once, an instance holds no other state.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;
import com.brareno.android.views.bezelimageview.BezelImageView;

/**
 * Every field is final and set only in the private constructor, so a binding stays tied to the one
 * view tree it was built from; a new tree needs a new bind.
 */
public final class RowFavoriteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier barrierIndicators;

  @NonNull
  public final BezelImageView bivContextIcon;

  @NonNull
  public final TextView tvAdminIndicator;

  @NonNull
  public final TextView tvFanIndicator;

  @NonNull
  public final TextView tvLeagueName;

  @NonNull
  public final TextView tvMyTeamIndicator;

  @NonNull
  public final TextView tvSeasonName;

  @NonNull
  public final TextView tvTeamName;

  private RowFavoriteBinding(@NonNull CardView rootView, @NonNull Barrier barrierIndicators,
      @NonNull BezelImageView bivContextIcon, @NonNull TextView tvAdminIndicator,
      @NonNull TextView tvFanIndicator, @NonNull TextView tvLeagueName,
      @NonNull TextView tvMyTeamIndicator, @NonNull TextView tvSeasonName,
      @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.barrierIndicators = barrierIndicators;
    this.bivContextIcon = bivContextIcon;
    this.tvAdminIndicator = tvAdminIndicator;
    this.tvFanIndicator = tvFanIndicator;
    this.tvLeagueName = tvLeagueName;
    this.tvMyTeamIndicator = tvMyTeamIndicator;
    this.tvSeasonName = tvSeasonName;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent is available to build the root's layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false even when the caller wants attachment lets the parent build the root's
    // layout params while returning the root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.row_favorite, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFavoriteBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.barrierIndicators;
      Barrier barrierIndicators = ViewBindings.findChildViewById(rootView, id);
      if (barrierIndicators == null) {
        break missingId;
      }

      // Apart from barrierIndicators, these ids come from com.brareno.android.R, so the layout
      // must use ids that resolve there.
      id = com.brareno.android.R.id.bivContextIcon;
      BezelImageView bivContextIcon = ViewBindings.findChildViewById(rootView, id);
      if (bivContextIcon == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvAdminIndicator;
      TextView tvAdminIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminIndicator == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvFanIndicator;
      TextView tvFanIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvFanIndicator == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvLeagueName;
      TextView tvLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueName == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvMyTeamIndicator;
      TextView tvMyTeamIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTeamIndicator == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvSeasonName;
      TextView tvSeasonName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeasonName == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvTeamName;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CardView; any other root throws
      // ClassCastException here, after all eight lookups have succeeded.
      return new RowFavoriteBinding((CardView) rootView, barrierIndicators, bivContextIcon,
          tvAdminIndicator, tvFanIndicator, tvLeagueName, tvMyTeamIndicator, tvSeasonName,
          tvTeamName);
    }
    // This line is reached only through a break, so id holds the first lookup that failed. For
    // example, if tvLeagueName and tvTeamName are both absent, the message names only
    // tvLeagueName's resource, because the later lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated row_search_result view tree, exposing a BezelImageView and three TextViews
 * under a ConstraintLayout root. The inflate overloads delegate to bind, which resolves the four
 * children by id in field order and constructs the instance, or throws naming the first id not
 * found. Fields are final, so the binding refers to the same views for its whole life.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;
import com.brareno.android.views.bezelimageview.BezelImageView;

public final class RowSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BezelImageView bivTeamLogo;

  @NonNull
  public final TextView tvLeagueName;

  @NonNull
  public final TextView tvSiteName;

  @NonNull
  public final TextView tvTeamName;

  private RowSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull BezelImageView bivTeamLogo, @NonNull TextView tvLeagueName,
      @NonNull TextView tvSiteName, @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.bivTeamLogo = bivTeamLogo;
    this.tvLeagueName = tvLeagueName;
    this.tvSiteName = tvSiteName;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, leaving the row unattached and its root layout_ attributes unresolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the row root; a non-null parent still provides its
    // layout parameters.
    View root = inflater.inflate(R.layout.row_search_result, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchResultBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = com.brareno.android.R.id.bivTeamLogo;
      BezelImageView bivTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (bivTeamLogo == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvLeagueName;
      TextView tvLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueName == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvSiteName;
      TextView tvSiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteName == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvTeamName;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new RowSearchResultBinding((ConstraintLayout) rootView, bivTeamLogo, tvLeagueName,
          tvSiteName, tvTeamName);
    }
    // With bivTeamLogo found but tvLeagueName missing, the break leaves id at tvLeagueName, so
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

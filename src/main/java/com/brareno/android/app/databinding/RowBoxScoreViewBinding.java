/*
 * Wraps the row_box_score_view layout, whose root is a BoxScoreView with no bound children, so the
 * binding carries only that root for getRoot.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brareno.android.app.R;
import com.brareno.android.app.team.events.views.boxscore.BoxScoreView;

public final class RowBoxScoreViewBinding implements ViewBinding {
  @NonNull
  private final BoxScoreView rootView;

  private RowBoxScoreViewBinding(@NonNull BoxScoreView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BoxScoreView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBoxScoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBoxScoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lends layout params without attaching the root. If attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.row_box_score_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBoxScoreViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException when the view given to bind is of any class other
    // than BoxScoreView.
    return new RowBoxScoreViewBinding((BoxScoreView) rootView);
  }
}

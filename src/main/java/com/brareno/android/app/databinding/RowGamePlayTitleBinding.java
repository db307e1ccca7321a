/*
 * Binds row_game_play_title, a FrameLayout that wraps a single section header TextView. It offers
 * the same inflate and bind flow as the other row bindings: inflate builds the view tree, and bind
 * finds the header child by id and checks the root type. Unlike the header row, the TextView here
 * is a child of the root, not the root itself.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class RowGamePlayTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvSectionHeader;

  private RowGamePlayTitleBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvSectionHeader) {
    this.rootView = rootView;
    this.tvSectionHeader = tvSectionHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGamePlayTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGamePlayTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the returned view is the FrameLayout that bind expects;
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.row_game_play_title, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView dereferences it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGamePlayTitleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // The id comes from com.brareno.android.R. findChildViewById searches below rootView, not
      // rootView itself, so the id must be on a child.
      id = com.brareno.android.R.id.tv_section_header;
      TextView tvSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionHeader == null) {
        break missingId;
      }

      // The root element must be a FrameLayout; a layout whose root is the TextView itself would
      // fail here, or earlier at the lookup.
      return new RowGamePlayTitleBinding((FrameLayout) rootView, tvSectionHeader);
    }
    // With only one lookup, this path always names tv_section_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose root is a single TextView, so no child lookups are needed. bind casts the
 * root and uses that same view both as the root and as the tvMoreInfoInHelpArticle field.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brareno.android.app.R;

public final class LayoutMoreInfoAboutTeamsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same object as rootView, so changes made through either field affect the one
   * view.
   */
  @NonNull
  public final TextView tvMoreInfoInHelpArticle;

  private LayoutMoreInfoAboutTeamsBinding(@NonNull TextView rootView,
      @NonNull TextView tvMoreInfoInHelpArticle) {
    this.rootView = rootView;
    this.tvMoreInfoInHelpArticle = tvMoreInfoInHelpArticle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMoreInfoAboutTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoreInfoAboutTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_more_info_about_teams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMoreInfoAboutTeamsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a TextView; otherwise this cast throws ClassCastException before any
    // binding is built.
    TextView textView = (TextView) rootView;

    return new LayoutMoreInfoAboutTeamsBinding((TextView) rootView, textView);
  }
}

/*
 * Binds a small button layout: a LinearLayout root holding a CardView, a Material Components
 * FloatingActionButton and a TextView title. The inflate overloads inflate detached, optionally
 * attach, and then call bind. bind finds the three views in order and throws a
 * NullPointerException naming the first id that is absent.
 */
package com.brareno.android.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brareno.android.views.R;

public final class LayoutSnFabMiniBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView fabCard;

  /**
   * This is the Material Components FloatingActionButton, not the library's own class used by the
   * sheet binding.
   */
  @NonNull
  public final FloatingActionButton fabMini;

  @NonNull
  public final TextView fabMiniTitle;

  private LayoutSnFabMiniBinding(@NonNull LinearLayout rootView, @NonNull CardView fabCard,
      @NonNull FloatingActionButton fabMini, @NonNull TextView fabMiniTitle) {
    this.rootView = rootView;
    this.fabCard = fabCard;
    this.fabMini = fabMini;
    this.fabMiniTitle = fabMiniTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSnFabMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSnFabMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, and attachToParent true requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.layout_sn_fab_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSnFabMiniBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id last tried. If fabCard and fabMini are found but the title is not,
    // the exception names fabMiniTitle.
    missingId: {
      id = R.id.fabCard;
      CardView fabCard = ViewBindings.findChildViewById(rootView, id);
      if (fabCard == null) {
        break missingId;
      }

      id = R.id.fabMini;
      FloatingActionButton fabMini = ViewBindings.findChildViewById(rootView, id);
      if (fabMini == null) {
        break missingId;
      }

      id = R.id.fabMiniTitle;
      TextView fabMiniTitle = ViewBindings.findChildViewById(rootView, id);
      if (fabMiniTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a LinearLayout.
      return new LayoutSnFabMiniBinding((LinearLayout) rootView, fabCard, fabMini, fabMiniTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

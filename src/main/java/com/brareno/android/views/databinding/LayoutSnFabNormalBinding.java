/*
 * Binds a layout whose FrameLayout root holds one Material Components FloatingActionButton,
 * mainFab. inflate inflates detached and adds the view to the parent only when asked. bind looks
 * up mainFab and casts the root, and throws a NullPointerException naming mainFab when it is
 * absent.
 */
package com.brareno.android.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brareno.android.views.R;

public final class LayoutSnFabNormalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton mainFab;

  private LayoutSnFabNormalBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton mainFab) {
    this.rootView = rootView;
    this.mainFab = mainFab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSnFabNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSnFabNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed, the result is the FrameLayout itself. A request to attach then uses
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_sn_fab_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSnFabNormalBinding bind(@NonNull View rootView) {
    int id;
    // Only mainFab is looked up, so the only id that can reach the error message below is mainFab.
    missingId: {
      id = R.id.mainFab;
      FloatingActionButton mainFab = ViewBindings.findChildViewById(rootView, id);
      if (mainFab == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new LayoutSnFabNormalBinding((FrameLayout) rootView, mainFab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

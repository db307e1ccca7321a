/*
 * Binds the sponsor ad layout: a `LinearLayout` root with a `FrameLayout` child that `bind`
 * locates by ID. The second field is not looked up at all but taken from the root. `inflate`
 * builds the tree from this module's layout, optionally adds it to a parent, and hands the root to
 * `bind`.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class LayoutSponsorAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final LinearLayout llAdContainer;

  private LayoutSponsorAdBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flAdContainer, @NonNull LinearLayout llAdContainer) {
    this.rootView = rootView;
    this.flAdContainer = flAdContainer;
    this.llAdContainer = llAdContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSponsorAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the ad layout detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSponsorAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` is false so `bind` receives the ad's own root, which it casts to
    // `LinearLayout` twice.
    View root = inflater.inflate(R.layout.layout_sponsor_ad, parent, false);
    // A true flag with a null `parent` fails at `addView` with a `NullPointerException`.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSponsorAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // `flAdContainer` is the only child looked up, with its ID taken from
      // `com.brareno.android.R`.
      FrameLayout flAdContainer = ViewBindings.findChildViewById(rootView,
          com.brareno.android.R.id.flAdContainer);
      if (flAdContainer == null) {
        id = com.brareno.android.R.id.flAdContainer;
        break missingId;
      }
      // The root layout itself is the ad container.
      LinearLayout llAdContainer = (LinearLayout) rootView;

      // `getRoot` and `llAdContainer` return the same object, so changes made through either field
      // apply to the root.
      return new LayoutSponsorAdBinding((LinearLayout) rootView, flAdContainer, llAdContainer);
    }
    // Only a missing `flAdContainer` can lead here; a root of the wrong type fails earlier with a
    // `ClassCastException` instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

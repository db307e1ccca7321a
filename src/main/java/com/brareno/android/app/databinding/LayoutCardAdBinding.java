/*
 * Inflates the layout_card_ad layout, whose root is a CardView, and binds a FrameLayout found
 * below it. The root is exposed both through getRoot and as cardAdContainer. bind throws a
 * NullPointerException naming flAdContainer's id if that view is absent.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class LayoutCardAdBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardAdContainer;

  @NonNull
  public final FrameLayout flAdContainer;

  private LayoutCardAdBinding(@NonNull CardView rootView, @NonNull CardView cardAdContainer,
      @NonNull FrameLayout flAdContainer) {
    this.rootView = rootView;
    this.cardAdContainer = cardAdContainer;
    this.flAdContainer = flAdContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the CardView root. When attachToParent is
    // true the root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_card_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast, not searched for, since findChildViewById never matches rootView itself.
      // A root that is not a CardView fails here with a ClassCastException.
      CardView cardAdContainer = (CardView) rootView;

      id = com.brareno.android.R.id.flAdContainer;
      FrameLayout flAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdContainer == null) {
        break missingId;
      }

      return new LayoutCardAdBinding((CardView) rootView, cardAdContainer, flAdContainer);
    }
    // Reachable only when flAdContainer was missing, so id always holds that view's id at this
    // point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

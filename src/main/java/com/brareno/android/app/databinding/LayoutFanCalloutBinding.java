/*
 * Binds layout_fan_callout by inflating it into a required parent ViewGroup and binding that
 * parent. getRoot therefore returns the caller's container. bind then looks up a constraint Group
 * and a CardView by ID, in that order, and throws naming the first one missing.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class LayoutFanCalloutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Group clGroupViewAsFan;

  @NonNull
  public final CardView cvFan;

  private LayoutFanCalloutBinding(@NonNull View rootView, @NonNull Group clGroupViewAsFan,
      @NonNull CardView cvFan) {
    this.rootView = rootView;
    this.clGroupViewAsFan = clGroupViewAsFan;
    this.cvFan = cvFan;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFanCalloutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, which is why bind is then
    // given parent rather than a returned view.
    inflater.inflate(R.layout.layout_fan_callout, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutFanCalloutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both IDs come from com.brareno.android.R, not this package's R.
      id = com.brareno.android.R.id.clGroupViewAsFan;
      Group clGroupViewAsFan = ViewBindings.findChildViewById(rootView, id);
      if (clGroupViewAsFan == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.cvFan;
      CardView cvFan = ViewBindings.findChildViewById(rootView, id);
      if (cvFan == null) {
        break missingId;
      }

      // The root stays an uncast View, since it is the caller's container.
      return new LayoutFanCalloutBinding(rootView, clGroupViewAsFan, cvFan);
    }
    // Runs only after a break, with id holding the Group or card ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the event processing-state layout, a FrameLayout with an ErrorState and a ZeroState child,
 * in typed fields. The inflate overloads inflate the layout and hand the root to bind, which
 * resolves both children or throws, so callers get either a complete binding or an exception.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;
import com.brareno.android.views.errorstate.ErrorState;
import com.brareno.android.views.zerostate.ZeroState;

public final class FragmentEventProcessingStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ErrorState zsProcessingErrorState;

  @NonNull
  public final ZeroState zsProcessingZeroState;

  /**
   * Private; bind is the only caller, after both lookups have succeeded.
   */
  private FragmentEventProcessingStateBinding(@NonNull FrameLayout rootView,
      @NonNull ErrorState zsProcessingErrorState, @NonNull ZeroState zsProcessingZeroState) {
    this.rootView = rootView;
    this.zsProcessingErrorState = zsProcessingErrorState;
    this.zsProcessingZeroState = zsProcessingZeroState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventProcessingStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventProcessingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching happens through addView, so
    // attachToParent true with a null parent cannot work.
    View root = inflater.inflate(R.layout.fragment_event_processing_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventProcessingStateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = com.brareno.android.R.id.zsProcessingErrorState;
      // findChildViewById returns the type of the assignment target, so a child with this ID but
      // an unrelated class fails with ClassCastException here rather than returning null.
      ErrorState zsProcessingErrorState = ViewBindings.findChildViewById(rootView, id);
      if (zsProcessingErrorState == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.zsProcessingZeroState;
      ZeroState zsProcessingZeroState = ViewBindings.findChildViewById(rootView, id);
      if (zsProcessingZeroState == null) {
        break missingId;
      }

      // The root must be a FrameLayout or a subclass for this cast to succeed.
      return new FragmentEventProcessingStateBinding((FrameLayout) rootView, zsProcessingErrorState,
          zsProcessingZeroState);
    }
    // id holds whichever lookup broke out; if only the zero state is missing, the message names
    // zsProcessingZeroState.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

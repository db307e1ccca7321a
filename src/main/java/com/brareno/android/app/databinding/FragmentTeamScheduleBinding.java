/*
 * Binds the team schedule fragment's layout: a FrameLayout root holding one FrameLayout,
 * flScheduleFragmentHolder, which bind finds by id. Both inflate overloads end in bind, which
 * throws with the resource name if the holder is missing.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brareno.android.app.R;

public final class FragmentTeamScheduleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flScheduleFragmentHolder;

  private FragmentTeamScheduleBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flScheduleFragmentHolder) {
    this.rootView = rootView;
    this.flScheduleFragmentHolder = flScheduleFragmentHolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here. When attachToParent is true the view is added to parent afterward, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_team_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamScheduleBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block leaves id pointing at the missing view for the error message below.
    missingId: {
      // Unlike the chat gallery binding, this id comes from this module's own R class.
      id = R.id.flScheduleFragmentHolder;
      FrameLayout flScheduleFragmentHolder = (FrameLayout) rootView.findViewById(id);
      if (flScheduleFragmentHolder == null) {
        break missingId;
      }

      return new FragmentTeamScheduleBinding((FrameLayout) rootView, flScheduleFragmentHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the user profile layout, a ConstraintLayout root with one required RecyclerView, through
 * inflate or bind, and throws if that list is absent.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class FragmentUserProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvProfileList;

  private FragmentUserProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvProfileList) {
    this.rootView = rootView;
    this.rvProfileList = rvProfileList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the caller must attach getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout's root. parent must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The only required child. If it is absent, the break leaves id set to this id for the error
      // message.
      id = com.brareno.android.R.id.rvProfileList;
      RecyclerView rvProfileList = ViewBindings.findChildViewById(rootView, id);
      if (rvProfileList == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or it throws ClassCastException.
      return new FragmentUserProfileBinding((ConstraintLayout) rootView, rvProfileList);
    }
    // Converts the missing id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

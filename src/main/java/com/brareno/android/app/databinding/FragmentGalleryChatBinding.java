/*
 * Wraps the chat gallery layout, a ConstraintLayout holding an image RecyclerView and a zero-state
 * logo, title and message, in typed fields. Each inflate overload inflates the layout and passes
 * its root to bind. bind resolves all four children or throws, so a returned binding has every
 * field set.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class FragmentGalleryChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogoZeroState;

  @NonNull
  public final RecyclerView rvChatImages;

  @NonNull
  public final TextView tvMessageZeroState;

  @NonNull
  public final TextView tvTitleZeroState;

  /**
   * Private; bind is the only caller, after all four children were found.
   */
  private FragmentGalleryChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLogoZeroState, @NonNull RecyclerView rvChatImages,
      @NonNull TextView tvMessageZeroState, @NonNull TextView tvTitleZeroState) {
    this.rootView = rootView;
    this.ivLogoZeroState = ivLogoZeroState;
    this.rvChatImages = rvChatImages;
    this.tvMessageZeroState = tvMessageZeroState;
    this.tvTitleZeroState = tvTitleZeroState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false keeps the view detached while still giving it the parent's
    // layout parameters; addView attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gallery_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryChatBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // All four IDs here come from this module's R, the same class that supplies the layout
      // resource.
      id = R.id.ivLogoZeroState;
      ImageView ivLogoZeroState = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoZeroState == null) {
        break missingId;
      }

      id = R.id.rvChatImages;
      RecyclerView rvChatImages = ViewBindings.findChildViewById(rootView, id);
      if (rvChatImages == null) {
        break missingId;
      }

      id = R.id.tvMessageZeroState;
      TextView tvMessageZeroState = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageZeroState == null) {
        break missingId;
      }

      id = R.id.tvTitleZeroState;
      TextView tvTitleZeroState = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleZeroState == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; another root type throws ClassCastException after
      // the lookups succeed.
      return new FragmentGalleryChatBinding((ConstraintLayout) rootView, ivLogoZeroState,
          rvChatImages, tvMessageZeroState, tvTitleZeroState);
    }
    // id still holds the lookup that broke out; with only tvTitleZeroState absent, the first three
    // succeed and the message names tvTitleZeroState.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the chat gallery layout's root ConstraintLayout and four of its views: an image
 * RecyclerView plus a logo, title and message shown for the zero state. Both inflate overloads
 * build the view tree from the layout resource and pass it to bind. bind looks up each child by id
 * and fails fast if any is absent, so a constructed binding always holds non-null views.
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

import com.brareno.android.app.R;

public final class ActivityChatGalleryBinding implements ViewBinding {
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

  private ActivityChatGalleryBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityChatGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters. Attaching is done
    // by hand below, which means attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatGalleryBinding bind(@NonNull View rootView) {
    // The view ids of this layout live in the base module's R class.
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view. The error
    // therefore names the first absent view in this lookup order.
    missingId: {
      id = com.brareno.android.R.id.ivLogoZeroState;
      ImageView ivLogoZeroState = (ImageView) rootView.findViewById(id);
      if (ivLogoZeroState == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.rvChatImages;
      RecyclerView rvChatImages = (RecyclerView) rootView.findViewById(id);
      if (rvChatImages == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvMessageZeroState;
      TextView tvMessageZeroState = (TextView) rootView.findViewById(id);
      if (tvMessageZeroState == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvTitleZeroState;
      TextView tvTitleZeroState = (TextView) rootView.findViewById(id);
      if (tvTitleZeroState == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a
      // ConstraintLayout.
      return new ActivityChatGalleryBinding((ConstraintLayout) rootView, ivLogoZeroState,
          rvChatImages, tvMessageZeroState, tvTitleZeroState);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

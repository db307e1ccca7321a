/*
 * Binds the layout_chat_message_like layout: a ConstraintLayout root holding a like icon and a
 * like-count text. inflate builds the views and passes the root to bind. bind looks up both
 * children by ID and creates the binding only when each is found. Callers then read ivLikeIcon and
 * tvLikeCount directly, with no further lookups.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class LayoutChatMessageLikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLikeIcon;

  @NonNull
  public final TextView tvLikeCount;

  private LayoutChatMessageLikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLikeIcon, @NonNull TextView tvLikeCount) {
    this.rootView = rootView;
    this.ivLikeIcon = ivLikeIcon;
    this.tvLikeCount = tvLikeCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatMessageLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatMessageLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chat_message_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatMessageLikeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break out while id still holds the ID that was not
    // found. If iv_like_icon is present but tv_like_count is absent, id is R.id.tv_like_count at
    // the break.
    missingId: {
      id = R.id.iv_like_icon;
      ImageView ivLikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeIcon == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      return new LayoutChatMessageLikeBinding((ConstraintLayout) rootView, ivLikeIcon, tvLikeCount);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name,
    // so the exception names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

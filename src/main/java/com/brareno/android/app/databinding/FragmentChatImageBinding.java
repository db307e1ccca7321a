/*
 * Binds the chat-image layout to a holder with a ConstraintLayout root and one required child, a
 * BaseImageViewerPager. The inflate overloads load the layout and pass the tree to bind. bind
 * looks up the pager by ID and throws a NullPointerException naming that ID when it is absent.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;
import com.brareno.android.core.base.imageviewer.BaseImageViewerPager;

public final class FragmentChatImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseImageViewerPager vpImageFragments;

  private FragmentChatImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseImageViewerPager vpImageFragments) {
    this.rootView = rootView;
    this.vpImageFragments = vpImageFragments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chat_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its resource name.
    int id;
    missingId: {
      // id is set before the lookup so that the error below can name the resource that was not
      // found.
      id = R.id.vpImageFragments;
      BaseImageViewerPager vpImageFragments = ViewBindings.findChildViewById(rootView, id);
      if (vpImageFragments == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException, after the pager was already found.
      return new FragmentChatImageBinding((ConstraintLayout) rootView, vpImageFragments);
    }
    // Resolves the numeric id to its package:type/entry name so the exception message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

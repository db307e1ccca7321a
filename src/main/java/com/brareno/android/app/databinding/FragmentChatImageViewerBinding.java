/*
 * Holds the chat-image-viewer layout and gives callers its PhotoView directly, under a
 * ConstraintLayout root. inflate loads the layout, adds it to a parent when asked, and then calls
 * bind. bind requires the pvImage child and reports it by resource name if it is missing.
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

import com.github.chrisbanes.photoview.PhotoView;
import com.brareno.android.app.R;

public final class FragmentChatImageViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoView pvImage;

  private FragmentChatImageViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView pvImage) {
    this.rootView = rootView;
    this.pvImage = pvImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attachToParent is true; the addView below does
    // the attaching, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_chat_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatImageViewerBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its resource name.
    int id;
    missingId: {
      // The only required child; id is set first so the error path can name it.
      id = R.id.pvImage;
      PhotoView pvImage = ViewBindings.findChildViewById(rootView, id);
      if (pvImage == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast; pvImage is checked before the cast, so
      // a missing image view is reported ahead of a wrong root type.
      return new FragmentChatImageViewerBinding((ConstraintLayout) rootView, pvImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

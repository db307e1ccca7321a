/*
 * Binds three TextViews, for an error, a hint and the main text, under a given root. inflate
 * places the layout's views directly in the parent and binds the parent as the root. bind checks
 * the three ids in order and throws on the first one that is absent.
 */
package com.brareno.android.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.views.R;

public final class ViewHintTextViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvMainText;

  private ViewHintTextViewBinding(@NonNull View rootView, @NonNull TextView tvError,
      @NonNull TextView tvHint, @NonNull TextView tvMainText) {
    this.rootView = rootView;
    this.tvError = tvError;
    this.tvHint = tvHint;
    this.tvMainText = tvMainText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHintTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, since the parent serves both as the container
    // and as the root passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_hint_text_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewHintTextViewBinding bind(@NonNull View rootView) {
    int id;
    // A break carries control past the return with id set to the lookup that failed. For example,
    // it holds R.id.tv_hint when tv_error exists but tv_hint does not.
    missingId: {
      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_main_text;
      TextView tvMainText = ViewBindings.findChildViewById(rootView, id);
      if (tvMainText == null) {
        break missingId;
      }

      return new ViewHintTextViewBinding(rootView, tvError, tvHint, tvMainText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

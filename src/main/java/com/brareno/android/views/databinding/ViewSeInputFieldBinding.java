/*
 * Binds an input field made of a Material TextInputLayout, a TextInputEditText and two TextViews
 * under a LinearLayout root. inflate builds the layout as its own root, adds it to a parent only
 * when asked, and passes it to bind. bind finds the four children in a fixed order, throwing with
 * the name of the first missing id. It then casts the root to LinearLayout before building the
 * holder.
 */
package com.brareno.android.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brareno.android.views.R;

public final class ViewSeInputFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText tietSEInput;

  @NonNull
  public final TextInputLayout tilInputLayout;

  @NonNull
  public final TextView tvSEInputExplanation;

  @NonNull
  public final TextView tvSEInputLabel;

  private ViewSeInputFieldBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText tietSEInput, @NonNull TextInputLayout tilInputLayout,
      @NonNull TextView tvSEInputExplanation, @NonNull TextView tvSEInputLabel) {
    this.rootView = rootView;
    this.tietSEInput = tietSEInput;
    this.tilInputLayout = tilInputLayout;
    this.tvSEInputExplanation = tvSEInputExplanation;
    this.tvSEInputLabel = tvSEInputLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSeInputFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view. With a null parent and attachToParent false, the addView branch is
    // skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSeInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root view, which is what bind
    // expects. The addView call below attaches it only on request.
    View root = inflater.inflate(R.layout.view_se_input_field, parent, false);
    // parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSeInputFieldBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves the failed id behind. For example, if
    // every child except tvSEInputLabel is present, the error names that label's resource.
    missingId: {
      id = R.id.tietSEInput;
      TextInputEditText tietSEInput = ViewBindings.findChildViewById(rootView, id);
      if (tietSEInput == null) {
        break missingId;
      }

      id = R.id.tilInputLayout;
      TextInputLayout tilInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (tilInputLayout == null) {
        break missingId;
      }

      id = R.id.tvSEInputExplanation;
      TextView tvSEInputExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvSEInputExplanation == null) {
        break missingId;
      }

      id = R.id.tvSEInputLabel;
      TextView tvSEInputLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSEInputLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even though all four
      // children were found.
      return new ViewSeInputFieldBinding((LinearLayout) rootView, tietSEInput, tilInputLayout,
          tvSEInputExplanation, tvSEInputLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

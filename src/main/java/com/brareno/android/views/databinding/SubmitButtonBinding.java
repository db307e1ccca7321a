/*
 * Binds the submit button layout, whose button and spinner are added straight into a caller's
 * parent, so the binding's root is that parent. inflate must get a non-null parent. bind then
 * finds the button before the spinner and throws naming whichever is missing first.
 */
package com.brareno.android.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.views.R;

public final class SubmitButtonBinding implements ViewBinding {
  /**
   * This is the container the views were inflated into, not a view from the layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ProgressBar pbSubmitSpinner;

  private SubmitButtonBinding(@NonNull View rootView, @NonNull Button btnSubmit,
      @NonNull ProgressBar pbSubmitSpinner) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.pbSubmitSpinner = pbSubmitSpinner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmitButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches, so the layout's views become parent's
    // children and bind(parent) can find them.
    inflater.inflate(R.layout.submit_button, parent);
    return bind(parent);
  }

  @NonNull
  public static SubmitButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.pb_submit_spinner;
      ProgressBar pbSubmitSpinner = ViewBindings.findChildViewById(rootView, id);
      if (pbSubmitSpinner == null) {
        break missingId;
      }

      return new SubmitButtonBinding(rootView, btnSubmit, pbSubmitSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

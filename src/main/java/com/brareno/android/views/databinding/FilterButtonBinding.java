/*
 * Binds two TextViews from a layout that is inflated straight into a caller-supplied parent, so
 * the parent becomes the binding root. bind looks each id up under the given view, and on the
 * first missing one it throws with that id's resource name.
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

public final class FilterButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView filterBtnCount;

  @NonNull
  public final TextView filterBtnTitle;

  private FilterButtonBinding(@NonNull View rootView, @NonNull TextView filterBtnCount,
      @NonNull TextView filterBtnTitle) {
    this.rootView = rootView;
    this.filterBtnCount = filterBtnCount;
    this.filterBtnTitle = filterBtnTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views under parent. The views are therefore
    // found by searching parent.
    inflater.inflate(R.layout.filter_button, parent);
    return bind(parent);
  }

  @NonNull
  public static FilterButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was missing.
    // For example, if the count view is found but the title is not, id is filter_btn_title and the
    // message names that resource.
    missingId: {
      id = R.id.filter_btn_count;
      TextView filterBtnCount = ViewBindings.findChildViewById(rootView, id);
      if (filterBtnCount == null) {
        break missingId;
      }

      id = R.id.filter_btn_title;
      TextView filterBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterBtnTitle == null) {
        break missingId;
      }

      return new FilterButtonBinding(rootView, filterBtnCount, filterBtnTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

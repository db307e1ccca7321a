/*
 * Wraps the time zone picker layout, whose root is a LinearLayout, and exposes its clear button,
 * search field and list as fields. The inflate overloads create the layout and pass the result to
 * bind. bind looks up each child by id and either builds the immutable binding or throws a
 * NullPointerException naming the first missing view. bind can also be called directly on a
 * hierarchy that is already inflated.
 */
package com.brareno.android.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.views.R;

public final class TimeZonePickerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton clearSearch;

  @NonNull
  public final AutoCompleteTextView searchBox;

  @NonNull
  public final ListView timezonelist;

  private TimeZonePickerViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton clearSearch, @NonNull AutoCompleteTextView searchBox,
      @NonNull ListView timezonelist) {
    this.rootView = rootView;
    this.clearSearch = clearSearch;
    this.searchBox = searchBox;
    this.timezonelist = timezonelist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeZonePickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is created detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeZonePickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, and the call
    // returns the layout root rather than parent. Attaching happens separately below, so
    // attachToParent true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.time_zone_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeZonePickerViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.clear_search;
      ImageButton clearSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.searchBox;
      AutoCompleteTextView searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.timezonelist;
      ListView timezonelist = ViewBindings.findChildViewById(rootView, id);
      if (timezonelist == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all three lookups succeed, so a root of another
      // type throws ClassCastException rather than a missing-view error.
      return new TimeZonePickerViewBinding((LinearLayout) rootView, clearSearch, searchBox,
          timezonelist);
    }
    // id still holds the lookup that failed. If searchBox is null, for example, the message names
    // R.id.searchBox in the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

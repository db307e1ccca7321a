/*
 * Binds the places location picker layout, resolving six required children into public final
 * fields; one of them is an included row, exposed as a nested RowLocationResultBinding rather than
 * a raw view. inflate builds the view tree and delegates to bind, so a layout opened through
 * either path is checked in the same way. Lookups run in declaration order and stop at the first
 * missing id. That id is then turned into its resource name and reported in a
 * NullPointerException.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.brareno.android.app.R;

public final class FragmentPlacesLocationPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ablLocationPickerActivity;

  /**
   * Holds the included row's binding, not its View, so callers reach the row's children through
   * this object's own fields.
   */
  @NonNull
  public final RowLocationResultBinding defaultLocation;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RecyclerView rvSearchResults;

  @NonNull
  public final Toolbar tbLocationPickerActivity;

  /**
   * Only bind reaches this constructor, after all six lookups and the nested row binding have
   * succeeded.
   */
  private FragmentPlacesLocationPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ablLocationPickerActivity,
      @NonNull RowLocationResultBinding defaultLocation, @NonNull EditText etSearch,
      @NonNull ImageView ivClear, @NonNull RecyclerView rvSearchResults,
      @NonNull Toolbar tbLocationPickerActivity) {
    this.rootView = rootView;
    this.ablLocationPickerActivity = ablLocationPickerActivity;
    this.defaultLocation = defaultLocation;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.rvSearchResults = rvSearchResults;
    this.tbLocationPickerActivity = tbLocationPickerActivity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlacesLocationPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlacesLocationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root while the parent, when given, still provides
    // layout params; a null parent combined with attachToParent true fails at addView below.
    View root = inflater.inflate(R.layout.fragment_places_location_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlacesLocationPickerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces a chain of nested ifs: every failed check jumps straight to the
    // exception code after it, with id still set to the view that was missing.
    missingId: {
      id = R.id.ablLocationPickerActivity;
      AppBarLayout ablLocationPickerActivity = ViewBindings.findChildViewById(rootView, id);
      if (ablLocationPickerActivity == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.defaultLocation;
      // Looked up as a plain View because it is the root of an included layout; it is wrapped only
      // after the null check, so the nested bind never receives null.
      View defaultLocation = ViewBindings.findChildViewById(rootView, id);
      if (defaultLocation == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates unchanged, and the search field, clear
      // icon, results list and toolbar are not looked up.
      RowLocationResultBinding binding_defaultLocation = RowLocationResultBinding.bind(defaultLocation);

      id = com.brareno.android.R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.rvSearchResults;
      RecyclerView rvSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResults == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tbLocationPickerActivity;
      Toolbar tbLocationPickerActivity = ViewBindings.findChildViewById(rootView, id);
      if (tbLocationPickerActivity == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root class passes every lookup above and then
      // throws ClassCastException at this cast.
      return new FragmentPlacesLocationPickerBinding((ConstraintLayout) rootView,
          ablLocationPickerActivity, binding_defaultLocation, etSearch, ivClear, rvSearchResults,
          tbLocationPickerActivity);
    }
    // getResourceName returns the full package, type and entry name for the id left by the failed
    // step; an id unknown to these resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

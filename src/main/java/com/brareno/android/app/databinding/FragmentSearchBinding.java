/*
 * Binds the fragment_search layout. Its CoordinatorLayout root holds an AppBarLayout, a Toolbar,
 * an EditText, an ImageView, a ProgressBar and a RecyclerView. inflate creates the views and bind
 * resolves them, throwing for the first one absent. The root is exposed twice, through getRoot and
 * through the mainLayout field.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.brareno.android.app.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout ablSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  /**
   * Same object as rootView. bind casts the root instead of searching for it, so mainLayout and
   * getRoot() return one instance.
   */
  @NonNull
  public final CoordinatorLayout mainLayout;

  @NonNull
  public final ProgressBar pbSearching;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final Toolbar tbSearch;

  private FragmentSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout ablSearch, @NonNull EditText etSearch, @NonNull ImageView ivClear,
      @NonNull CoordinatorLayout mainLayout, @NonNull ProgressBar pbSearching,
      @NonNull RecyclerView rvSearchResult, @NonNull Toolbar tbSearch) {
    this.rootView = rootView;
    this.ablSearch = ablSearch;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.mainLayout = mainLayout;
    this.pbSearching = pbSearching;
    this.rvSearchResult = rvSearchResult;
    this.tbSearch = tbSearch;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are built for the root from a container, and the root is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, while attaching waits for the addView
    // below. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ablSearch;
      AppBarLayout ablSearch = ViewBindings.findChildViewById(rootView, id);
      if (ablSearch == null) {
        break missingId;
      }

      // IDs from here on come from com.brareno.android.R; only ablSearch uses the app module's
      // R.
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

      // The root needs no lookup and no null check, because findChildViewById does not match
      // rootView itself. A root that is not a CoordinatorLayout throws ClassCastException here,
      // before pbSearching is searched.
      CoordinatorLayout mainLayout = (CoordinatorLayout) rootView;

      id = com.brareno.android.R.id.pbSearching;
      ProgressBar pbSearching = ViewBindings.findChildViewById(rootView, id);
      if (pbSearching == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.rvSearchResult;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tbSearch;
      Toolbar tbSearch = ViewBindings.findChildViewById(rootView, id);
      if (tbSearch == null) {
        break missingId;
      }

      // The same cast fills the rootView field, so both constructor arguments carry one reference.
      return new FragmentSearchBinding((CoordinatorLayout) rootView, ablSearch, etSearch, ivClear,
          mainLayout, pbSearching, rvSearchResult, tbSearch);
    }
    // Reached only through a break. id names the first view missing, and getResourceName throws if
    // these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

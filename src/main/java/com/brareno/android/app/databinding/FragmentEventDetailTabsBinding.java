/*
 * Wraps the event-detail tabs layout, a FrameLayout holding a floating action button and a
 * ViewPager, in typed fields. Both inflate overloads end in bind, and bind finds every child
 * before it builds the object, so a finished binding never holds a null view.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brareno.android.app.R;
import com.brareno.android.views.floatingactionbutton.SNFloatingActionButton;

public final class FragmentEventDetailTabsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SNFloatingActionButton snFab;

  @NonNull
  public final ViewPager vpEventTabs;

  /**
   * Private, so every instance comes from bind after both children were found.
   */
  private FragmentEventDetailTabsBinding(@NonNull FrameLayout rootView,
      @NonNull SNFloatingActionButton snFab, @NonNull ViewPager vpEventTabs) {
    this.rootView = rootView;
    this.snFab = snFab;
    this.vpEventTabs = vpEventTabs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventDetailTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventDetailTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout parameters without adding
    // the view; addView then attaches it, so passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_event_detail_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventDetailTabsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = com.brareno.android.R.id.snFab;
      SNFloatingActionButton snFab = ViewBindings.findChildViewById(rootView, id);
      if (snFab == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.vpEventTabs;
      ViewPager vpEventTabs = ViewBindings.findChildViewById(rootView, id);
      if (vpEventTabs == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; any other root type fails with ClassCastException.
      return new FragmentEventDetailTabsBinding((FrameLayout) rootView, snFab, vpEventTabs);
    }
    // Reached only through a break, with id still holding the failed lookup; if snFab is absent,
    // vpEventTabs is never searched and the message names snFab's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the main chat activity layout, whose root is a DrawerLayout holding an app bar, a toolbar,
 * a navigation view, a fragment container, two FrameLayouts and an included ad row. bind finds
 * each child by id in a fixed order, wraps the included row in its own RowAdDefaultListBinding,
 * and throws naming the first missing id. The inflate overloads only inflate the layout and
 * delegate to bind.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.brareno.android.app.R;

public final class ActivityMainChatBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * drawerLayout and the private rootView point to the same DrawerLayout object, so drawerLayout
   * needs no lookup of its own.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout flProgressView;

  @NonNull
  public final FrameLayout flSponsorContainer;

  @NonNull
  public final Toolbar mainChatToolbar;

  @NonNull
  public final FragmentContainerView navChatFragment;

  @NonNull
  public final NavigationView navView;

  /**
   * Held as a nested binding rather than a View; the included row's root view is reached through
   * rowAdInList.getRoot().
   */
  @NonNull
  public final RowAdDefaultListBinding rowAdInList;

  private ActivityMainChatBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout flProgressView, @NonNull FrameLayout flSponsorContainer,
      @NonNull Toolbar mainChatToolbar, @NonNull FragmentContainerView navChatFragment,
      @NonNull NavigationView navView, @NonNull RowAdDefaultListBinding rowAdInList) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.drawerLayout = drawerLayout;
    this.flProgressView = flProgressView;
    this.flSponsorContainer = flSponsorContainer;
    this.mainChatToolbar = mainChatToolbar;
    this.navChatFragment = navChatFragment;
    this.navView = navView;
    this.rowAdInList = rowAdInList;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainChatBinding bind(@NonNull View rootView) {
    // The id of the first view that cannot be found is reported after the block.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The drawer is the root itself, so it is taken by cast instead of by id. A root of another
      // type throws ClassCastException here, after the app bar lookup but before the rest.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.flProgressView;
      FrameLayout flProgressView = ViewBindings.findChildViewById(rootView, id);
      if (flProgressView == null) {
        break missingId;
      }

      // Only this id is taken from com.brareno.android.R; the others use this app's R.
      id = com.brareno.android.R.id.flSponsorContainer;
      FrameLayout flSponsorContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSponsorContainer == null) {
        break missingId;
      }

      id = R.id.main_chat_toolbar;
      Toolbar mainChatToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainChatToolbar == null) {
        break missingId;
      }

      id = R.id.nav_chat_fragment;
      FragmentContainerView navChatFragment = ViewBindings.findChildViewById(rootView, id);
      if (navChatFragment == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.rowAdInList;
      // The included row is first found as a plain View, so a missing include is reported through
      // the same error path as every other view.
      View rowAdInList = ViewBindings.findChildViewById(rootView, id);
      if (rowAdInList == null) {
        break missingId;
      }
      // Checking the row's inner views is left to RowAdDefaultListBinding.bind, which runs only
      // after the row itself was found.
      RowAdDefaultListBinding binding_rowAdInList = RowAdDefaultListBinding.bind(rowAdInList);

      return new ActivityMainChatBinding((DrawerLayout) rootView, appBarLayout, drawerLayout,
          flProgressView, flSponsorContainer, mainChatToolbar, navChatFragment, navView,
          binding_rowAdInList);
    }
    // For example, if the toolbar is missing, the earlier lookups pass, id holds
    // main_chat_toolbar's id, and the message names it. The fragment container, navigation view
    // and ad row are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

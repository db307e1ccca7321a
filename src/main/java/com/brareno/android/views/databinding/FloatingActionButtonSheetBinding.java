package com.brareno.android.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.views.R;
import com.brareno.android.views.floatingactionbutton.FloatingActionButton;

/**
 * Binds the three views of a sheet layout that is inflated directly into its parent. bind looks
 * the views up in order, the button, the content layout and then the list, and stops at the first
 * absent one. It throws a NullPointerException naming that id.
 */
public final class FloatingActionButtonSheetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * This is the library's own FloatingActionButton type, not the Material Components one.
   */
  @NonNull
  public final FloatingActionButton btnFloatingAction;

  @NonNull
  public final RelativeLayout rlFabMenuContent;

  @NonNull
  public final RecyclerView rvFloatingAction;

  private FloatingActionButtonSheetBinding(@NonNull View rootView,
      @NonNull FloatingActionButton btnFloatingAction, @NonNull RelativeLayout rlFabMenuContent,
      @NonNull RecyclerView rvFloatingAction) {
    this.rootView = rootView;
    this.btnFloatingAction = btnFloatingAction;
    this.rlFabMenuContent = rlFabMenuContent;
    this.rvFloatingAction = rvFloatingAction;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingActionButtonSheetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is attached to parent here, and the parent is what bind then searches and what
    // getRoot() returns.
    inflater.inflate(R.layout.floating_action_button_sheet, parent);
    return bind(parent);
  }

  @NonNull
  public static FloatingActionButtonSheetBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and id always holds the id most recently tried. For
    // example, if the button and the content layout are found but the list is not, the thrown
    // message names rv_floating_action.
    missingId: {
      id = R.id.btn_floating_action;
      FloatingActionButton btnFloatingAction = ViewBindings.findChildViewById(rootView, id);
      if (btnFloatingAction == null) {
        break missingId;
      }

      id = R.id.rl_fab_menu_content;
      RelativeLayout rlFabMenuContent = ViewBindings.findChildViewById(rootView, id);
      if (rlFabMenuContent == null) {
        break missingId;
      }

      id = R.id.rv_floating_action;
      RecyclerView rvFloatingAction = ViewBindings.findChildViewById(rootView, id);
      if (rvFloatingAction == null) {
        break missingId;
      }

      return new FloatingActionButtonSheetBinding(rootView, btnFloatingAction, rlFabMenuContent,
          rvFloatingAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

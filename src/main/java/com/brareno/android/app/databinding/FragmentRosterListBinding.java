/*
 * Binds the fragment_roster_list layout, whose ConstraintLayout root holds two radio buttons, a
 * SegmentedGroup, a RecyclerView and a ZeroState view. inflate builds the view tree and passes its
 * root to bind. bind looks each view up in a fixed order and stops at the first one that is
 * absent. The object keeps only view references and no other state, so two bindings over the same
 * root share the same views.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;
import com.brareno.android.views.zerostate.ZeroState;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class FragmentRosterListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton btnPlayers;

  @NonNull
  public final RadioButton btnStaff;

  @NonNull
  public final RecyclerView rvRosterList;

  @NonNull
  public final SegmentedGroup sgPlayersStaff;

  @NonNull
  public final ZeroState zsRosterZeroState;

  private FragmentRosterListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton btnPlayers, @NonNull RadioButton btnStaff,
      @NonNull RecyclerView rvRosterList, @NonNull SegmentedGroup sgPlayersStaff,
      @NonNull ZeroState zsRosterZeroState) {
    this.rootView = rootView;
    this.btnPlayers = btnPlayers;
    this.btnStaff = btnStaff;
    this.rvRosterList = rvRosterList;
    this.sgPlayersStaff = sgPlayersStaff;
    this.zsRosterZeroState = zsRosterZeroState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRosterListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params for the root from, so the
    // root's layout_ attributes are not turned into params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRosterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView afterwards keeps the params that
    // parent builds for the root while letting the caller choose whether to attach. A null parent
    // with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.fragment_roster_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRosterListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnPlayers;
      // A null result means no view with this ID was found below rootView, which sends control
      // straight to the exception after the block.
      RadioButton btnPlayers = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayers == null) {
        break missingId;
      }

      id = R.id.btnStaff;
      RadioButton btnStaff = ViewBindings.findChildViewById(rootView, id);
      if (btnStaff == null) {
        break missingId;
      }

      // From here on, the IDs come from com.brareno.android.R rather than the app module's R.
      // Renaming them there changes these lookups.
      id = com.brareno.android.R.id.rvRosterList;
      RecyclerView rvRosterList = ViewBindings.findChildViewById(rootView, id);
      if (rvRosterList == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.sgPlayersStaff;
      SegmentedGroup sgPlayersStaff = ViewBindings.findChildViewById(rootView, id);
      if (sgPlayersStaff == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.zsRosterZeroState;
      ZeroState zsRosterZeroState = ViewBindings.findChildViewById(rootView, id);
      if (zsRosterZeroState == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. A different root type throws
      // ClassCastException here, after all five lookups have succeeded.
      return new FragmentRosterListBinding((ConstraintLayout) rootView, btnPlayers, btnStaff,
          rvRosterList, sgPlayersStaff, zsRosterZeroState);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. If the
    // ID is unknown to these resources it throws instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

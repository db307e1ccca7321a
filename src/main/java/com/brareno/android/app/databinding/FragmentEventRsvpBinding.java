/*
 * Wraps the event RSVP layout, a ConstraintLayout with an add-members button, three radio tabs, a
 * SegmentedGroup, a RecyclerView and an empty-state group with two texts, in typed fields. The
 * inflate overloads both delegate to bind, which resolves all nine children in constructor order.
 * It stops at the first one missing, so a caller holding a binding can use every field without
 * null checks. A failed lookup becomes a NullPointerException that carries the resource name.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class FragmentEventRsvpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddMembers;

  @NonNull
  public final RadioButton btnTabAll;

  @NonNull
  public final RadioButton btnTabPlayers;

  @NonNull
  public final RadioButton btnTabStaff;

  @NonNull
  public final ConstraintLayout clNoPlayers;

  @NonNull
  public final RecyclerView rvRsvpList;

  @NonNull
  public final SegmentedGroup sgFilter;

  @NonNull
  public final TextView tvAddMembers;

  @NonNull
  public final TextView tvNoMembers;

  /**
   * Private; its nine view parameters are only ever supplied by bind once every lookup has
   * returned non-null.
   */
  private FragmentEventRsvpBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddMembers, @NonNull RadioButton btnTabAll,
      @NonNull RadioButton btnTabPlayers, @NonNull RadioButton btnTabStaff,
      @NonNull ConstraintLayout clNoPlayers, @NonNull RecyclerView rvRsvpList,
      @NonNull SegmentedGroup sgFilter, @NonNull TextView tvAddMembers,
      @NonNull TextView tvNoMembers) {
    this.rootView = rootView;
    this.btnAddMembers = btnAddMembers;
    this.btnTabAll = btnTabAll;
    this.btnTabPlayers = btnTabPlayers;
    this.btnTabStaff = btnTabStaff;
    this.clNoPlayers = clNoPlayers;
    this.rvRsvpList = rvRsvpList;
    this.sgFilter = sgFilter;
    this.tvAddMembers = tvAddMembers;
    this.tvNoMembers = tvNoMembers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventRsvpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventRsvpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout parameters here; the view is attached through
    // addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_event_rsvp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventRsvpBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // IDs here come from two R classes: this module's and com.brareno.android. Each must
      // resolve to the ID the layout assigns, or the lookup returns null and bind throws.
      id = com.brareno.android.R.id.btnAddMembers;
      Button btnAddMembers = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMembers == null) {
        break missingId;
      }

      // The three tab IDs are the only ones taken from this module's R; the rest come from
      // com.brareno.android.R.
      id = R.id.btnTabAll;
      RadioButton btnTabAll = ViewBindings.findChildViewById(rootView, id);
      if (btnTabAll == null) {
        break missingId;
      }

      id = R.id.btnTabPlayers;
      RadioButton btnTabPlayers = ViewBindings.findChildViewById(rootView, id);
      if (btnTabPlayers == null) {
        break missingId;
      }

      id = R.id.btnTabStaff;
      RadioButton btnTabStaff = ViewBindings.findChildViewById(rootView, id);
      if (btnTabStaff == null) {
        break missingId;
      }

      // clNoPlayers is found by ID from the root's subtree, the same as the other children, so it
      // must carry this ID in the layout even if it only wraps the empty-state texts.
      id = com.brareno.android.R.id.clNoPlayers;
      ConstraintLayout clNoPlayers = ViewBindings.findChildViewById(rootView, id);
      if (clNoPlayers == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.rvRsvpList;
      RecyclerView rvRsvpList = ViewBindings.findChildViewById(rootView, id);
      if (rvRsvpList == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.sgFilter;
      SegmentedGroup sgFilter = ViewBindings.findChildViewById(rootView, id);
      if (sgFilter == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvAddMembers;
      TextView tvAddMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMembers == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvNoMembers;
      TextView tvNoMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMembers == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException even when all nine children were found.
      return new FragmentEventRsvpBinding((ConstraintLayout) rootView, btnAddMembers, btnTabAll,
          btnTabPlayers, btnTabStaff, clNoPlayers, rvRsvpList, sgFilter, tvAddMembers, tvNoMembers);
    }
    // id names the first failed lookup in the order above; if both btnTabStaff and tvNoMembers are
    // absent, the message reports btnTabStaff because the search stopped there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

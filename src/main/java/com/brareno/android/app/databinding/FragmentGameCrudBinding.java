/*
 * Binds the views of a game form layout to typed final fields, so callers reach each view without
 * looking it up again. inflate turns the layout resource into a view tree and passes its root to
 * bind. bind finds each required child by ID, wraps three included sub-layouts in their own
 * binding objects, and hands everything to the private constructor. If a lookup returns null, bind
 * stops and throws a NullPointerException that names that ID, so every field of a returned binding
 * is non-null. getRoot returns the ScrollView that encloses the whole tree.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brareno.android.app.R;
import com.brareno.android.app.team.events.crud.game.views.TeamBagView;
import com.brareno.android.views.textview.HintTextView;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Holds the root plus one field per required child. The constructor is private, so instances come
 * only from bind, directly or through inflate.
 */
public final class FragmentGameCrudBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts it to ScrollView, so the layout's top
   * element must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds a nested binding for an included layout rather than a raw View. Its own bind runs inside
   * this class's bind.
   */
  @NonNull
  public final LayoutAffiliatedGameDetailsBinding affiliatedGameDetailsLayout;

  @NonNull
  public final RadioButton btnAway;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final RadioButton btnHome;

  @NonNull
  public final ConstraintLayout clMainGameFields;

  @NonNull
  public final HintTextView htvDurationTime;

  @NonNull
  public final HintTextView htvGameSelectOpponent;

  @NonNull
  public final ImageView ivLockIcon;

  @NonNull
  public final LinearLayoutCompat llGameDetailsHeader;

  /**
   * A nested binding built from the included view with this ID, in the same way as
   * affiliatedGameDetailsLayout.
   */
  @NonNull
  public final LayoutEventCrudSendInvitesBinding notifyTeamLayout;

  @NonNull
  public final SegmentedGroup sgHomeAway;

  @NonNull
  public final Spinner spGameStatus;

  @NonNull
  public final SwitchCompat swEventTbd;

  @NonNull
  public final TextView tvEventStartDate;

  @NonNull
  public final TextView tvEventStartTime;

  @NonNull
  public final TextView tvEventTimezone;

  @NonNull
  public final TextView tvGameDetails;

  @NonNull
  public final TextView tvStarts;

  @NonNull
  public final TextView tvStatusHint;

  @NonNull
  public final TextView tvTBD;

  @NonNull
  public final View vAffGameDetailsDivider;

  /**
   * A nested binding as well, despite the v prefix that the divider View fields share.
   */
  @NonNull
  public final LayoutLocationFieldsBinding vCrudLocation;

  @NonNull
  public final View vDurationTimeDivider;

  @NonNull
  public final View vEventTZDivider;

  @NonNull
  public final View vGameStatusDivider;

  @NonNull
  public final View vHomeAwayDivider;

  @NonNull
  public final View vNotifyDivider;

  @NonNull
  public final View vOppDivider;

  @NonNull
  public final View vStartsDivider;

  @NonNull
  public final View vTBDDivider;

  @NonNull
  public final TeamBagView viewTeamBag;

  /**
   * Stores each argument without checks. bind is the only caller, and it passes a value only after
   * its null check has passed.
   */
  private FragmentGameCrudBinding(@NonNull ScrollView rootView,
      @NonNull LayoutAffiliatedGameDetailsBinding affiliatedGameDetailsLayout,
      @NonNull RadioButton btnAway, @NonNull MaterialButton btnDelete, @NonNull RadioButton btnHome,
      @NonNull ConstraintLayout clMainGameFields, @NonNull HintTextView htvDurationTime,
      @NonNull HintTextView htvGameSelectOpponent, @NonNull ImageView ivLockIcon,
      @NonNull LinearLayoutCompat llGameDetailsHeader,
      @NonNull LayoutEventCrudSendInvitesBinding notifyTeamLayout,
      @NonNull SegmentedGroup sgHomeAway, @NonNull Spinner spGameStatus,
      @NonNull SwitchCompat swEventTbd, @NonNull TextView tvEventStartDate,
      @NonNull TextView tvEventStartTime, @NonNull TextView tvEventTimezone,
      @NonNull TextView tvGameDetails, @NonNull TextView tvStarts, @NonNull TextView tvStatusHint,
      @NonNull TextView tvTBD, @NonNull View vAffGameDetailsDivider,
      @NonNull LayoutLocationFieldsBinding vCrudLocation, @NonNull View vDurationTimeDivider,
      @NonNull View vEventTZDivider, @NonNull View vGameStatusDivider,
      @NonNull View vHomeAwayDivider, @NonNull View vNotifyDivider, @NonNull View vOppDivider,
      @NonNull View vStartsDivider, @NonNull View vTBDDivider, @NonNull TeamBagView viewTeamBag) {
    this.rootView = rootView;
    this.affiliatedGameDetailsLayout = affiliatedGameDetailsLayout;
    this.btnAway = btnAway;
    this.btnDelete = btnDelete;
    this.btnHome = btnHome;
    this.clMainGameFields = clMainGameFields;
    this.htvDurationTime = htvDurationTime;
    this.htvGameSelectOpponent = htvGameSelectOpponent;
    this.ivLockIcon = ivLockIcon;
    this.llGameDetailsHeader = llGameDetailsHeader;
    this.notifyTeamLayout = notifyTeamLayout;
    this.sgHomeAway = sgHomeAway;
    this.spGameStatus = spGameStatus;
    this.swEventTbd = swEventTbd;
    this.tvEventStartDate = tvEventStartDate;
    this.tvEventStartTime = tvEventStartTime;
    this.tvEventTimezone = tvEventTimezone;
    this.tvGameDetails = tvGameDetails;
    this.tvStarts = tvStarts;
    this.tvStatusHint = tvStatusHint;
    this.tvTBD = tvTBD;
    this.vAffGameDetailsDivider = vAffGameDetailsDivider;
    this.vCrudLocation = vCrudLocation;
    this.vDurationTimeDivider = vDurationTimeDivider;
    this.vEventTZDivider = vEventTZDivider;
    this.vGameStatusDivider = vGameStatusDivider;
    this.vHomeAwayDivider = vHomeAwayDivider;
    this.vNotifyDivider = vNotifyDivider;
    this.vOppDivider = vOppDivider;
    this.vStartsDivider = vStartsDivider;
    this.vTBDDivider = vTBDDivider;
    this.viewTeamBag = viewTeamBag;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the enclosing ScrollView, the single view that a caller attaches or hands over as
    // content.
    return rootView;
  }

  @NonNull
  public static FragmentGameCrudBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameCrudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the inflated layout root. With true,
    // LayoutInflater returns the parent instead, and bind would search the wrong tree. The parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_game_crud, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not parent, so IDs are searched only within this layout's
    // tree.
    return bind(root);
  }

  /**
   * Also works on a view that was inflated elsewhere, as long as it is a ScrollView that contains
   * every required ID.
   */
  @NonNull
  public static FragmentGameCrudBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // When a lookup fails, break jumps past the return to the code after this block, and id still
    // holds the failing ID. For example, if btnAway and btnDelete are both missing, the block
    // exits at the btnAway check. The message then names btnAway, because lookups stop at the
    // first failure in this order.
    missingId: {
      id = com.brareno.android.R.id.affiliatedGameDetailsLayout;
      // ViewBindings.findChildViewById returns null when rootView is not a ViewGroup. Otherwise it
      // calls findViewById on each child in turn, so only descendants are matched, never the root
      // itself.
      View affiliatedGameDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (affiliatedGameDetailsLayout == null) {
        break missingId;
      }
      // Runs at once, before the remaining IDs are checked. A view missing inside the included
      // layout makes that nested bind throw with its own ID, even if later views here are also
      // missing.
      LayoutAffiliatedGameDetailsBinding binding_affiliatedGameDetailsLayout = LayoutAffiliatedGameDetailsBinding.bind(affiliatedGameDetailsLayout);

      id = com.brareno.android.R.id.btnAway;
      // The generic return type is taken from this variable. If the view with this ID is of a
      // different class, the assignment throws ClassCastException instead of returning null.
      RadioButton btnAway = ViewBindings.findChildViewById(rootView, id);
      if (btnAway == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.btnDelete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.btnHome;
      RadioButton btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.clMainGameFields;
      ConstraintLayout clMainGameFields = ViewBindings.findChildViewById(rootView, id);
      if (clMainGameFields == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.htvDurationTime;
      HintTextView htvDurationTime = ViewBindings.findChildViewById(rootView, id);
      if (htvDurationTime == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.htvGameSelectOpponent;
      HintTextView htvGameSelectOpponent = ViewBindings.findChildViewById(rootView, id);
      if (htvGameSelectOpponent == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.ivLockIcon;
      ImageView ivLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLockIcon == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.llGameDetailsHeader;
      LinearLayoutCompat llGameDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (llGameDetailsHeader == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.notifyTeamLayout;
      // The raw included View is needed only to build its binding. The field stores the binding,
      // not this View.
      View notifyTeamLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifyTeamLayout == null) {
        break missingId;
      }
      // As with the first included layout, a missing child here fails inside this nested bind.
      LayoutEventCrudSendInvitesBinding binding_notifyTeamLayout = LayoutEventCrudSendInvitesBinding.bind(notifyTeamLayout);

      id = com.brareno.android.R.id.sgHomeAway;
      SegmentedGroup sgHomeAway = ViewBindings.findChildViewById(rootView, id);
      if (sgHomeAway == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.spGameStatus;
      Spinner spGameStatus = ViewBindings.findChildViewById(rootView, id);
      if (spGameStatus == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.swEventTbd;
      SwitchCompat swEventTbd = ViewBindings.findChildViewById(rootView, id);
      if (swEventTbd == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvEventStartDate;
      TextView tvEventStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEventStartDate == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvEventStartTime;
      TextView tvEventStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEventStartTime == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvEventTimezone;
      TextView tvEventTimezone = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTimezone == null) {
        break missingId;
      }

      // Some IDs are read from the app's R class and others from com.brareno.android.R.
      // Switching a lookup to the other class changes which integer is searched for.
      id = R.id.tvGameDetails;
      // R.id.tvGameDetails is the app R class imported above, unlike the fully qualified lookups
      // before it.
      TextView tvGameDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvGameDetails == null) {
        break missingId;
      }

      id = R.id.tvStarts;
      TextView tvStarts = ViewBindings.findChildViewById(rootView, id);
      if (tvStarts == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvStatusHint;
      TextView tvStatusHint = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusHint == null) {
        break missingId;
      }

      id = R.id.tvTBD;
      TextView tvTBD = ViewBindings.findChildViewById(rootView, id);
      if (tvTBD == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.vAffGameDetailsDivider;
      // Dividers are looked up as plain View, so any view class with this ID passes the cast.
      View vAffGameDetailsDivider = ViewBindings.findChildViewById(rootView, id);
      if (vAffGameDetailsDivider == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.vCrudLocation;
      View vCrudLocation = ViewBindings.findChildViewById(rootView, id);
      if (vCrudLocation == null) {
        break missingId;
      }
      // The third nested binding, built as soon as its host view is found.
      LayoutLocationFieldsBinding binding_vCrudLocation = LayoutLocationFieldsBinding.bind(vCrudLocation);

      id = com.brareno.android.R.id.vDurationTimeDivider;
      View vDurationTimeDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDurationTimeDivider == null) {
        break missingId;
      }

      id = R.id.vEventTZDivider;
      View vEventTZDivider = ViewBindings.findChildViewById(rootView, id);
      if (vEventTZDivider == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.vGameStatusDivider;
      View vGameStatusDivider = ViewBindings.findChildViewById(rootView, id);
      if (vGameStatusDivider == null) {
        break missingId;
      }

      id = R.id.vHomeAwayDivider;
      View vHomeAwayDivider = ViewBindings.findChildViewById(rootView, id);
      if (vHomeAwayDivider == null) {
        break missingId;
      }

      id = R.id.vNotifyDivider;
      View vNotifyDivider = ViewBindings.findChildViewById(rootView, id);
      if (vNotifyDivider == null) {
        break missingId;
      }

      id = R.id.vOppDivider;
      View vOppDivider = ViewBindings.findChildViewById(rootView, id);
      if (vOppDivider == null) {
        break missingId;
      }

      id = R.id.vStartsDivider;
      View vStartsDivider = ViewBindings.findChildViewById(rootView, id);
      if (vStartsDivider == null) {
        break missingId;
      }

      id = R.id.vTBDDivider;
      View vTBDDivider = ViewBindings.findChildViewById(rootView, id);
      if (vTBDDivider == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.viewTeamBag;
      // This is the last required lookup. Reaching the return below means that every ID, including
      // those checked in the nested binds, resolved to a view.
      TeamBagView viewTeamBag = ViewBindings.findChildViewById(rootView, id);
      if (viewTeamBag == null) {
        break missingId;
      }

      // The cast to ScrollView happens only after all lookups succeed. A root of another class
      // throws ClassCastException here, not the NullPointerException below. The three nested
      // bindings are passed in place of their raw views.
      return new FragmentGameCrudBinding((ScrollView) rootView, binding_affiliatedGameDetailsLayout,
          btnAway, btnDelete, btnHome, clMainGameFields, htvDurationTime, htvGameSelectOpponent,
          ivLockIcon, llGameDetailsHeader, binding_notifyTeamLayout, sgHomeAway, spGameStatus,
          swEventTbd, tvEventStartDate, tvEventStartTime, tvEventTimezone, tvGameDetails, tvStarts,
          tvStatusHint, tvTBD, vAffGameDetailsDivider, binding_vCrudLocation, vDurationTimeDivider,
          vEventTZDivider, vGameStatusDivider, vHomeAwayDivider, vNotifyDivider, vOppDivider,
          vStartsDivider, vTBDDivider, viewTeamBag);
    }
    // Converts the integer ID into its full resource name so the message is readable. It is
    // reached only through a break, so id is always one of the IDs checked above.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so callers see the same exception type for any missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

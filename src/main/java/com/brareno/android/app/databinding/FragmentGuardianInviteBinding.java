/*
 * Binds the views of the fragment_guardian_invite layout to typed final fields, with ids taken
 * from two R classes. Either inflate method builds the tree from that layout and hands its root to
 * bind. bind looks up the nine required children in field order and returns a binding only when
 * all are present, otherwise it throws on the first absent one. Only bind calls the private
 * constructor, so every instance has all fields set.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brareno.android.app.R;

public final class FragmentGuardianInviteBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout; bind casts the given root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final Group gPersonasList;

  @NonNull
  public final RecyclerView rvPersona;

  /**
   * etEmail and tilEmail are looked up as two separate fields, each by its own id, and both are
   * required.
   */
  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextView tvAddGuardian;

  @NonNull
  public final TextView tvAddGuardianInfo;

  @NonNull
  public final TextView tvHeaderList;

  /**
   * vSpacer1 and vSpacer2 are typed only as View, so bind accepts any kind of view under their
   * ids.
   */
  @NonNull
  public final View vSpacer1;

  @NonNull
  public final View vSpacer2;

  /**
   * Only stores the arguments. bind, its sole caller, has already checked each one for null.
   */
  private FragmentGuardianInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etEmail, @NonNull Group gPersonasList,
      @NonNull RecyclerView rvPersona, @NonNull TextInputLayout tilEmail,
      @NonNull TextView tvAddGuardian, @NonNull TextView tvAddGuardianInfo,
      @NonNull TextView tvHeaderList, @NonNull View vSpacer1, @NonNull View vSpacer2) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.gPersonasList = gPersonasList;
    this.rvPersona = rvPersona;
    this.tilEmail = tilEmail;
    this.tvAddGuardian = tvAddGuardian;
    this.tvAddGuardianInfo = tvAddGuardianInfo;
    this.tvHeaderList = tvHeaderList;
    this.vSpacer1 = vSpacer1;
    this.vSpacer2 = vSpacer2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuardianInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is not attached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuardianInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and parent, if given, only provides the root's layout
    // params. When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_guardian_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reports only the first missing view in lookup order. For example, with tilEmail and vSpacer2
   * both absent, the message names tilEmail.
   */
  @NonNull
  public static FragmentGuardianInviteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in {@code id}.
    int id;
    missingId: {
      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      // This id and some later ones come from com.brareno.android.R; the lookup compares only
      // the int value. A Group draws nothing, but it still must be present.
      id = com.brareno.android.R.id.gPersonasList;
      Group gPersonasList = ViewBindings.findChildViewById(rootView, id);
      if (gPersonasList == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.rvPersona;
      RecyclerView rvPersona = ViewBindings.findChildViewById(rootView, id);
      if (rvPersona == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tvAddGuardian;
      TextView tvAddGuardian = ViewBindings.findChildViewById(rootView, id);
      if (tvAddGuardian == null) {
        break missingId;
      }

      id = R.id.tvAddGuardianInfo;
      TextView tvAddGuardianInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddGuardianInfo == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvHeaderList;
      TextView tvHeaderList = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderList == null) {
        break missingId;
      }

      id = R.id.vSpacer1;
      View vSpacer1 = ViewBindings.findChildViewById(rootView, id);
      if (vSpacer1 == null) {
        break missingId;
      }

      id = R.id.vSpacer2;
      View vSpacer2 = ViewBindings.findChildViewById(rootView, id);
      if (vSpacer2 == null) {
        break missingId;
      }

      // Reached after all nine lookups pass. The cast throws ClassCastException if rootView is not
      // a ConstraintLayout.
      return new FragmentGuardianInviteBinding((ConstraintLayout) rootView, etEmail, gPersonasList,
          rvPersona, tilEmail, tvAddGuardian, tvAddGuardianInfo, tvHeaderList, vSpacer1, vSpacer2);
    }
    // Turns the id into its package:type/entry name for the message, whichever R class supplied
    // the int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

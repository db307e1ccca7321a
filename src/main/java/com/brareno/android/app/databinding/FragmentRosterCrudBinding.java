/*
 * Binds the roster create and edit form, a NestedScrollView holding 22 required references. These
 * are five text fields with their five input layouts, seven divider views, a LinearLayout and a
 * ConstraintLayout section, two Groups, and a nested binding for an included admin switch row.
 * inflate builds the tree and calls bind, which resolves every reference in declaration order. The
 * private constructor receives them only when all exist; otherwise bind names the first missing id
 * in a NullPointerException.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brareno.android.app.R;

public final class FragmentRosterCrudBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextInputEditText etJersey;

  @NonNull
  public final TextInputEditText etPlayerEmail;

  @NonNull
  public final TextInputEditText etPlayerFirstName;

  @NonNull
  public final TextInputEditText etPlayerLastName;

  @NonNull
  public final TextInputEditText etPosition;

  /**
   * Dividers are typed as plain View, so callers get only View methods on them, such as visibility
   * changes.
   */
  @NonNull
  public final View lineBottomEmail;

  @NonNull
  public final View lineBottomLastName;

  @NonNull
  public final View lineBottomPosition;

  @NonNull
  public final View lineTopAttributes;

  @NonNull
  public final View lineTopEmail;

  @NonNull
  public final View lineTopFirstName;

  @NonNull
  public final View lineTopJersey;

  @NonNull
  public final LinearLayout llMemberAttributes;

  @NonNull
  public final ConstraintLayout namesSection;

  /**
   * Nested binding for the included admin switch row; its own child views are reached through this
   * object rather than through this class's fields.
   */
  @NonNull
  public final RowRosterDetailsAdminSwitchBinding rowAdminSwitch;

  @NonNull
  public final TextInputLayout tilJersey;

  @NonNull
  public final TextInputLayout tilPlayerEmail;

  @NonNull
  public final TextInputLayout tilPlayerFirstName;

  @NonNull
  public final TextInputLayout tilPlayerLastName;

  @NonNull
  public final TextInputLayout tilPosition;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so callers can
   * show or hide a whole section through this one field.
   */
  @NonNull
  public final Group viewAttributes;

  @NonNull
  public final Group viewEmailCrud;

  /**
   * Only bind calls this, after each of the 22 lookups has succeeded, so no field is ever null.
   */
  private FragmentRosterCrudBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputEditText etJersey, @NonNull TextInputEditText etPlayerEmail,
      @NonNull TextInputEditText etPlayerFirstName, @NonNull TextInputEditText etPlayerLastName,
      @NonNull TextInputEditText etPosition, @NonNull View lineBottomEmail,
      @NonNull View lineBottomLastName, @NonNull View lineBottomPosition,
      @NonNull View lineTopAttributes, @NonNull View lineTopEmail, @NonNull View lineTopFirstName,
      @NonNull View lineTopJersey, @NonNull LinearLayout llMemberAttributes,
      @NonNull ConstraintLayout namesSection, @NonNull RowRosterDetailsAdminSwitchBinding rowAdminSwitch,
      @NonNull TextInputLayout tilJersey, @NonNull TextInputLayout tilPlayerEmail,
      @NonNull TextInputLayout tilPlayerFirstName, @NonNull TextInputLayout tilPlayerLastName,
      @NonNull TextInputLayout tilPosition, @NonNull Group viewAttributes,
      @NonNull Group viewEmailCrud) {
    this.rootView = rootView;
    this.etJersey = etJersey;
    this.etPlayerEmail = etPlayerEmail;
    this.etPlayerFirstName = etPlayerFirstName;
    this.etPlayerLastName = etPlayerLastName;
    this.etPosition = etPosition;
    this.lineBottomEmail = lineBottomEmail;
    this.lineBottomLastName = lineBottomLastName;
    this.lineBottomPosition = lineBottomPosition;
    this.lineTopAttributes = lineTopAttributes;
    this.lineTopEmail = lineTopEmail;
    this.lineTopFirstName = lineTopFirstName;
    this.lineTopJersey = lineTopJersey;
    this.llMemberAttributes = llMemberAttributes;
    this.namesSection = namesSection;
    this.rowAdminSwitch = rowAdminSwitch;
    this.tilJersey = tilJersey;
    this.tilPlayerEmail = tilPlayerEmail;
    this.tilPlayerFirstName = tilPlayerFirstName;
    this.tilPlayerLastName = tilPlayerLastName;
    this.tilPosition = tilPosition;
    this.viewAttributes = viewAttributes;
    this.viewEmailCrud = viewEmailCrud;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRosterCrudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRosterCrudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root instead of the parent while still using the
    // parent for layout params; the manual addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_roster_crud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRosterCrudBinding bind(@NonNull View rootView) {
    int id;
    // For example, if the layout lacks etPosition, the first four lookups succeed, id is left at
    // etPosition's id, and the break skips the other seventeen lookups and the constructor; the
    // exception then names that id.
    missingId: {
      id = com.brareno.android.R.id.etJersey;
      TextInputEditText etJersey = ViewBindings.findChildViewById(rootView, id);
      if (etJersey == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.etPlayerEmail;
      TextInputEditText etPlayerEmail = ViewBindings.findChildViewById(rootView, id);
      if (etPlayerEmail == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.etPlayerFirstName;
      TextInputEditText etPlayerFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etPlayerFirstName == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.etPlayerLastName;
      TextInputEditText etPlayerLastName = ViewBindings.findChildViewById(rootView, id);
      if (etPlayerLastName == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.etPosition;
      TextInputEditText etPosition = ViewBindings.findChildViewById(rootView, id);
      if (etPosition == null) {
        break missingId;
      }

      id = R.id.lineBottomEmail;
      // Declared as plain View, so a widget of any class carrying this id passes; the typed
      // lookups above throw ClassCastException on assignment when the id belongs to a different
      // widget class.
      View lineBottomEmail = ViewBindings.findChildViewById(rootView, id);
      if (lineBottomEmail == null) {
        break missingId;
      }

      id = R.id.lineBottomLastName;
      View lineBottomLastName = ViewBindings.findChildViewById(rootView, id);
      if (lineBottomLastName == null) {
        break missingId;
      }

      id = R.id.lineBottomPosition;
      View lineBottomPosition = ViewBindings.findChildViewById(rootView, id);
      if (lineBottomPosition == null) {
        break missingId;
      }

      id = R.id.lineTopAttributes;
      View lineTopAttributes = ViewBindings.findChildViewById(rootView, id);
      if (lineTopAttributes == null) {
        break missingId;
      }

      id = R.id.lineTopEmail;
      View lineTopEmail = ViewBindings.findChildViewById(rootView, id);
      if (lineTopEmail == null) {
        break missingId;
      }

      id = R.id.lineTopFirstName;
      View lineTopFirstName = ViewBindings.findChildViewById(rootView, id);
      if (lineTopFirstName == null) {
        break missingId;
      }

      id = R.id.lineTopJersey;
      View lineTopJersey = ViewBindings.findChildViewById(rootView, id);
      if (lineTopJersey == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.llMemberAttributes;
      LinearLayout llMemberAttributes = ViewBindings.findChildViewById(rootView, id);
      if (llMemberAttributes == null) {
        break missingId;
      }

      id = R.id.namesSection;
      ConstraintLayout namesSection = ViewBindings.findChildViewById(rootView, id);
      if (namesSection == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.rowAdminSwitch;
      // Found as a plain View because it is the root of an included layout; it is wrapped only
      // after the null check, so the nested bind never receives null.
      View rowAdminSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rowAdminSwitch == null) {
        break missingId;
      }
      // An exception from the nested bind propagates unchanged, and the input layouts and groups
      // after it are not looked up.
      RowRosterDetailsAdminSwitchBinding binding_rowAdminSwitch = RowRosterDetailsAdminSwitchBinding.bind(rowAdminSwitch);

      id = R.id.tilJersey;
      TextInputLayout tilJersey = ViewBindings.findChildViewById(rootView, id);
      if (tilJersey == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tilPlayerEmail;
      TextInputLayout tilPlayerEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilPlayerEmail == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tilPlayerFirstName;
      TextInputLayout tilPlayerFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tilPlayerFirstName == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tilPlayerLastName;
      TextInputLayout tilPlayerLastName = ViewBindings.findChildViewById(rootView, id);
      if (tilPlayerLastName == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tilPosition;
      TextInputLayout tilPosition = ViewBindings.findChildViewById(rootView, id);
      if (tilPosition == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.viewAttributes;
      // Groups are looked up like any other child, so a layout without them fails here even though
      // they draw nothing themselves.
      Group viewAttributes = ViewBindings.findChildViewById(rootView, id);
      if (viewAttributes == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.viewEmailCrud;
      Group viewEmailCrud = ViewBindings.findChildViewById(rootView, id);
      if (viewEmailCrud == null) {
        break missingId;
      }

      // The arguments must keep the constructor's parameter order; many share a type, so swapping
      // two of them, such as etPlayerFirstName and etPlayerLastName, still compiles but binds each
      // field to the other view.
      return new FragmentRosterCrudBinding((NestedScrollView) rootView, etJersey, etPlayerEmail,
          etPlayerFirstName, etPlayerLastName, etPosition, lineBottomEmail, lineBottomLastName,
          lineBottomPosition, lineTopAttributes, lineTopEmail, lineTopFirstName, lineTopJersey,
          llMemberAttributes, namesSection, binding_rowAdminSwitch, tilJersey, tilPlayerEmail,
          tilPlayerFirstName, tilPlayerLastName, tilPosition, viewAttributes, viewEmailCrud);
    }
    // getResourceName gives the full package, type and entry name of the id left by the failed
    // step, so the message points to the exact view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

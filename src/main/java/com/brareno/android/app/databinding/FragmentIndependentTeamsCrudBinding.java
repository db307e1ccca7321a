/*
 * Gives typed, non-null references to the views of the fragment_independent_teams_crud layout,
 * whose root is a NestedScrollView. Callers get an instance in one of two ways: through inflate,
 * which inflates the layout and passes its root to bind, or by calling bind directly on a view
 * already inflated from that layout. bind looks up each child by ID in a fixed order. It either
 * returns a binding holding every one of them or throws naming the first ID it could not find, so
 * a binding object never holds a null view. All fields are final, so a binding keeps the same
 * views for its lifetime.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brareno.android.app.R;

public final class FragmentIndependentTeamsCrudBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as NestedScrollView
   * rather than View.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Like every public field below, this is set once in the constructor from bind's lookups and
   * never reassigned.
   */
  @NonNull
  public final FrameLayout flDeleteSection;

  @NonNull
  public final TextInputEditText itAgeGroupEditText;

  @NonNull
  public final TextInputEditText itColorEditText;

  @NonNull
  public final FrameLayout itColorSelected;

  @NonNull
  public final TextInputEditText itLocationEditText;

  @NonNull
  public final TextInputEditText itOrganizationEditText;

  @NonNull
  public final TextInputEditText itSportEditText;

  @NonNull
  public final TextInputEditText itTeamNameEditText;

  @NonNull
  public final MaterialButton mbDeleteButton;

  @NonNull
  public final TextInputLayout tilAgeGroup;

  @NonNull
  public final TextInputLayout tilLocation;

  @NonNull
  public final TextInputLayout tilOrgName;

  @NonNull
  public final TextInputLayout tilSports;

  @NonNull
  public final TextInputLayout tilTeamColor;

  @NonNull
  public final TextInputLayout tilTeamName;

  @NonNull
  public final TextView tvProfileInfoLabel;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private, so inside this class only bind builds one; it stores each argument in the field of
   * the same name.
   */
  private FragmentIndependentTeamsCrudBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout flDeleteSection, @NonNull TextInputEditText itAgeGroupEditText,
      @NonNull TextInputEditText itColorEditText, @NonNull FrameLayout itColorSelected,
      @NonNull TextInputEditText itLocationEditText,
      @NonNull TextInputEditText itOrganizationEditText,
      @NonNull TextInputEditText itSportEditText, @NonNull TextInputEditText itTeamNameEditText,
      @NonNull MaterialButton mbDeleteButton, @NonNull TextInputLayout tilAgeGroup,
      @NonNull TextInputLayout tilLocation, @NonNull TextInputLayout tilOrgName,
      @NonNull TextInputLayout tilSports, @NonNull TextInputLayout tilTeamColor,
      @NonNull TextInputLayout tilTeamName, @NonNull TextView tvProfileInfoLabel,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.flDeleteSection = flDeleteSection;
    this.itAgeGroupEditText = itAgeGroupEditText;
    this.itColorEditText = itColorEditText;
    this.itColorSelected = itColorSelected;
    this.itLocationEditText = itLocationEditText;
    this.itOrganizationEditText = itOrganizationEditText;
    this.itSportEditText = itSportEditText;
    this.itTeamNameEditText = itTeamNameEditText;
    this.mbDeleteButton = mbDeleteButton;
    this.tilAgeGroup = tilAgeGroup;
    this.tilLocation = tilLocation;
    this.tilOrgName = tilOrgName;
    this.tilSports = tilSports;
    this.tilTeamColor = tilTeamColor;
    this.tilTeamName = tilTeamName;
    this.tvProfileInfoLabel = tvProfileInfoLabel;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndependentTeamsCrudBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndependentTeamsCrudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for the root, but always with
    // attachToRoot false. With true, the inflater would return the parent instead of the inflated
    // root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_independent_teams_crud, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null whenever attachToParent
    // is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndependentTeamsCrudBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before searching, so a break leaves id naming the view that was
    // missing. The block ends only through a break, since a full pass returns from inside it.
    missingId: {
      id = R.id.flDeleteSection;
      // findChildViewById returns null rather than throwing when no view carries the ID, which is
      // why each result is checked before moving on.
      FrameLayout flDeleteSection = ViewBindings.findChildViewById(rootView, id);
      if (flDeleteSection == null) {
        break missingId;
      }

      id = R.id.itAgeGroupEditText;
      TextInputEditText itAgeGroupEditText = ViewBindings.findChildViewById(rootView, id);
      if (itAgeGroupEditText == null) {
        break missingId;
      }

      id = R.id.itColorEditText;
      TextInputEditText itColorEditText = ViewBindings.findChildViewById(rootView, id);
      if (itColorEditText == null) {
        break missingId;
      }

      id = R.id.itColorSelected;
      FrameLayout itColorSelected = ViewBindings.findChildViewById(rootView, id);
      if (itColorSelected == null) {
        break missingId;
      }

      id = R.id.itLocationEditText;
      TextInputEditText itLocationEditText = ViewBindings.findChildViewById(rootView, id);
      if (itLocationEditText == null) {
        break missingId;
      }

      id = R.id.itOrganizationEditText;
      TextInputEditText itOrganizationEditText = ViewBindings.findChildViewById(rootView, id);
      if (itOrganizationEditText == null) {
        break missingId;
      }

      id = R.id.itSportEditText;
      TextInputEditText itSportEditText = ViewBindings.findChildViewById(rootView, id);
      if (itSportEditText == null) {
        break missingId;
      }

      id = R.id.itTeamNameEditText;
      TextInputEditText itTeamNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (itTeamNameEditText == null) {
        break missingId;
      }

      id = R.id.mbDeleteButton;
      MaterialButton mbDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (mbDeleteButton == null) {
        break missingId;
      }

      id = R.id.tilAgeGroup;
      TextInputLayout tilAgeGroup = ViewBindings.findChildViewById(rootView, id);
      if (tilAgeGroup == null) {
        break missingId;
      }

      id = R.id.tilLocation;
      TextInputLayout tilLocation = ViewBindings.findChildViewById(rootView, id);
      if (tilLocation == null) {
        break missingId;
      }

      id = R.id.tilOrgName;
      TextInputLayout tilOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tilOrgName == null) {
        break missingId;
      }

      id = R.id.tilSports;
      TextInputLayout tilSports = ViewBindings.findChildViewById(rootView, id);
      if (tilSports == null) {
        break missingId;
      }

      id = R.id.tilTeamColor;
      TextInputLayout tilTeamColor = ViewBindings.findChildViewById(rootView, id);
      if (tilTeamColor == null) {
        break missingId;
      }

      id = R.id.tilTeamName;
      TextInputLayout tilTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tilTeamName == null) {
        break missingId;
      }

      id = R.id.tvProfileInfoLabel;
      TextView tvProfileInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileInfoLabel == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView; any other root fails here
      // with a ClassCastException even when every child was found.
      return new FragmentIndependentTeamsCrudBinding((NestedScrollView) rootView, flDeleteSection,
          itAgeGroupEditText, itColorEditText, itColorSelected, itLocationEditText,
          itOrganizationEditText, itSportEditText, itTeamNameEditText, mbDeleteButton, tilAgeGroup,
          tilLocation, tilOrgName, tilSports, tilTeamColor, tilTeamName, tvProfileInfoLabel,
          tvSearch);
    }
    // Reached only after a break. Turns the numeric ID into its resource name so the message
    // points at the layout entry: for example, a missing team name layout is reported by a name
    // ending in id/tilTeamName.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a layout lacking a required view fails at inflation
    // time rather than leaving a null field to be hit later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, non-null references to the views of the fragment_location_naming layout: three text
 * fields with their TextInputLayout wrappers and an included map layout, all under a
 * NestedScrollView root. inflate inflates the layout and passes the root to bind, which looks up
 * each view by ID in order and throws naming the first one missing. The map is not stored as a
 * plain view. Instead, bind passes the found view to LayoutLocationMapBinding.bind and keeps the
 * nested binding it returns, so the map's views are reached through vLocationMap.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brareno.android.app.R;

public final class FragmentLocationNamingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextInputEditText itLocationAddressEditText;

  @NonNull
  public final TextInputEditText itLocationDetailsEditText;

  @NonNull
  public final TextInputEditText itLocationNameEditText;

  @NonNull
  public final TextInputLayout tilLocationAddress;

  @NonNull
  public final TextInputLayout tilLocationDetails;

  @NonNull
  public final TextInputLayout tilLocationName;

  /**
   * A binding rather than a View, so the map's own views are reached as vLocationMap's fields; it
   * is built only after all the text fields have been found.
   */
  @NonNull
  public final LayoutLocationMapBinding vLocationMap;

  /**
   * Private; bind is its only caller and passes in the nested map binding already built.
   */
  private FragmentLocationNamingBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputEditText itLocationAddressEditText,
      @NonNull TextInputEditText itLocationDetailsEditText,
      @NonNull TextInputEditText itLocationNameEditText,
      @NonNull TextInputLayout tilLocationAddress, @NonNull TextInputLayout tilLocationDetails,
      @NonNull TextInputLayout tilLocationName, @NonNull LayoutLocationMapBinding vLocationMap) {
    this.rootView = rootView;
    this.itLocationAddressEditText = itLocationAddressEditText;
    this.itLocationDetailsEditText = itLocationDetailsEditText;
    this.itLocationNameEditText = itLocationNameEditText;
    this.tilLocationAddress = tilLocationAddress;
    this.tilLocationDetails = tilLocationDetails;
    this.tilLocationName = tilLocationName;
    this.vLocationMap = vLocationMap;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationNamingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationNamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind receives the layout's root rather than parent.
    View root = inflater.inflate(R.layout.fragment_location_naming, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationNamingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.itLocationAddressEditText;
      TextInputEditText itLocationAddressEditText = ViewBindings.findChildViewById(rootView, id);
      if (itLocationAddressEditText == null) {
        break missingId;
      }

      id = R.id.itLocationDetailsEditText;
      TextInputEditText itLocationDetailsEditText = ViewBindings.findChildViewById(rootView, id);
      if (itLocationDetailsEditText == null) {
        break missingId;
      }

      id = R.id.itLocationNameEditText;
      TextInputEditText itLocationNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (itLocationNameEditText == null) {
        break missingId;
      }

      id = R.id.tilLocationAddress;
      TextInputLayout tilLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilLocationAddress == null) {
        break missingId;
      }

      id = R.id.tilLocationDetails;
      TextInputLayout tilLocationDetails = ViewBindings.findChildViewById(rootView, id);
      if (tilLocationDetails == null) {
        break missingId;
      }

      id = R.id.tilLocationName;
      TextInputLayout tilLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tilLocationName == null) {
        break missingId;
      }

      // The map's ID comes from com.brareno.android.R, not the R used for the layout. The
      // include in the layout must carry that ID.
      id = com.brareno.android.R.id.vLocationMap;
      // Looked up as a plain View because only its presence matters here; its contents are bound
      // in the next step.
      View vLocationMap = ViewBindings.findChildViewById(rootView, id);
      if (vLocationMap == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a non-null view.
      LayoutLocationMapBinding binding_vLocationMap = LayoutLocationMapBinding.bind(vLocationMap);

      // Casting requires the root to be a NestedScrollView.
      return new FragmentLocationNamingBinding((NestedScrollView) rootView,
          itLocationAddressEditText, itLocationDetailsEditText, itLocationNameEditText,
          tilLocationAddress, tilLocationDetails, tilLocationName, binding_vLocationMap);
    }
    // Reached only through a break; id still holds the ID that was not found, including when the
    // map is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

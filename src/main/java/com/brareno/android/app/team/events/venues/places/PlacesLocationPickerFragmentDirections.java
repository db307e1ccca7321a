/*
 * Builds the navigation action from the places location picker to the venues location naming
 * screen, carrying a required LocationModel. The static factory validates the model and wraps it
 * in an action object. getArguments packs the model into a Bundle under "locationModel", and
 * getActionId returns the resource id the navigation component uses to find the destination.
 * Equality and hashing combine the model with that id.
 */
package com.brareno.android.app.team.events.venues.places;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.brareno.android.app.R;
import com.brareno.android.app.team.events.venues.model.LocationModel;

import java.io.Serializable;
import java.util.HashMap;

public class PlacesLocationPickerFragmentDirections {
  /**
   * The private constructor blocks instantiation; callers use only the static factory.
   */
  private PlacesLocationPickerFragmentDirections() {
  }

  @NonNull
  public static ActionPlacesLocationPickerFragmentToVenuesLocationNamingFragment actionPlacesLocationPickerFragmentToVenuesLocationNamingFragment(
      @NonNull LocationModel locationModel) {
    // Null is rejected inside the action's constructor, so the factory throws
    // IllegalArgumentException for a null model.
    return new ActionPlacesLocationPickerFragmentToVenuesLocationNamingFragment(locationModel);
  }

  public static class ActionPlacesLocationPickerFragmentToVenuesLocationNamingFragment implements NavDirections {
    /**
     * Holds the single "locationModel" entry. The constructor and the setter both refuse null, so
     * the entry is always present and non-null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionPlacesLocationPickerFragmentToVenuesLocationNamingFragment(
        @NonNull LocationModel locationModel) {
      if (locationModel == null) {
        throw new IllegalArgumentException("Argument \"locationModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("locationModel", locationModel);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPlacesLocationPickerFragmentToVenuesLocationNamingFragment setLocationModel(
        @NonNull LocationModel locationModel) {
      if (locationModel == null) {
        throw new IllegalArgumentException("Argument \"locationModel\" is marked as non-null but was passed a null value.");
      }
      // Replaces the earlier model and returns this so calls can be chained.
      this.arguments.put("locationModel", locationModel);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changes made to a returned Bundle do not flow back
      // into this action.
      Bundle __result = new Bundle();
      if (arguments.containsKey("locationModel")) {
        LocationModel locationModel = (LocationModel) arguments.get("locationModel");
        // Parcelable storage is chosen when LocationModel implements Parcelable; a null value
        // would also go this way, since casting null succeeds.
        if (Parcelable.class.isAssignableFrom(LocationModel.class) || locationModel == null) {
          __result.putParcelable("locationModel", (Parcelable) Parcelable.class.cast(locationModel));
        } else if (Serializable.class.isAssignableFrom(LocationModel.class)) {
          // Falls back to Serializable storage when the type is not Parcelable.
          __result.putSerializable("locationModel", (Serializable) Serializable.class.cast(locationModel));
        } else {
          throw new UnsupportedOperationException(LocationModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public LocationModel getLocationModel() {
      return (LocationModel) arguments.get("locationModel");
    }

    @Override
    public int getActionId() {
      // A fixed resource id, so every instance of this class reports the same action.
      return R.id.action_placesLocationPickerFragment_to_venuesLocationNamingFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPlacesLocationPickerFragmentToVenuesLocationNamingFragment that = (ActionPlacesLocationPickerFragmentToVenuesLocationNamingFragment) object;
      if (arguments.containsKey("locationModel") != that.arguments.containsKey("locationModel")) {
        return false;
      }
      if (getLocationModel() != null ? !getLocationModel().equals(that.getLocationModel()) : that.getLocationModel() != null) {
        return false;
      }
      // Compares the action ids as well. Within this class the id is a constant, so this check
      // never separates two instances.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLocationModel() != null ? getLocationModel().hashCode() : 0);
      // With a model hash of h, the result is (31 + h) * 31 + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPlacesLocationPickerFragmentToVenuesLocationNamingFragment(actionId=" + getActionId() + "){"
          + "locationModel=" + getLocationModel()
          + "}";
    }
  }
}

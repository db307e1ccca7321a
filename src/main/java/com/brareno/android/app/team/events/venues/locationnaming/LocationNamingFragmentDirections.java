/*
 * Builds the two navigation actions that leave the location naming screen, one toward the venue
 * location screen and one toward the places location picker, each carrying a required
 * LocationModel. Each static factory wraps the model in its action object. That object checks the
 * model for null, keeps it in a private map and can replace it through setLocationModel. A
 * navigator reads getActionId for the destination and getArguments for a Bundle holding the model.
 * The model is written in Parcelable form if LocationModel implements Parcelable, and in
 * Serializable form otherwise.
 */
package com.brareno.android.app.team.events.venues.locationnaming;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.brareno.android.app.R;
import com.brareno.android.app.team.events.venues.model.LocationModel;

import java.io.Serializable;
import java.util.HashMap;

public class LocationNamingFragmentDirections {
  /**
   * Private constructor: the class only groups static factories and action types.
   */
  private LocationNamingFragmentDirections() {
  }

  /**
   * Passing null throws IllegalArgumentException from the action's constructor.
   */
  @NonNull
  public static ActionVenuesLocationNamingFragmentToVenuesLocationFragment actionVenuesLocationNamingFragmentToVenuesLocationFragment(
      @NonNull LocationModel locationModel) {
    return new ActionVenuesLocationNamingFragmentToVenuesLocationFragment(locationModel);
  }

  /**
   * Same contract as the factory above, differing only in the action id the result reports.
   */
  @NonNull
  public static ActionVenuesLocationNamingFragmentToPlacesLocationPickerFragment actionVenuesLocationNamingFragmentToPlacesLocationPickerFragment(
      @NonNull LocationModel locationModel) {
    return new ActionVenuesLocationNamingFragmentToPlacesLocationPickerFragment(locationModel);
  }

  /**
   * NavDirections holding the model in a raw map under locationModel; instances come only from the
   * factory, since the constructor is private.
   */
  public static class ActionVenuesLocationNamingFragmentToVenuesLocationFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionVenuesLocationNamingFragmentToVenuesLocationFragment(
        @NonNull LocationModel locationModel) {
      if (locationModel == null) {
        throw new IllegalArgumentException("Argument \"locationModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("locationModel", locationModel);
    }

    /**
     * Replaces the model on this same object and returns it, so a caller can adjust the action
     * before navigating.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionVenuesLocationNamingFragmentToVenuesLocationFragment setLocationModel(
        @NonNull LocationModel locationModel) {
      if (locationModel == null) {
        throw new IllegalArgumentException("Argument \"locationModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("locationModel", locationModel);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("locationModel")) {
        LocationModel locationModel = (LocationModel) arguments.get("locationModel");
        if (Parcelable.class.isAssignableFrom(LocationModel.class) || locationModel == null) {
          __result.putParcelable("locationModel", Parcelable.class.cast(locationModel));
        } else if (Serializable.class.isAssignableFrom(LocationModel.class)) {
          __result.putSerializable("locationModel", Serializable.class.cast(locationModel));
        } else {
          throw new UnsupportedOperationException(LocationModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public LocationModel getLocationModel() {
      return (LocationModel) arguments.get("locationModel");
    }

    @Override
    public int getActionId() {
      return R.id.action_venuesLocationNamingFragment_to_venuesLocationFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(@Nullable Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionVenuesLocationNamingFragmentToVenuesLocationFragment that = (ActionVenuesLocationNamingFragmentToVenuesLocationFragment) object;
      if (arguments.containsKey("locationModel") != that.arguments.containsKey("locationModel")) {
        return false;
      }
      if (getLocationModel() != null ? !getLocationModel().equals(that.getLocationModel()) : that.getLocationModel() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // With model hash h this yields 961 + 31*h + actionId, wrapping on int overflow.
      int result = 1;
      result = 31 * result + (getLocationModel() != null ? getLocationModel().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Names this class and its action id before the model, e.g.
      // ...(actionId=<id>){locationModel=<model>}.
      return "ActionVenuesLocationNamingFragmentToVenuesLocationFragment(actionId=" + getActionId() + "){"
          + "locationModel=" + getLocationModel()
          + "}";
    }
  }

  /**
   * Same structure as the other action; only getActionId differs, so the same model can be sent
   * toward either destination.
   */
  public static class ActionVenuesLocationNamingFragmentToPlacesLocationPickerFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Reached only through actionVenuesLocationNamingFragmentToPlacesLocationPickerFragment;
     * rejects null before storing.
     */
    private ActionVenuesLocationNamingFragmentToPlacesLocationPickerFragment(
        @NonNull LocationModel locationModel) {
      if (locationModel == null) {
        throw new IllegalArgumentException("Argument \"locationModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("locationModel", locationModel);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionVenuesLocationNamingFragmentToPlacesLocationPickerFragment setLocationModel(
        @NonNull LocationModel locationModel) {
      if (locationModel == null) {
        throw new IllegalArgumentException("Argument \"locationModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("locationModel", locationModel);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Same serialisation rules as the other action's getArguments, with a fresh Bundle per call.
      Bundle __result = new Bundle();
      if (arguments.containsKey("locationModel")) {
        LocationModel locationModel = (LocationModel) arguments.get("locationModel");
        if (Parcelable.class.isAssignableFrom(LocationModel.class) || locationModel == null) {
          __result.putParcelable("locationModel", Parcelable.class.cast(locationModel));
        } else if (Serializable.class.isAssignableFrom(LocationModel.class)) {
          __result.putSerializable("locationModel", Serializable.class.cast(locationModel));
        } else {
          throw new UnsupportedOperationException(LocationModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public LocationModel getLocationModel() {
      return (LocationModel) arguments.get("locationModel");
    }

    @Override
    public int getActionId() {
      // This id is what tells the two action types apart when navigating.
      return R.id.action_venuesLocationNamingFragment_to_placesLocationPickerFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(@Nullable Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionVenuesLocationNamingFragmentToPlacesLocationPickerFragment that = (ActionVenuesLocationNamingFragmentToPlacesLocationPickerFragment) object;
      if (arguments.containsKey("locationModel") != that.arguments.containsKey("locationModel")) {
        return false;
      }
      if (getLocationModel() != null ? !getLocationModel().equals(that.getLocationModel()) : that.getLocationModel() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Same formula as the other action, 961 + 31*h + actionId, so the same model still hashes
      // differently here because the ids differ.
      int result = 1;
      result = 31 * result + (getLocationModel() != null ? getLocationModel().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Names this class and its action id before the model.
      return "ActionVenuesLocationNamingFragmentToPlacesLocationPickerFragment(actionId=" + getActionId() + "){"
          + "locationModel=" + getLocationModel()
          + "}";
    }
  }
}

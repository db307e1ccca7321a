/*
 * Provides three outgoing navigation actions, each carrying the same required LocationModel
 * argument. Each static factory method wraps its model in one of three nested NavDirections
 * classes, which differ in class name, action id and toString text. A caller such as
 * NavController.navigate reads getActionId and getArguments; getArguments writes the model into a
 * new Bundle under the key "locationModel". Each constructor and setter rejects a null model.
 * Within one class, equality and hashing combine the model and the action id.
 */
package com.brareno.android.app.team.events.venues.venues;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.brareno.android.app.R;
import com.brareno.android.app.team.events.venues.model.LocationModel;

import java.io.Serializable;
import java.util.HashMap;

public class VenuesLocationFragmentDirections {
  /**
   * Private and never called, so the class is used only through its static methods.
   */
  private VenuesLocationFragmentDirections() {
  }

  /**
   * Returns a new action with id action_venuesLocationFragment_to_subVenuesLocationFragment. The
   * constructor throws IllegalArgumentException if the model is null.
   */
  @NonNull
  public static ActionVenuesLocationFragmentToSubVenuesLocationFragment actionVenuesLocationFragmentToSubVenuesLocationFragment(
      @NonNull LocationModel locationModel) {
    return new ActionVenuesLocationFragmentToSubVenuesLocationFragment(locationModel);
  }

  /**
   * Returns a new action with id action_venuesLocationFragment_to_venuesLocationNamingFragment,
   * with the same null check.
   */
  @NonNull
  public static ActionVenuesLocationFragmentToVenuesLocationNamingFragment actionVenuesLocationFragmentToVenuesLocationNamingFragment(
      @NonNull LocationModel locationModel) {
    return new ActionVenuesLocationFragmentToVenuesLocationNamingFragment(locationModel);
  }

  /**
   * Returns a new action with id action_venuesLocationFragment_to_placesLocationPickerFragment3,
   * with the same null check.
   */
  @NonNull
  public static ActionVenuesLocationFragmentToPlacesLocationPickerFragment3 actionVenuesLocationFragmentToPlacesLocationPickerFragment3(
      @NonNull LocationModel locationModel) {
    return new ActionVenuesLocationFragmentToPlacesLocationPickerFragment3(locationModel);
  }

  public static class ActionVenuesLocationFragmentToSubVenuesLocationFragment implements NavDirections {
    /**
     * Holds at most one entry, keyed "locationModel", read back by getLocationModel and
     * getArguments.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so code outside the enclosing class gets an instance only through the factory
     * method, which passes the required model.
     */
    private ActionVenuesLocationFragmentToSubVenuesLocationFragment(
        @NonNull LocationModel locationModel) {
      if (locationModel == null) {
        throw new IllegalArgumentException("Argument \"locationModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("locationModel", locationModel);
    }

    /**
     * Changes this same instance and returns it, so an action can be adjusted before navigating.
     * Bundles returned earlier are not affected.
     */
    @NonNull
    public ActionVenuesLocationFragmentToSubVenuesLocationFragment setLocationModel(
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
      // Builds a new Bundle on each call, so a later setLocationModel does not change a Bundle
      // already handed out. With no entry the Bundle comes back empty.
      Bundle __result = new Bundle();
      if (arguments.containsKey("locationModel")) {
        LocationModel locationModel = (LocationModel) arguments.get("locationModel");
        // The type test is on the declared class, not the value. Parcelable wins if LocationModel
        // implements it, and a null value also lands here because casting null succeeds.
        if (Parcelable.class.isAssignableFrom(LocationModel.class) || locationModel == null) {
          __result.putParcelable("locationModel", (Parcelable) Parcelable.class.cast(locationModel));
        } else if (Serializable.class.isAssignableFrom(LocationModel.class)) {
          __result.putSerializable("locationModel", (Serializable) Serializable.class.cast(locationModel));
        } else {
          // Reached only when LocationModel implements neither interface; in that case every call
          // throws.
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
      // Fixed for this class, so every instance reports the same id whatever its model.
      return R.id.action_venuesLocationFragment_to_subVenuesLocationFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionVenuesLocationFragmentToSubVenuesLocationFragment that = (ActionVenuesLocationFragmentToSubVenuesLocationFragment) object;
      // Key presence is compared before the values.
      if (arguments.containsKey("locationModel") != that.arguments.containsKey("locationModel")) {
        return false;
      }
      if (getLocationModel() != null ? !getLocationModel().equals(that.getLocationModel()) : that.getLocationModel() != null) {
        return false;
      }
      // Only matters if this class's id could differ between instances, since getClass() was
      // already compared above.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLocationModel() != null ? getLocationModel().hashCode() : 0);
      // The result is 31 * (31 + modelHash) + actionId, that is 961 + 31 * modelHash + actionId.
      // With no model it is 961 + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Puts the action id before the argument list, so two classes holding the same model still
      // print differently.
      return "ActionVenuesLocationFragmentToSubVenuesLocationFragment(actionId=" + getActionId() + "){"
          + "locationModel=" + getLocationModel()
          + "}";
    }
  }

  public static class ActionVenuesLocationFragmentToVenuesLocationNamingFragment implements NavDirections {
    /**
     * Same single-entry map as the first action class.
     */
    private final HashMap arguments = new HashMap();

    private ActionVenuesLocationFragmentToVenuesLocationNamingFragment(
        @NonNull LocationModel locationModel) {
      if (locationModel == null) {
        throw new IllegalArgumentException("Argument \"locationModel\" is marked as non-null but was passed a null value.");
      }
      // Stores the model only after the null check, so the map never holds a null value from this
      // path.
      this.arguments.put("locationModel", locationModel);
    }

    @NonNull
    public ActionVenuesLocationFragmentToVenuesLocationNamingFragment setLocationModel(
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
      // Serialises the model into a new Bundle by the same Parcelable-then-Serializable rule as
      // the other action classes.
      Bundle __result = new Bundle();
      if (arguments.containsKey("locationModel")) {
        LocationModel locationModel = (LocationModel) arguments.get("locationModel");
        if (Parcelable.class.isAssignableFrom(LocationModel.class) || locationModel == null) {
          __result.putParcelable("locationModel", (Parcelable) Parcelable.class.cast(locationModel));
        } else if (Serializable.class.isAssignableFrom(LocationModel.class)) {
          __result.putSerializable("locationModel", (Serializable) Serializable.class.cast(locationModel));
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
      // This id is what sets this class apart from the other two when the navigation graph is
      // looked up.
      return R.id.action_venuesLocationFragment_to_venuesLocationNamingFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionVenuesLocationFragmentToVenuesLocationNamingFragment that = (ActionVenuesLocationFragmentToVenuesLocationNamingFragment) object;
      // Equality here mirrors the first action class: same class, same key presence, equal model,
      // same id.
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
      int result = 1;
      // Uses the same 31-based folding as the first action class, so equal instances give equal
      // hashes.
      result = 31 * result + (getLocationModel() != null ? getLocationModel().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionVenuesLocationFragmentToVenuesLocationNamingFragment(actionId=" + getActionId() + "){"
          + "locationModel=" + getLocationModel()
          + "}";
    }
  }

  public static class ActionVenuesLocationFragmentToPlacesLocationPickerFragment3 implements NavDirections {
    /**
     * Same single-entry map as the other action classes.
     */
    private final HashMap arguments = new HashMap();

    private ActionVenuesLocationFragmentToPlacesLocationPickerFragment3(
        @NonNull LocationModel locationModel) {
      if (locationModel == null) {
        throw new IllegalArgumentException("Argument \"locationModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("locationModel", locationModel);
    }

    @NonNull
    public ActionVenuesLocationFragmentToPlacesLocationPickerFragment3 setLocationModel(
        @NonNull LocationModel locationModel) {
      if (locationModel == null) {
        throw new IllegalArgumentException("Argument \"locationModel\" is marked as non-null but was passed a null value.");
      }
      // Overwrites any previous model in place and returns this, as the other setters do.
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
        // Uses the same class-based choice between putParcelable and putSerializable.
        if (Parcelable.class.isAssignableFrom(LocationModel.class) || locationModel == null) {
          __result.putParcelable("locationModel", (Parcelable) Parcelable.class.cast(locationModel));
        } else if (Serializable.class.isAssignableFrom(LocationModel.class)) {
          __result.putSerializable("locationModel", (Serializable) Serializable.class.cast(locationModel));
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
      // Fixed id for the third action; it differs from the other two only through its resource
      // value.
      return R.id.action_venuesLocationFragment_to_placesLocationPickerFragment3;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionVenuesLocationFragmentToPlacesLocationPickerFragment3 that = (ActionVenuesLocationFragmentToPlacesLocationPickerFragment3) object;
      if (arguments.containsKey("locationModel") != that.arguments.containsKey("locationModel")) {
        return false;
      }
      // Compares the models with equals, so two distinct but equal LocationModel instances make
      // equal actions.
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
      int result = 1;
      result = 31 * result + (getLocationModel() != null ? getLocationModel().hashCode() : 0);
      // Mixing in the action id keeps this hash tied to this class's fixed id, matching the id
      // check in equals.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The string names the action, its id and the model's own toString.
      return "ActionVenuesLocationFragmentToPlacesLocationPickerFragment3(actionId=" + getActionId() + "){"
          + "locationModel=" + getLocationModel()
          + "}";
    }
  }
}

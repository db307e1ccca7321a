/*
 * Carries one required argument, a LocationModel stored under the key "locationModel" in a private
 * map. On the receiving side an instance comes from fromBundle or fromSavedStateHandle. On the
 * sending side it comes from Builder, and toBundle and toSavedStateHandle write the value back out
 * under the same key. Both readers and the Builder's setters reject a missing or null model, so
 * instances made through them hold a non-null value. Equality, hashing and toString all read the
 * value through getLocationModel.
 */
package com.brareno.android.app.team.events.venues.venues;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.brareno.android.app.team.events.venues.model.LocationModel;

import java.io.Serializable;
import java.util.HashMap;

public class VenuesLocationFragmentArgs implements NavArgs {
  /**
   * Holds at most one entry, keyed "locationModel". The raw map stores the value as Object, so
   * each getter casts it back.
   */
  private final HashMap arguments = new HashMap();

  private VenuesLocationFragmentArgs() {
  }

  /**
   * Copies the entries, so later setter calls on the Builder's own map do not reach an instance
   * that was already built.
   */
  private VenuesLocationFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static VenuesLocationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    VenuesLocationFragmentArgs __result = new VenuesLocationFragmentArgs();
    // Sets the class loader before any read, so the LocationModel stored in the bundle can be
    // unmarshalled with the app's classes.
    bundle.setClassLoader(VenuesLocationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("locationModel")) {
      LocationModel locationModel;
      // The test is on the declared class, not on the value, so it gives the same answer on every
      // call. It throws only if LocationModel implements neither interface, and then every read
      // fails.
      if (Parcelable.class.isAssignableFrom(LocationModel.class) || Serializable.class.isAssignableFrom(LocationModel.class)) {
        locationModel = (LocationModel) bundle.get("locationModel");
      } else {
        throw new UnsupportedOperationException(LocationModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but mapped to null is rejected just like a missing key.
      if (locationModel == null) {
        throw new IllegalArgumentException("Argument \"locationModel\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("locationModel", locationModel);
    } else {
      throw new IllegalArgumentException("Required argument \"locationModel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static VenuesLocationFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    VenuesLocationFragmentArgs __result = new VenuesLocationFragmentArgs();
    // Follows the same presence and null rules as fromBundle, but reads the handle directly with
    // no class-loader step and no Parcelable/Serializable check.
    if (savedStateHandle.contains("locationModel")) {
      LocationModel locationModel = savedStateHandle.get("locationModel");
      if (locationModel == null) {
        throw new IllegalArgumentException("Argument \"locationModel\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("locationModel", locationModel);
    } else {
      throw new IllegalArgumentException("Required argument \"locationModel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public LocationModel getLocationModel() {
    // Returns null only when the map has no entry, which the factory methods and
    // Builder(LocationModel) rule out.
    return (LocationModel) arguments.get("locationModel");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // With no entry the result is an empty Bundle, not an error.
    if (arguments.containsKey("locationModel")) {
      LocationModel locationModel = (LocationModel) arguments.get("locationModel");
      // Parcelable is chosen first when LocationModel is Parcelable. A null value also takes this
      // branch, because casting null succeeds.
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
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("locationModel")) {
      LocationModel locationModel = (LocationModel) arguments.get("locationModel");
      // Makes the same type choice as toBundle, so a value written here is stored as the same kind
      // of object.
      if (Parcelable.class.isAssignableFrom(LocationModel.class) || locationModel == null) {
        __result.set("locationModel", (Parcelable) Parcelable.class.cast(locationModel));
      } else if (Serializable.class.isAssignableFrom(LocationModel.class)) {
        __result.set("locationModel", (Serializable) Serializable.class.cast(locationModel));
      } else {
        throw new UnsupportedOperationException(LocationModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    VenuesLocationFragmentArgs that = (VenuesLocationFragmentArgs) object;
    // Compares key presence before comparing values.
    if (arguments.containsKey("locationModel") != that.arguments.containsKey("locationModel")) {
      return false;
    }
    if (getLocationModel() != null ? !getLocationModel().equals(that.getLocationModel()) : that.getLocationModel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the model's hash into 1 with the factor 31, giving 31 + hash, or 31 when no model is
    // held. Like equals, it looks only at the model.
    result = 31 * result + (getLocationModel() != null ? getLocationModel().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VenuesLocationFragmentArgs{"
        + "locationModel=" + getLocationModel()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Takes the model up front and rejects null, so build() cannot produce an instance without it.
     */
    public Builder(@NonNull LocationModel locationModel) {
      if (locationModel == null) {
        throw new IllegalArgumentException("Argument \"locationModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("locationModel", locationModel);
    }

    /**
     * Starts from an existing instance's entries, so the model can be replaced with
     * setLocationModel before calling build().
     */
    public Builder(@NonNull VenuesLocationFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public VenuesLocationFragmentArgs build() {
      // Each call copies the current map, so instances built earlier keep their own model after
      // later setter calls.
      VenuesLocationFragmentArgs result = new VenuesLocationFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLocationModel(@NonNull LocationModel locationModel) {
      if (locationModel == null) {
        throw new IllegalArgumentException("Argument \"locationModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("locationModel", locationModel);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public LocationModel getLocationModel() {
      return (LocationModel) arguments.get("locationModel");
    }
  }
}

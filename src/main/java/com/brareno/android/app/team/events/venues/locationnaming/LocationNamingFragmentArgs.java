/*
 * Carries one LocationModel navigation argument for the location naming screen, stored in a map
 * under the key locationModel. fromBundle and fromSavedStateHandle insist the key exists and holds
 * a non-null value, and the Builder refuses null, so every instance holds a model. toBundle and
 * toSavedStateHandle write it back, choosing the Parcelable form when LocationModel implements
 * Parcelable and the Serializable form otherwise.
 */
package com.brareno.android.app.team.events.venues.locationnaming;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.brareno.android.app.team.events.venues.model.LocationModel;

import java.io.Serializable;
import java.util.HashMap;

public class LocationNamingFragmentArgs implements NavArgs {
  /**
   * Map from argument name to value; locationModel is the only key written.
   */
  private final HashMap arguments = new HashMap();

  private LocationNamingFragmentArgs() {
  }

  /**
   * Copies the builder's map so later builder changes stay out of the built instance.
   */
  private LocationNamingFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static LocationNamingFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LocationNamingFragmentArgs __result = new LocationNamingFragmentArgs();
    bundle.setClassLoader(LocationNamingFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("locationModel")) {
      // The type check runs only once the key is known to exist; if LocationModel is neither
      // Parcelable nor Serializable, reading fails with UnsupportedOperationException even when a
      // value is present.
      if (Parcelable.class.isAssignableFrom(LocationModel.class) || Serializable.class.isAssignableFrom(LocationModel.class)) {
        // Bundle.get returns an Object, so a stored value of another type fails here with
        // ClassCastException.
        LocationModel locationModel = (LocationModel) bundle.get("locationModel");
        if (locationModel == null) {
          throw new IllegalArgumentException("Argument \"locationModel\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("locationModel", locationModel);
      } else {
        throw new UnsupportedOperationException(LocationModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"locationModel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LocationNamingFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    LocationNamingFragmentArgs __result = new LocationNamingFragmentArgs();
    if (savedStateHandle.contains("locationModel")) {
      LocationModel locationModel;
      // No class loader or type check here: the handle already holds the object, and a value that
      // is not a LocationModel fails with ClassCastException at this assignment.
      locationModel = savedStateHandle.get("locationModel");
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
    return (LocationModel) arguments.get("locationModel");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("locationModel")) {
      LocationModel locationModel = (LocationModel) arguments.get("locationModel");
      // A null value also takes the Parcelable branch, since Class.cast passes null through; the
      // Serializable branch is reached only when LocationModel is not Parcelable.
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
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("locationModel")) {
      LocationModel locationModel = (LocationModel) arguments.get("locationModel");
      // Same branch choice as toBundle; the value is stored as is, and the cast only checks its
      // type.
      if (Parcelable.class.isAssignableFrom(LocationModel.class) || locationModel == null) {
        __result.set("locationModel", Parcelable.class.cast(locationModel));
      } else if (Serializable.class.isAssignableFrom(LocationModel.class)) {
        __result.set("locationModel", Serializable.class.cast(locationModel));
      } else {
        throw new UnsupportedOperationException(LocationModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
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
    LocationNamingFragmentArgs that = (LocationNamingFragmentArgs) object;
    // Compares key presence first, then the models with LocationModel.equals, treating two nulls
    // as equal.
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
    // For a model with hash h the result is 31 + h; an absent or null model gives 31.
    result = 31 * result + (getLocationModel() != null ? getLocationModel().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LocationNamingFragmentArgs{"
        + "locationModel=" + getLocationModel()
        + "}";
  }

  /**
   * Builder over its own map: start from an existing instance or a non-null model, optionally
   * replace the model, then call build().
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so later setters leave the original unchanged.
     */
    public Builder(@NonNull LocationNamingFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull LocationModel locationModel) {
      if (locationModel == null) {
        throw new IllegalArgumentException("Argument \"locationModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("locationModel", locationModel);
    }

    @NonNull
    public LocationNamingFragmentArgs build() {
      LocationNamingFragmentArgs result = new LocationNamingFragmentArgs(arguments);
      return result;
    }

    /**
     * Rejects null to keep the non-null invariant, and returns this for chaining.
     */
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

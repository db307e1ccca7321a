/*
 * Holds the one required LocationModel argument for the places location picker screen and moves it
 * between a Bundle or SavedStateHandle and a typed object. fromBundle and fromSavedStateHandle
 * read the "locationModel" key and reject a missing key or a null value before storing the model
 * in a private map. toBundle and toSavedStateHandle write the model back, using Parcelable or
 * Serializable storage depending on which interface LocationModel implements. The nested Builder
 * fills its own map, and build copies that map into a new instance. Equality and hashing depend
 * only on the stored model.
 */
package com.brareno.android.app.team.events.venues.places;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.brareno.android.app.team.events.venues.model.LocationModel;

import java.io.Serializable;
import java.util.HashMap;

public class PlacesLocationPickerFragmentArgs implements NavArgs {
  /**
   * Holds at most one entry, keyed "locationModel". Every public way of creating an instance puts
   * a non-null model there.
   */
  private final HashMap arguments = new HashMap();

  private PlacesLocationPickerFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private PlacesLocationPickerFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later edits to the Builder's map do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static PlacesLocationPickerFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PlacesLocationPickerFragmentArgs __result = new PlacesLocationPickerFragmentArgs();
    // Gives the Bundle the app's class loader so a parcelled LocationModel can be rebuilt when it
    // is read.
    bundle.setClassLoader(PlacesLocationPickerFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("locationModel")) {
      // Tests the LocationModel type, not the value. The else branch fires only if the type
      // implements neither Parcelable nor Serializable.
      if (Parcelable.class.isAssignableFrom(LocationModel.class) || Serializable.class.isAssignableFrom(LocationModel.class)) {
        // An untyped get returns whatever object was stored, so a value of another type fails this
        // cast with a ClassCastException.
        LocationModel locationModel = (LocationModel) bundle.get("locationModel");
        if (locationModel == null) {
          throw new IllegalArgumentException("Argument \"locationModel\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("locationModel", locationModel);
      } else {
        throw new UnsupportedOperationException(LocationModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing key is an error because the argument has no default to fall back on.
      throw new IllegalArgumentException("Required argument \"locationModel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public static PlacesLocationPickerFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PlacesLocationPickerFragmentArgs __result = new PlacesLocationPickerFragmentArgs();
    // Applies the same presence and null checks as fromBundle, but skips the
    // Parcelable/Serializable type test.
    if (savedStateHandle.contains("locationModel")) {
      LocationModel locationModel = (LocationModel) savedStateHandle.get("locationModel");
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
  public LocationModel getLocationModel() {
    // There is no null check here, because the factories and the Builder only ever store a
    // non-null model.
    return (LocationModel) arguments.get("locationModel");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("locationModel")) {
      LocationModel locationModel = (LocationModel) arguments.get("locationModel");
      // Parcelable storage is used when LocationModel implements it. A null value also takes this
      // branch, because Class.cast passes null through unchanged.
      if (Parcelable.class.isAssignableFrom(LocationModel.class) || locationModel == null) {
        __result.putParcelable("locationModel", (Parcelable) Parcelable.class.cast(locationModel));
      } else if (Serializable.class.isAssignableFrom(LocationModel.class)) {
        // Serializable is the fallback, reached only when the type is not Parcelable and the value
        // is non-null.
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
      // Same type choice as toBundle, but the value goes into a fresh SavedStateHandle.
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
    PlacesLocationPickerFragmentArgs that = (PlacesLocationPickerFragmentArgs) object;
    // Key presence is compared apart from the value, so an absent key and a key mapped to null
    // count as different.
    if (arguments.containsKey("locationModel") != that.arguments.containsKey("locationModel")) {
      return false;
    }
    // Null-safe comparison that delegates to LocationModel.equals when this side holds a model.
    if (getLocationModel() != null ? !getLocationModel().equals(that.getLocationModel()) : that.getLocationModel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 and folds in the model's hash: with a model hash of h the result is 31 + h, and
    // with no model it is 31.
    result = 31 * result + (getLocationModel() != null ? getLocationModel().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PlacesLocationPickerFragmentArgs{"
        + "locationModel=" + getLocationModel()
        + "}";
  }

  /**
   * A mutable staging area. Each call to build produces a separate instance from the current map.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull LocationModel locationModel) {
      if (locationModel == null) {
        throw new IllegalArgumentException("Argument \"locationModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("locationModel", locationModel);
    }

    /**
     * Copies the original's entries, so setters on this Builder leave the original untouched.
     */
    public Builder(@NonNull PlacesLocationPickerFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public PlacesLocationPickerFragmentArgs build() {
      PlacesLocationPickerFragmentArgs result = new PlacesLocationPickerFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLocationModel(@NonNull LocationModel locationModel) {
      // Rejects null here so that build can never produce an instance without a model.
      if (locationModel == null) {
        throw new IllegalArgumentException("Argument \"locationModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("locationModel", locationModel);
      return this;
    }

    @NonNull
    public LocationModel getLocationModel() {
      return (LocationModel) arguments.get("locationModel");
    }
  }
}

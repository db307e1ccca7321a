/*
 * Holds the one required LocationModel argument for the sub-venues location screen and converts it
 * to and from a Bundle or SavedStateHandle. Both static readers demand the "locationModel" key
 * with a non-null value and throw IllegalArgumentException otherwise. The writers store the model
 * as Parcelable when its type allows, and as Serializable otherwise. The nested Builder prepares a
 * map that build copies into a new instance, and equals and hashCode look only at the model.
 */
package com.brareno.android.app.team.events.venues.subvenues;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.brareno.android.app.team.events.venues.model.LocationModel;

import java.io.Serializable;
import java.util.HashMap;

public class SubVenuesLocationFragmentArgs implements NavArgs {
  /**
   * At most one entry, keyed "locationModel". No public path leaves it missing or null.
   */
  private final HashMap arguments = new HashMap();

  private SubVenuesLocationFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SubVenuesLocationFragmentArgs(HashMap argumentsMap) {
    // Copies the Builder's entries rather than sharing its map, so the built object does not
    // change when the Builder is reused.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static SubVenuesLocationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SubVenuesLocationFragmentArgs __result = new SubVenuesLocationFragmentArgs();
    // Sets the app's class loader on the Bundle before reading, so a parcelled LocationModel can
    // be unmarshalled.
    bundle.setClassLoader(SubVenuesLocationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("locationModel")) {
      // Decides by the declared LocationModel type. If it supports neither interface, the value
      // cannot have travelled in a Bundle, so the else branch throws.
      if (Parcelable.class.isAssignableFrom(LocationModel.class) || Serializable.class.isAssignableFrom(LocationModel.class)) {
        // The untyped get is cast directly; a value stored under this key with a different type
        // raises ClassCastException.
        LocationModel locationModel = (LocationModel) bundle.get("locationModel");
        if (locationModel == null) {
          throw new IllegalArgumentException("Argument \"locationModel\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("locationModel", locationModel);
      } else {
        throw new UnsupportedOperationException(LocationModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // The argument has no default value, so its absence is treated as an error.
      throw new IllegalArgumentException("Required argument \"locationModel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public static SubVenuesLocationFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SubVenuesLocationFragmentArgs __result = new SubVenuesLocationFragmentArgs();
    // Same validation as fromBundle, minus the type-support test.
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
    // Returned without a null check; the factories and the Builder guarantee a model is present.
    return (LocationModel) arguments.get("locationModel");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("locationModel")) {
      LocationModel locationModel = (LocationModel) arguments.get("locationModel");
      // Parcelable wins when LocationModel implements it. A null value also takes this path,
      // because Class.cast returns null for null.
      if (Parcelable.class.isAssignableFrom(LocationModel.class) || locationModel == null) {
        __result.putParcelable("locationModel", (Parcelable) Parcelable.class.cast(locationModel));
      } else if (Serializable.class.isAssignableFrom(LocationModel.class)) {
        // The Serializable route is taken only for a non-Parcelable type with a non-null value.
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
      // Mirrors toBundle's type choice, writing into a new SavedStateHandle instead.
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
    SubVenuesLocationFragmentArgs that = (SubVenuesLocationFragmentArgs) object;
    // Key presence is checked before the values, so a missing key and a key holding null compare
    // unequal.
    if (arguments.containsKey("locationModel") != that.arguments.containsKey("locationModel")) {
      return false;
    }
    // Null-safe value comparison that delegates to LocationModel.equals.
    if (getLocationModel() != null ? !getLocationModel().equals(that.getLocationModel()) : that.getLocationModel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // 31 * 1 plus the model's hash. For example, a hash of 5 gives 36, and no model gives 31.
    result = 31 * result + (getLocationModel() != null ? getLocationModel().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SubVenuesLocationFragmentArgs{"
        + "locationModel=" + getLocationModel()
        + "}";
  }

  /**
   * A mutable map that build snapshots. Calling build again after a setter yields a new instance
   * with the new model, while earlier results stay unchanged.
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

    public Builder(@NonNull SubVenuesLocationFragmentArgs original) {
      // Takes a copy of the original's entries, so editing this Builder does not alter the source
      // object.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public SubVenuesLocationFragmentArgs build() {
      SubVenuesLocationFragmentArgs result = new SubVenuesLocationFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLocationModel(@NonNull LocationModel locationModel) {
      if (locationModel == null) {
        // Null is refused here, which keeps the non-null rule for every instance this Builder
        // produces.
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

/*
 * Holds the profile_id argument of the profile edit screen and moves it between a Bundle, a
 * SavedStateHandle and its own map. fromBundle and fromSavedStateHandle each store a value in the
 * map, using 0 when the key is absent, and toBundle and toSavedStateHandle write the value back
 * the same way. The Builder copies the map of an existing instance or starts empty, and build
 * hands its map to the private constructor, which copies it.
 */
package com.brareno.android.app.account.accountpage.profile.crud;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class UserProfileCrudFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name; each instance made by fromBundle or fromSavedStateHandle holds a
     * profile_id.
     */
    private final HashMap arguments = new HashMap();

    private UserProfileCrudFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private UserProfileCrudFragmentArgs(HashMap argumentsMap) {
        // putAll copies the entries, so later setter calls on a Builder do not change args it has
        // already built.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static UserProfileCrudFragmentArgs fromBundle(@NonNull Bundle bundle) {
        UserProfileCrudFragmentArgs __result = new UserProfileCrudFragmentArgs();
        // The Bundle's class loader is set to this class's loader before any key is read.
        bundle.setClassLoader(UserProfileCrudFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("profile_id")) {
            int profileId;
            profileId = bundle.getInt("profile_id");
            __result.arguments.put("profile_id", profileId);
        } else {
            // A missing key becomes 0, so a screen opened without a profile id sees profile 0.
            __result.arguments.put("profile_id", 0);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static UserProfileCrudFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        UserProfileCrudFragmentArgs __result = new UserProfileCrudFragmentArgs();
        if (savedStateHandle.contains("profile_id")) {
            int profileId;
            profileId = savedStateHandle.get("profile_id");
            __result.arguments.put("profile_id", profileId);
        } else {
            __result.arguments.put("profile_id", 0);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getProfileId() {
        // Unboxes the stored Integer; instances from fromBundle and fromSavedStateHandle always
        // have the key.
        return (int) arguments.get("profile_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("profile_id")) {
            int profileId = (int) arguments.get("profile_id");
            __result.putInt("profile_id", profileId);
        } else {
            __result.putInt("profile_id", 0);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("profile_id")) {
            int profileId = (int) arguments.get("profile_id");
            __result.set("profile_id", profileId);
        } else {
            // Writes 0 when the key is absent, matching toBundle.
            __result.set("profile_id", 0);
        }
        return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        UserProfileCrudFragmentArgs that = (UserProfileCrudFragmentArgs) object;
        // Presence and value are both compared, in the same way as the navigation action objects.
        if (arguments.containsKey("profile_id") != that.arguments.containsKey("profile_id")) {
            return false;
        }
        if (getProfileId() != that.getProfileId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + getProfileId();
        return result;
    }

    @Override
    public String toString() {
        return "UserProfileCrudFragmentArgs{"
                + "profileId=" + getProfileId()
                + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull UserProfileCrudFragmentArgs original) {
            // Starts from a copy of the original's entries, so changes made through the builder
            // leave the original unchanged.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public UserProfileCrudFragmentArgs build() {
            UserProfileCrudFragmentArgs result = new UserProfileCrudFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setProfileId(int profileId) {
            this.arguments.put("profile_id", profileId);
            return this;
        }

        @SuppressWarnings("unchecked")
        public int getProfileId() {
            return (int) arguments.get("profile_id");
        }
    }
}

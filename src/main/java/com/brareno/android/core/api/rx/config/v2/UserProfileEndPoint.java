/*
 * Builds the path for one UserProfile by numeric id; the host is not overridden here. For example,
 * id 42 gives "/user_personas/42".
 */
package com.brareno.android.core.api.rx.config.v2;

import com.brareno.android.core.api.realm.models.v2.UserProfile;
import com.brareno.android.core.api.rx.config.EndPointConfig;

import java.util.Locale;

public class UserProfileEndPoint extends EndPointConfig<UserProfile> {

    private static final transient String PATH_FORMAT = "/user_personas/%s";
    String userId;

    public UserProfileEndPoint(int userId) {
        super(UserProfile.class);
        this.userId = String.valueOf(userId);
    }

    @Override
    public String getPath() {
        // Locale.ROOT keeps the formatting independent of the device locale.
        return String.format(Locale.ROOT, PATH_FORMAT, userId);
    }
}

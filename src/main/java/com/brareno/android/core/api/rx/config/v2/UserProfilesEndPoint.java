/*
 * Targets the login host at "users/<id>/personas/" for a user's UserProfile data. It exposes a
 * public include_listeners flag that starts at 1.
 */
package com.brareno.android.core.api.rx.config.v2;

import com.brareno.android.core.api.Api;
import com.brareno.android.core.api.realm.models.v2.UserProfile;
import com.brareno.android.core.api.rx.config.EndPointConfig;

import java.util.Locale;

public class UserProfilesEndPoint extends EndPointConfig<UserProfile> {

    private static final transient String PATH_FORMAT = "users/%s/personas/";
    String userId;
    /**
     * Starts at 1; doNotIncludeListeners drops it to 0, and nothing here sets it back.
     */
    public int include_listeners = 1;

    public UserProfilesEndPoint(int userId) {
        super(UserProfile.class);
        this.userId = String.valueOf(userId);
    }

    public void doNotIncludeListeners() {
        include_listeners = 0;
    }

    @Override
    public String getPath() {
        // For example, id 7 gives "users/7/personas/" with the trailing slash kept.
        return String.format(Locale.ROOT, PATH_FORMAT, userId);
    }

    @Override
    public String getHost() {
        return Api.getInstance().getLoginHost();
    }
}

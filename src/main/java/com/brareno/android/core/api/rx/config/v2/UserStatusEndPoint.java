/*
 * Targets "users/status" on the login host and expects a UserStatus. It keeps the caller's
 * identifier in a public field.
 */
package com.brareno.android.core.api.rx.config.v2;

import com.brareno.android.core.api.Api;
import com.brareno.android.core.api.realm.models.v2.UserStatus;
import com.brareno.android.core.api.rx.config.EndPointConfig;

public class UserStatusEndPoint extends EndPointConfig<UserStatus> {

    private static final transient String PATH = "users/status";
    /**
     * Holds the constructor's identifier as given; it is not checked, so any string or null ends
     * up here.
     */
    public String email;

    public UserStatusEndPoint(String identifier) {
        super(UserStatus.class);
        this.email = identifier;
    }

    @Override
    public String getHost() {
        return Api.getInstance().getLoginHost();
    }

    @Override
    public String getPath() {
        return PATH;
    }
}

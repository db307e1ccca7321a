/*
 * Describes an oauth/sign_out request that expects an EmptyResponse. It is sent to the login host
 * read from the Api singleton on each getHost call.
 */
package com.brareno.android.core.api.rx.config.v2;

import com.brareno.android.core.api.Api;
import com.brareno.android.core.api.realm.models.v2.EmptyResponse;
import com.brareno.android.core.api.rx.config.EndPointConfig;

public class UserOauthSignOutEndPoint extends EndPointConfig<EmptyResponse> {

    private static final transient String PATH_FORMAT = "oauth/sign_out";

    public UserOauthSignOutEndPoint() {
        super(EmptyResponse.class);
    }

    @Override public String getHost() {
        return Api.getInstance().getLoginHost();
    }

    @Override
    public String getPath() {
        return PATH_FORMAT;
    }
}

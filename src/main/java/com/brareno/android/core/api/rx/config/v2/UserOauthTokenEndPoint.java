/*
 * Describes an oauth/token/ request answered with Login. It is sent to the login host that the Api
 * singleton reports when getHost runs.
 */
package com.brareno.android.core.api.rx.config.v2;

import com.brareno.android.core.api.Api;
import com.brareno.android.core.api.realm.models.v2.Login;
import com.brareno.android.core.api.rx.config.EndPointConfig;

public class UserOauthTokenEndPoint extends EndPointConfig<Login> {

    private static final transient String PATH_FORMAT = "oauth/token/";

    public UserOauthTokenEndPoint() {
        super(Login.class);
    }

    @Override
    public String getHost() {
        return Api.getInstance().getLoginHost();
    }

    @Override
    public String getPath() {
        return PATH_FORMAT;
    }
}

/*
 * Describes an oauth/me/ request answered with UserContainer. It is sent to the login host read
 * from the Api singleton rather than to the default host.
 */
package com.brareno.android.core.api.rx.config.v2;

import com.brareno.android.core.api.Api;
import com.brareno.android.core.api.realm.models.v2.UserContainer;
import com.brareno.android.core.api.rx.config.EndPointConfig;

public class UserEndPoint extends EndPointConfig<UserContainer> {

    private static final transient String PATH = "oauth/me/";

    public UserEndPoint() {
        super(UserContainer.class);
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

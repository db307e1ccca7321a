/*
 * Describes a provider_sessions/ request answered with ProviderLogin, sent to the login host
 * instead of the default host.
 */
package com.brareno.android.core.api.rx.config.v2;

import com.brareno.android.core.api.Api;
import com.brareno.android.core.api.realm.models.v2.ProviderLogin;
import com.brareno.android.core.api.rx.config.EndPointConfig;

public class ProviderSessionsEndPoint extends EndPointConfig<ProviderLogin> {

    private static final transient String PATH_FORMAT = "provider_sessions/";

    public ProviderSessionsEndPoint() {
        super(ProviderLogin.class);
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

/*
 * Describes an account activation request on the login host that places a token in the path and
 * expects an AuthenticationToken.
 */
package com.brareno.android.core.api.rx.config.v2;

import com.brareno.android.core.api.Api;
import com.brareno.android.core.api.realm.models.v2.AuthenticationToken;
import com.brareno.android.core.api.rx.config.EndPointConfig;

import java.util.Locale;

public class UserOauthEmailValidationTokenEndPoint extends EndPointConfig<AuthenticationToken> {

    private static final transient String PATH_FORMAT = "account/mobile_activate/%s";

    private final String mToken;

    public UserOauthEmailValidationTokenEndPoint(String token) {
        super(AuthenticationToken.class);
        mToken = token;
    }

    @Override
    public String getPath() {
        // The token is inserted verbatim, so token "abc" gives account/mobile_activate/abc, and
        // the path is rebuilt on every call.
        return String.format(Locale.ROOT, PATH_FORMAT, mToken);
    }

    @Override
    public String getHost() {
        return Api.getInstance().getLoginHost();
    }
}

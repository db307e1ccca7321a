/*
 * Configures a POST to firebase/auth on the login host, returning a FirebaseJwtToken, and sets no
 * payload or parameters of its own.
 */
package com.brareno.android.core.api.rx.config.v2;

import com.android.volley.Request;
import com.brareno.android.core.api.Api;
import com.brareno.android.core.api.realm.models.v2.FirebaseJwtToken;
import com.brareno.android.core.api.rx.config.EndPointConfig;

public class FirebaseJwtTokenEndPoint extends EndPointConfig<FirebaseJwtToken> {

    private static final transient String PATH_FORMAT = "firebase/auth";

    public FirebaseJwtTokenEndPoint() {
        super(FirebaseJwtToken.class);
        setMethod(Request.Method.POST);
    }

    @Override
    public String getHost() {
        // Sends this request to the login host read from the Api singleton.
        return Api.getInstance().getLoginHost();
    }

    @Override
    public String getPath() {
        return PATH_FORMAT;
    }
}

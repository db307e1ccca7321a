/*
 * Configures an unauthenticated POST to the login host at "users/password.json" that expects an
 * empty response body. The request body wraps the caller's email as {"user": {"email": e}}.
 */
package com.brareno.android.core.api.rx.config.v2;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.brareno.android.core.api.Api;
import com.brareno.android.core.api.realm.models.v2.EmptyResponse;
import com.brareno.android.core.api.rx.config.EndPointConfig;
import com.brareno.android.utils.logging.SNLog;

import org.json.JSONException;
import org.json.JSONObject;

public class UserPasswordResetEndPoint extends EndPointConfig<EmptyResponse> {

    private static final transient String PATH_FORMAT = "users/password.json";

    public UserPasswordResetEndPoint(@NonNull String email) {

        super(EmptyResponse.class);
        setMethod(Request.Method.POST);
        unAuthenticatedRequest();

        try {

            // The outer object carries only the "user" key; all fields sit in the nested object.
            JSONObject payload = new JSONObject();
            JSONObject nestedUserObject = new JSONObject();

            nestedUserObject.put("email", email);
            payload.put("user", nestedUserObject);

            setPayload(payload);

        } catch (JSONException e) {
            // A failed put skips setPayload, so no body is set here; the failure is only logged
            // and the constructor still returns normally.
            SNLog.e(this, "error setting email payload");
        }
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

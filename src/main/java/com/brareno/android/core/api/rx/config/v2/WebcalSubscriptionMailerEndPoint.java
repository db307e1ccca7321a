/*
 * Sets up a POST to "/webcal_subscription/email_instructions" that expects an empty response body.
 * No payload is set in this class.
 */
package com.brareno.android.core.api.rx.config.v2;

import com.android.volley.Request;
import com.brareno.android.core.api.realm.models.v2.EmptyResponse;
import com.brareno.android.core.api.rx.config.EndPointConfig;

/**
 * USE POST NOT GET!!! - used for custom webcal instructions
 */

public class WebcalSubscriptionMailerEndPoint extends EndPointConfig<EmptyResponse> {

    /**
     * Public, so other code can refer to the same path string.
     */
    public static final transient String PATH = "/webcal_subscription/email_instructions";

    public WebcalSubscriptionMailerEndPoint() {

        super(EmptyResponse.class);
        setMethod(Request.Method.POST);

    }

    @Override
    public String getPath() {
        return PATH;
    }
}

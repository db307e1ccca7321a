/*
 * Gives the fixed push registration path for a request whose response maps to EmptyResponse. The
 * constructor also calls doNotStoreModel.
 */
package com.brareno.android.core.api.rx.config.v1;

import com.brareno.android.core.api.realm.models.v2.EmptyResponse;
import com.brareno.android.core.api.rx.config.EndPointConfig;

public class PushRegisterEndPoint extends EndPointConfig<EmptyResponse> {

    private static final String PATH = "/push/register";

    public PushRegisterEndPoint() {
        super(EmptyResponse.class);

        setApiVersionV1();
        setSportsVersionV1();

        doNotStoreModel();
    }

    @Override
    public String getPath() {
        return PATH;
    }

}

/*
 * Configures a magic_links request on the login host that carries one email address and expects an
 * EmptyResponse.
 */
package com.brareno.android.core.api.rx.config.v2;

import androidx.annotation.NonNull;

import com.brareno.android.core.api.Api;
import com.brareno.android.core.api.realm.models.v2.EmptyResponse;
import com.brareno.android.core.api.rx.config.EndPointConfig;

public class MagicLinksEndPoint extends EndPointConfig<EmptyResponse> {

    private static final String PATH = "magic_links";

    public String email;

    public MagicLinksEndPoint(@NonNull final String email) {
        super(EmptyResponse.class);
        // The address is kept in a public field, so it can be replaced after construction.
        this.email = email;
    }

    @NonNull
    @Override
    public String getHost() {
        return Api.getInstance().getLoginHost();
    }

    @NonNull
    @Override
    public String getPath() {
        return PATH;
    }
}

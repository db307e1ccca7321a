/*
 * Points an EmptyResponse request at "/accounts/remove_email_address/<id>". The constructor turns
 * the numeric email id into text.
 */
package com.brareno.android.core.api.rx.config.v2;

import com.brareno.android.core.api.realm.models.v2.EmptyResponse;
import com.brareno.android.core.api.rx.config.EndPointConfig;

public class UserSecondaryEmailEndPoint extends EndPointConfig<EmptyResponse> {
    private static final transient String PATH_FORMAT = "/accounts/remove_email_address/%s";
    private String emailId;

    public UserSecondaryEmailEndPoint(int emailId) {
        super(EmptyResponse.class);
        this.emailId = String.valueOf(emailId);
    }

    @Override
    public String getPath() {
        // The value is already a String, so %s copies it unchanged; for example, id 15 gives
        // ".../remove_email_address/15".
        return String.format(PATH_FORMAT, emailId);
    }
}

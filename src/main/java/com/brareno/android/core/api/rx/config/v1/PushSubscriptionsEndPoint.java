/*
 * Holds the fields for push subscriptions (token, user id, product id and team ids). It chooses
 * between two paths based on the request method that the base config reports.
 */
package com.brareno.android.core.api.rx.config.v1;

import com.brareno.android.core.api.realm.models.v2.EmptyResponse;
import com.brareno.android.core.api.rx.config.EndPointConfig;

import java.util.ArrayList;

public class PushSubscriptionsEndPoint extends EndPointConfig<EmptyResponse> {

    private static final String PATH = "/push/subscriptions";
    private static final String POST_PATH = "/push/subscribe";

    public String token;
    public String user_id;
    public String product_id;
    public ArrayList<Integer> team_ids;

    public PushSubscriptionsEndPoint() {
        super(EmptyResponse.class);

        setApiVersionV1();
        setSportsVersionV1();
    }

    @Override
    public String getPath() {
        // Only a method value of 1 gives "/push/subscribe"; every other value gives
        // "/push/subscriptions". The value is read again on each call.
        if (getMethod() == 1) {
            return POST_PATH;
        }
        return PATH;
    }

}

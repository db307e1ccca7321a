/*
 * Describes a request to the roster_player_orphan_invites/ path that carries a roster player id,
 * an email address and an organisation id, and expects an EmptyResponse.
 */
package com.brareno.android.core.api.rx.config.v2;

import com.brareno.android.core.api.realm.models.v2.EmptyResponse;
import com.brareno.android.core.api.rx.config.EndPointConfig;

public class OrphanInviteEndPoint extends EndPointConfig<EmptyResponse> {

    private static final transient String PATH = "roster_player_orphan_invites/";

    public String roster_player_id;

    public String email_address;

    public String org_id;

    /**
     * Stores the three arguments unchanged in the public fields and checks none of them, so null
     * values pass straight through.
     */
    public OrphanInviteEndPoint(String rosterId, String emailAddress, String orgId) {
        super(EmptyResponse.class);
        roster_player_id = rosterId;
        email_address = emailAddress;
        org_id = orgId;
    }

    @Override
    public String getPath() {
        return PATH;
    }
}

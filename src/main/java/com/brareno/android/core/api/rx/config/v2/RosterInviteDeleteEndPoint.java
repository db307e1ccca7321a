/*
 * Describes a request that targets one orphan invite by id and expects an EmptyResponse.
 */
package com.brareno.android.core.api.rx.config.v2;

import com.brareno.android.core.api.realm.models.v2.EmptyResponse;
import com.brareno.android.core.api.rx.config.EndPointConfig;

import java.util.Locale;

public class RosterInviteDeleteEndPoint extends EndPointConfig<EmptyResponse> {

    private static final String PATH_DELETE = "roster_player_orphan_invites/%d";
    public int $invite_id;
    /**
     * Sets sports V1 and method code 3 before storing the id. The id is only read later, when
     * getPath runs.
     */
    public RosterInviteDeleteEndPoint(int inviteId) {
        super(EmptyResponse.class);
        setSportsVersionV1();
        setMethod(3);
        this.$invite_id = inviteId;
    }

    @Override
    public String getPath() {
        return String.format(Locale.ROOT, PATH_DELETE, $invite_id);
    }
}

/*
 * Describes orphan invite requests answered with RosterInvite, where the method code set on the
 * inherited configuration decides the path in getPath.
 */
package com.brareno.android.core.api.rx.config.v2;

import com.brareno.android.core.api.realm.models.v2.RosterInvite;
import com.brareno.android.core.api.rx.config.EndPointConfig;

import java.util.Locale;

public class RosterInviteEndPoint extends EndPointConfig<RosterInvite> {

    private static final String PATH_SEND = "roster_player_orphan_invites";
    private static final String PATH_RESEND = "roster_player_orphan_invites/resend/%d";
    public int $invite_id;

    /**
     * Delegates to the no-argument constructor first, so the sports V1 setting applies before the
     * id is stored.
     */
    public RosterInviteEndPoint(int inviteId) {
        this();
        this.$invite_id = inviteId;
    }

    public RosterInviteEndPoint() {
        super(RosterInvite.class);
        setSportsVersionV1();
    }

    @Override
    public String getPath() {
        switch (getMethod()) {
            case 0:
                return String.format(Locale.ROOT, PATH_RESEND, $invite_id);
            case 1:
                return PATH_SEND;
            default:
                return null;
        }
    }
}

/*
 * Describes a resend request for one orphan invite that expects an EmptyResponse. Unlike the
 * delete variant, it does not set a method code.
 */
package com.brareno.android.core.api.rx.config.v2;

import com.brareno.android.core.api.realm.models.v2.EmptyResponse;
import com.brareno.android.core.api.rx.config.EndPointConfig;

import java.util.Locale;

public class RosterResendInviteEndPoint extends EndPointConfig<EmptyResponse> {

    private static final String PATH_RESEND = "roster_player_orphan_invites/resend/%d";
    public int $invite_id;

    public RosterResendInviteEndPoint(int inviteId){
        // Runs the no-argument constructor first, so sports V1 is set before the id is stored.
        this();
        this.$invite_id = inviteId;
    }

    public RosterResendInviteEndPoint() {
        super(EmptyResponse.class);
        setSportsVersionV1();
    }

    @Override
    public String getPath() {
        return String.format(Locale.ROOT, PATH_RESEND, $invite_id);
    }

}

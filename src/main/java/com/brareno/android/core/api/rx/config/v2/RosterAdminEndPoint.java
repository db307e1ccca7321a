/*
 * Describes a players/roster_admin request answered with RosterPlayer, identified by the season,
 * team and team instance ids that callers set on the public fields.
 */
package com.brareno.android.core.api.rx.config.v2;

import com.brareno.android.core.api.realm.models.v2.RosterPlayer;
import com.brareno.android.core.api.rx.config.EndPointConfig;

import org.json.JSONObject;

public class RosterAdminEndPoint extends EndPointConfig<RosterPlayer> {

    private static final transient String PATH = "players/roster_admin";
    public String season_id;
    public String team_id;
    public String team_instance_id;

    /**
     * Fixes the sports V1 version, method code 1 and an empty JSON payload at construction, so
     * callers only need to fill in the ids.
     */
    public RosterAdminEndPoint() {
        super(RosterPlayer.class);
        setSportsVersionV1();
        setMethod(1);
        setPayload(new JSONObject());
    }

    @Override
    public String getPath() {
        return PATH;
    }
}

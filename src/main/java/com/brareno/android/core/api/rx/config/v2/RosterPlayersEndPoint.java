/*
 * Describes players requests answered with RosterPlayer, in pages of 250 under sports V1. The
 * method code, together with whether $id is set, chooses among the collection path, a
 * single-player path and a roster_players path. The remaining public fields carry filters.
 */
package com.brareno.android.core.api.rx.config.v2;

import com.brareno.android.core.api.realm.models.v2.RosterPlayer;
import com.brareno.android.core.api.rx.config.EndPointConfig;

import java.util.Locale;

public class RosterPlayersEndPoint extends EndPointConfig<RosterPlayer> {

    private static final transient String PATH = "players";
    private static final transient String PATH_FORMAT = "players/%s";
    private static final transient String PATH_DELETE_FORMAT = "roster_players/%s";
    private static final transient int PAGE_ITEM_COUNT = 250;


    public String org_id;
    public String season_id;
    public String team_id;
    public String team_instance_id;
    public String roster_id;
    public String $id;
    public String persona_id;
    public Boolean include_guardians;
    public Boolean include_owner;
    public Boolean include_rostering_persona;
    public Boolean exclude_rostering_persona_players;

    public RosterPlayersEndPoint() {
        super(RosterPlayer.class);
        setPageSize(PAGE_ITEM_COUNT);
        setSportsVersionV1();
    }

    @Override
    public String getPath() {
        if (getMethod() == 0 && $id != null) {
            return String.format(Locale.ROOT, PATH_FORMAT, $id);
        }
        if (getMethod() == 2 && $id != null) {
            return String.format(Locale.ROOT, PATH_FORMAT, $id);
        }
        if (getMethod() == 3 && $id != null) {
            return String.format(Locale.ROOT, PATH_DELETE_FORMAT, $id);
        }
        else {
            return PATH;
        }
    }
}

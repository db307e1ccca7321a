/*
 * Configures a request for one team, returning NginTeam, with basic_info on by default.
 */
package com.brareno.android.core.api.rx.config.v2;

import com.brareno.android.core.api.realm.models.v2.NginTeam;
import com.brareno.android.core.api.rx.config.EndPointConfig;

import java.util.Locale;

public class NginTeamEndPoint extends EndPointConfig<NginTeam> {

    public static final transient String PATH_FORMAT = "/teams/%s";

    public String $team_id;

    public boolean basic_info = true;

    public NginTeamEndPoint(){
        super(NginTeam.class);
        setSportsVersionV1();
    }

    /**
     * Stores the id as a string, so 55 gives the path /teams/55.
     */
    public NginTeamEndPoint(int teamId) {
        super(NginTeam.class);
        this.$team_id = String.valueOf(teamId);
        setSportsVersionV1();
    }

    @Override
    public String getPath() {
        String path = "";
        // With no team id, as after the no-argument constructor, the format receives an empty
        // string and the path becomes /teams/.
        if($team_id != null) {
             path = String.format(Locale.ROOT, PATH_FORMAT, $team_id);
        }
        else{
            path = String.format(Locale.ROOT, PATH_FORMAT, "");
        }

        return path;
    }

}

/*
 * Configures a request to /teams/opponents returning NginOpponentTeam results, with team_id,
 * subseason_id and division_only kept as public strings for callers to set.
 */
package com.brareno.android.core.api.rx.config.v2;

import com.brareno.android.core.api.realm.models.v1.NginOpponentTeam;
import com.brareno.android.core.api.rx.config.EndPointConfig;

public class OpponentsEndPoint extends EndPointConfig<NginOpponentTeam> {

    private static final String PATH = "/teams/opponents";

    public String team_id;
    public String subseason_id;
    public String division_only;

    public OpponentsEndPoint(){
        super(NginOpponentTeam.class);
    }

    @Override
    public String getPath() {
        return PATH;
    }

}

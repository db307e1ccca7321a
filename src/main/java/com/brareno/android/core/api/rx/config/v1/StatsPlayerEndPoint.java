package com.brareno.android.core.api.rx.config.v1;

import com.brareno.android.core.api.realm.models.v1.StatsPlayer;
import com.brareno.android.core.api.rx.config.EndPointConfig;

import java.util.ArrayList;
import java.util.List;

public class StatsPlayerEndPoint extends EndPointConfig<StatsPlayer> {

    private static final  String PATH = "subseason_player_stats";

    public ArrayList<String> stat_module_ids;
    public String team_id;
    public String subseason_id;

    /**
     * Returns player stats for a team's subseason
     * @param ids - list of ids of stat modules you want data for
     * @param teamId - id of team you want to get data for
     * @param subseasonId - id of subseason you want data for
     */
    public StatsPlayerEndPoint(List<String> ids, final String teamId, final String subseasonId) {
        super(StatsPlayer.class);

        setSportsVersionV1();
        setApiVersionV1();

        // Callers must pass an ArrayList or null, because the list is cast to ArrayList before it
        // is stored.
        this.stat_module_ids = (ArrayList<String>) ids;
        this.team_id = teamId;
        this.subseason_id = subseasonId;
    }

    /**
     * Uses the same "subseason_player_stats" path as StatsSinglePlayerEndPoint. Only the public
     * fields differ: team plus subseason here.
     */
    @Override
    public String getPath() {
        return PATH;
    }
}

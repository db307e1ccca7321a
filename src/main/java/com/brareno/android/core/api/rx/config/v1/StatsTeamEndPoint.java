/*
 * Carries the team id, subseason id and stat module ids for a team stats query whose results map
 * to StatsTeamCollection. The path is the fixed "subseason_team_stats", and the constructor fills
 * every field.
 */
package com.brareno.android.core.api.rx.config.v1;

import com.brareno.android.core.api.realm.models.v1.StatsTeamCollection;
import com.brareno.android.core.api.rx.config.EndPointConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Get team stats for a subseason from the SportsServer API
 */
public class StatsTeamEndPoint extends EndPointConfig<StatsTeamCollection> {

    private static final String PATH = "subseason_team_stats";

    public String team_id;
    public String subseason_id;

    public ArrayList<String> stat_module_ids; //type of stats you are looking for

    public StatsTeamEndPoint(List<String> ids, final String teamId, final String subseasonId) {
        super(StatsTeamCollection.class);

        setSportsVersionV1();
        setApiVersionV1();

        // The cast needs ids to be an ArrayList or null. Any other List type throws
        // ClassCastException here.
        stat_module_ids = (ArrayList<String>) ids;
        team_id = teamId;
        subseason_id = subseasonId;
    }

    @Override
    public String getPath() {
        return PATH;
    }
}

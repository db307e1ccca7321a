package com.brareno.android.core.api.rx.config.v1;

import com.brareno.android.core.api.realm.models.v1.StatsPlayer;
import com.brareno.android.core.api.rx.config.EndPointConfig;

import java.util.List;

public class StatsSinglePlayerEndPoint extends EndPointConfig<StatsPlayer> {

    private static final  String PATH = "subseason_player_stats";

    public List<String> stat_module_ids;
    public String player_id;
    public List<String> subseason_ids;

    /**
     * Return that stat modules/data you ask for about a player for given subseasons
     * @param ids - list of stat modules you want data about
     * @param playerId - single player id
     * @param subseasonId - list of subseason id's
     */
    public StatsSinglePlayerEndPoint(final List<String> ids, final String playerId, final List<String> subseasonId) {
        super(StatsPlayer.class);

        setSportsVersionV1();
        setApiVersionV1();

        // All three values are stored by reference with no null checks, so the caller's lists stay
        // shared with this endpoint.
        this.stat_module_ids = ids;
        this.player_id = playerId;
        this.subseason_ids = subseasonId;
    }

    /**
     * Uses the same path as StatsPlayerEndPoint. This variant sends a single player_id and a list
     * of subseason ids instead of a team.
     */
    @Override
    public String getPath() {
        return PATH;
    }
}

package com.brareno.android.core.api.rx.config.v1;

import com.brareno.android.core.api.realm.models.v1.StatsGamePlayerCollection;
import com.brareno.android.core.api.rx.config.EndPointConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Use to query the API for game player stats
 */
public class StatsGamePlayerEndPoint extends EndPointConfig<StatsGamePlayerCollection> {

    private static final String PATH = "game_player_stats";

    public List<String> subseason_ids;

    public List<String> stat_module_ids;
    public String game_id;
    public String player_id;

    /**
     * @param ids - ids of the stat modules you want data for
     */
    public StatsGamePlayerEndPoint(final List<String> ids) {
        super(StatsGamePlayerCollection.class);

        setSportsVersionV1();
        setApiVersionV1();

        // The caller's list is kept by reference, so later changes to it show up in this endpoint.
        this.stat_module_ids = ids;
    }

    /**
     * Set the subseason id's to get data from
     * @param ids - ids of the subseasons you want data from
     */
    public void setSubseasonIds(final List<String> ids) {
        // Callers must pass an ArrayList or null. Any other List type fails at this cast, even
        // though the field is declared as List.
        this.subseason_ids = (ArrayList<String>) ids;
    }

    public void setGameId(final String gameId) {
        this.game_id = gameId;
    }

    public void setPlayerId(final String playerId) {
        this.player_id = playerId;
    }

    @Override
    public String getPath() {
        return PATH;
    }

}

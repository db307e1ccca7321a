/*
 * Describes a players/roster_players_for_shared_game request answered with RosterPlayer, filtered
 * by the game and team ids set on the public fields.
 */
package com.brareno.android.core.api.rx.config.v2;

import com.brareno.android.core.api.realm.models.v2.RosterPlayer;
import com.brareno.android.core.api.rx.config.EndPointConfig;

public class RosterPlayersForSharedGameEndPoint extends EndPointConfig<RosterPlayer> {
    private static final transient String PATH = "players/roster_players_for_shared_game";
    public String game_id;
    public String team_id;

    private static final transient int PAGE_ITEM_COUNT = 250;

    public RosterPlayersForSharedGameEndPoint() {
        super(RosterPlayer.class);
        // Asks for 250 items per page; no version setter is called in this constructor.
        per_page = PAGE_ITEM_COUNT;
    }

    @Override public String getPath() {
        return PATH;
    }
}

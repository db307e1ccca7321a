/*
 * Configures a PUT of quick scores for one game, returning a Game, with the game id fixed at
 * construction.
 */
package com.brareno.android.core.api.rx.config.v2;

import com.android.volley.Request;
import com.brareno.android.core.api.realm.models.v2.Game;
import com.brareno.android.core.api.rx.config.EndPointConfig;

import java.util.Locale;

public class GamesQuickScoreEndPoint extends EndPointConfig<Game>{

    private static final transient String PATH_FORMAT = "/games/%d/quick_scores";

    private final int $gameId;

    public GamesQuickScoreEndPoint(int gameId){
        super(Game.class);
        setSportsVersionV1();
        setMethod(Request.Method.PUT);
        this.$gameId = gameId;
    }

    @Override
    public String getPath() {
        // A path exists only for PUT, so game 9 gives /games/9/quick_scores. If the method is
        // changed to anything else, getPath returns an empty string.
        switch (getMethod()){
            case Request.Method.PUT:
                return String.format(Locale.ROOT, PATH_FORMAT, $gameId);

            default:
                return "";
        }
    }

}

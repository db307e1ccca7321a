/*
 * Configures game requests returning Game, choosing the path from the HTTP method set on the
 * inherited configuration.
 */
package com.brareno.android.core.api.rx.config.v2;

import com.android.volley.Request;
import com.brareno.android.core.api.realm.models.v2.Game;
import com.brareno.android.core.api.rx.config.EndPointConfig;

import java.util.Locale;

public class GamesEndPoint extends EndPointConfig<Game>{

    private static final transient String PATH =  "/games";
    private static final transient String PATH_FORMAT =  "/games/%s";

    public int $id;

    public String team_id;

    public GamesEndPoint(){
        super(Game.class);
        setSportsVersionV1();
    }

    /**
     * Static helper that gives the single-game path without an instance, so 12 gives /games/12.
     */
    public static String getPathWithId(int gameId){
        return String.format(Locale.ROOT,PATH_FORMAT,gameId);
    }

    @Override
    public String getPath() {
        // A GET with a positive $id reads one game, otherwise the collection. POST always uses
        // /games, PUT always formats $id, and any other method gets an empty path.
        switch (getMethod()){
            case Request.Method.GET:
                if($id > 0) {
                    return String.format(Locale.ROOT, PATH_FORMAT, $id);
                }else{
                    return PATH;
                }

            case Request.Method.POST:
                return PATH;

            case Request.Method.PUT:
                return String.format(Locale.ROOT, PATH_FORMAT, $id);

            default:
                return "";
        }
    }

}

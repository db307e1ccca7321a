/*
 * Describes the standings modules list of one sport, answered with StandingsModule.
 */
package com.brareno.android.core.api.rx.config.v2;

import com.brareno.android.core.api.realm.models.v2.StandingsModule;
import com.brareno.android.core.api.rx.config.EndPointConfig;

import java.util.Locale;

public class StandingsModulesEndPoint extends EndPointConfig<StandingsModule> {

    private static final transient String PATH_FORMAT_STRING = "sports/%d/standings_modules";
    public int $sport_id;

    public StandingsModulesEndPoint( int sportId ) {
        super(StandingsModule.class);
        this.$sport_id = sportId;
    }

    @Override
    public String getPath() {
        return String.format(Locale.ROOT, PATH_FORMAT_STRING, $sport_id);
    }
}

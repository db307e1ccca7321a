/*
 * Describes a /positions request answered with Position and keyed by a sport id.
 */
package com.brareno.android.core.api.rx.config.v2;

import com.brareno.android.core.api.realm.models.v2.Position;
import com.brareno.android.core.api.rx.config.EndPointConfig;

public class PositionsEndPoint extends EndPointConfig<Position> {

    private static final transient String PATH = "/positions";

    public String sport_id;

    /**
     * The int sport id is stored as its decimal string, so 5 becomes "5".
     */
    public PositionsEndPoint(int sportId) {
        super(Position.class);
        sport_id = String.valueOf(sportId);
    }

    @Override public String getPath() {
        return PATH;
    }
}

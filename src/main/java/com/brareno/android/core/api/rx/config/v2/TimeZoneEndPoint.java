/*
 * Describes a /time_zones request answered with TimeZone under the sports V1 version.
 */
package com.brareno.android.core.api.rx.config.v2;

import com.brareno.android.core.api.realm.models.v2.TimeZone;
import com.brareno.android.core.api.rx.config.EndPointConfig;

public class TimeZoneEndPoint extends EndPointConfig<TimeZone> {

    private static final String PATH = "/time_zones";

    public TimeZoneEndPoint() {
        super(TimeZone.class);
        setSportsVersionV1();
    }

    @Override public String getPath() {
        return PATH;
    }
}

/*
 * Describes an endpoint configuration answered with TimingEvent whose getPath returns null, so
 * this class supplies no path of its own.
 */
package com.brareno.android.core.api.rx.config.v2;

import com.brareno.android.core.api.realm.models.v2.TimingEvent;
import com.brareno.android.core.api.rx.config.EndPointConfig;

public class TimingEventEndPoint extends EndPointConfig<TimingEvent> {

    private static final String PATH = "/mobile/timingevent";

    public TimingEventEndPoint() {
        super(TimingEvent.class);
    }

    @Override public String getPath() {
        return null;
    }
}

/*
 * Configures event requests returning Event2, addressing either the events collection or a single
 * event depending on whether $id is positive. setIds sets the event id and team together, and
 * setChangeDay formats its date with the inherited DATE_FORMATTER.
 */
package com.brareno.android.core.api.rx.config.v2;

import com.brareno.android.core.api.realm.models.v2.Event2;
import com.brareno.android.core.api.rx.config.EndPointConfig;

import java.util.Locale;

import org.threeten.bp.ZonedDateTime;

public class EventEndPoint extends EndPointConfig<Event2> {

    private static final transient String PATH = "events";
    private static final transient String PATH_FORMAT = "events/%d";
    public int $id;
    public String team_id;
    public String change_day;
    public String change_range;
    public String include_bags;

    public EventEndPoint() {
        super(Event2.class);
    }

    /**
     * Static form of the single-event path for callers without an instance, so 15 gives events/15.
     */
    public static String getPathWithId(int eventId) {
        return String.format(Locale.ROOT, PATH_FORMAT, eventId);
    }

    @Override
    public String getPath() {
        // Zero or negative ids, including the default 0, fall back to the collection path.
        if ($id > 0) {
            return String.format(Locale.ROOT, PATH_FORMAT, $id);
        } else {
            return PATH;
        }
    }

    public void includeBags() {
        include_bags = "1";
    }

    public void setIds(int eventId, String teamId) {
        this.$id = eventId;
        this.team_id = teamId;
    }

    public void setChangeDay(ZonedDateTime changeDay) {
        this.change_day = DATE_FORMATTER.format(changeDay);
    }
}

/*
 * Groups the string keys for event fields, including recurrence, location, game and notification
 * settings, in one stateless object. Each key is a const val, so Kotlin inlines the literal
 * wherever it is used.
 */
package com.brareno.android.app.team.events.crud

object EventFields {
    const val VENUE_ID = "venue_id"
    const val SUBVENUE_ID = "subvenue_id"
    const val TEAM_INSTANCE_ID = "team_instance_id"
    const val TEAM_ID = "team_id"
    const val EVENT = "event"
    /**
     * TEAM_1 and TEAM_2 are separate keys from TEAM_2_NAME below, so a value written under one is
     * never found under the other.
     */
    const val TEAM_1 = "team_1"
    const val START_DATE_TIME = "start_date_time"
    const val UNIFORM = "uniform"
    const val LOCAL_TIMEZONE = "local_timezone"
    const val LOCATION_PLACE_ID = "location_place_id"
    const val LOCATION_NAME = "location_name"
    const val LOCATION_ADDRESS = "location_address"
    const val LOCATION_LAT = "location_lat"
    const val LOCATION_LON = "location_lon"
    const val SEND_INVITATION_NOTIFICATIONS = "send_invitation_notifications"
    const val TEAM_2 = "team_2"
    const val TYPE = "type"
    const val EVENT_ID = "event_id"
    const val GAME = "game"
    const val EVENT_TEAM_INSTANCE_BAGS = "event_team_instance_bags"
    const val LOCATION_DESCRIPTION = "location_description"
    const val PRINCIPALS = "principals"
    const val PRIVATE_NOTES = "private_notes"
    const val SUBSEASON_ID = "subseason_id"
    const val WITH_NOTIFICATION = "with_notification"
    const val END_DATE = "end_date"
    const val RECUR = "recur"
    const val CHANGE_RANGE = "change_range"
    const val CHANGE_DAY = "change_day"
    const val ALL_DAY_EVENT = "all_day_event"
    const val DESCRIPTION = "description"
    const val EXTENDED_ATTRIBUTES = "extended_attributes"
    const val TITLE = "title"
    const val STATUS = "status"
    const val TEAM_2_NAME = "team_2_name"
    const val LOCATION = "location"
    const val LOCATION_DETAILS = "location_details"
    const val IS_HOME_TEAM = "is_home_team"
    const val GAME_DETAILS = "game_details"

    /**
     * INTERVAL and INTERVAL_VALUE are distinct keys, as are END_DATE above and END_DATE_TIME
     * below. Each value must be written under the exact key its reader expects.
     */
    const val INTERVAL = "interval"

    const val INTERVAL_VALUE = "interval_value"

    const val DAYS = "days"

    const val MONTH_REPEAT_BY = "month_repeat_by"
    const val INITIAL_START_DATE_TIME = "initial_start_date_time"
    const val END_DATE_TIME = "end_date_time"
    const val ARRIVAL_TIME = "arrival_time"
    const val TBD_TIME = "tbd_time"
    const val ID = "id"

    /**
     * SEND_PUSH_NOTIFICATION is a third notification key beside SEND_INVITATION_NOTIFICATIONS and
     * WITH_NOTIFICATION, and none of the three is an alias of another.
     */
    const val SEND_PUSH_NOTIFICATION =
        "send_push_notification"
}

/*
 * Holds an event's fields as a plain Kotlin object that does not extend RealmObject, with nested
 * principals, recurrence, sharing and series data. Every property is mutable and starts as null or
 * false, except the three lateinit dates.
 */
package com.brareno.android.core.api.realm.models.v3

import java.util.Date

class EventNotRealm {
    var id: String? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so code that
     * builds an instance must set it first; start_date_time and end_date_time behave the same way.
     */
    lateinit var initial_start_date_time: Date
    var type: String? = null
    var originator_system: String? = null
    var originator_type: String? = null
    var originator_id: String? = null
    var venue_id: String? = null
    var venue_url: String? = null
    var location_name: String? = null
    var location: String? = null
    var location_url: String? = null
    var location_address: String? = null
    var location_place_id: String? = null
    var location_description: String? = null
    var location_lat: String? = null
    var location_lon: String? = null

    var subvenue_id: String? = null
    var description: String? = null
    /**
     * The boolean flags default to false, so a flag that was never set reads as false rather than
     * as absent.
     */
    var all_day_event: Boolean = false
    var status: String? = null
    var title: String? = null
    var with_notification: Boolean = false
    var updated_at: Date? = null
    var created_at: Date? = null
    lateinit var start_date_time: Date
    lateinit var end_date_time: Date
    var local_timezone: String? = null
    var read_only: Boolean = false
    var event_type: String? = null
    var tbd_time: Boolean = false
    var allow_rsvp: Boolean = false
    var sport_key: String? = null
    var principals: List<EventPrincipalNotRealm>? = null
    var recur_info: RecurInfo? = null
    var shared_event: SharedEvent? = null
    var eventSeries: EventSeries? = null
    var event_series_id: String? = null
}

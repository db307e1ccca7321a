/*
 * Holds two stateless helpers used when events are created or updated. One adds the team
 * notification flag to an outgoing JSON payload. The other keeps a local Realm record of an
 * event's latitude and longitude in step with the location entered, doing all its reads and writes
 * inside one executeRealmTransaction block.
 */
package com.brareno.android.app.team.events.crud

import com.brareno.android.core.api.realm.models.v3.EventWithLatLong
import com.brareno.android.utils.extensions.deleteAll
import com.brareno.android.utils.extensions.executeRealmTransaction
import org.json.JSONException
import org.json.JSONObject
import org.threeten.bp.format.DateTimeFormatter

class CommonCrudRepository {

    companion object {
        /**
         * The ZZ pattern writes the offset with no colon, for example +0100.
         */
        val DATE_TIME_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZZ")

        @Throws(JSONException::class)
        fun addCSInvitesAndRemindersToJSON(json: JSONObject, sendTeamNotif: Boolean) {
            // JSONObject.put replaces any value already stored under with_notification.
            json.put("with_notification", sendTeamNotif)
        }

        /**
         * Stores the coordinates of an event, or removes the cached entry when either coordinate is empty.
         */
        fun cacheCoordinates(eventId: String, lat: String, long: String) {
            executeRealmTransaction { realm ->
                val shouldUpdateEventWithLatLong = lat.isNotEmpty() && long.isNotEmpty()
                if (shouldUpdateEventWithLatLong) {
                    // The lookup is by event id. When no row matches, a new unmanaged object is
                    // made, and it is filled in and saved below.
                    val eventWithLatLong = realm.where(EventWithLatLong::class.java)
                            .equalTo("id", eventId)
                            .findFirst() ?: EventWithLatLong()

                    // Only the newly made object lacks an id, so a stored row keeps its id.
                    if (eventWithLatLong.id == null) {
                        eventWithLatLong.id = eventId
                    }

                    val eventWithLatLongCopy = eventWithLatLong
                    eventWithLatLongCopy.locationLat = lat
                    eventWithLatLongCopy.locationLong = long
                    // This write is what stores the new object or the changed coordinates.
                    realm.copyToRealmOrUpdate(eventWithLatLongCopy)
                } else {
                    EventWithLatLong().deleteAll(realm) { it.equalTo("id", eventId) }
                }
            }
        }
    }
}

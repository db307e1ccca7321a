/*
 * Shared base for v3 calendar endpoints that return Event models. It holds a formatted date_time
 * string and a past flag. Assigning dateTime or calling setDateTime fills date_time using the base
 * class formatter.
 */
package com.brareno.android.core.api.rx.config.v3

import com.brareno.android.core.api.realm.models.v3.Event
import com.brareno.android.core.api.rx.config.EndPointConfig
import com.brareno.android.core.api.rx.config.EndPointConfigV3
import org.threeten.bp.ZonedDateTime

abstract class BaseCalendarEndpointConfig : EndPointConfigV3<Event>(Event::class.java) {

    /**
     * Updates only date_time; the dateTime property keeps its old value.
     */
    fun setDateTime(date: ZonedDateTime) {
        date_time = EndPointConfig.DATE_TIME_FORMATTER.format(date)
    }

    /** Property form of setDateTime for the Kotlin callers that assign `dateTime`. */
    var dateTime: ZonedDateTime? = null
        /**
         * JvmName avoids a JVM signature clash with setDateTime(ZonedDateTime); assigning null
         * leaves date_time unchanged.
         */
        @JvmName("assignDateTime") set(value) { field = value; value?.let { setDateTime(it) } }

    @JvmField
    var date_time: String? = null
    @JvmField
    var past: Boolean? = null
}

/*
 * Gson adapter that reads a JSON array into a RealmList of attendees. Each element is deserialized
 * through the context and has setId called on it before it is added, so every item comes back with
 * its id set. Input that is not an array throws from asJsonArray.
 */
package com.brareno.android.core.api.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.brareno.android.core.api.realm.models.v3.EventAttendee
import io.realm.RealmList
import java.lang.reflect.Type

class EventAttendeeDeserializer : JsonDeserializer<RealmList<EventAttendee>> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): RealmList<EventAttendee> {
        val eventAttendeeList = RealmList<EventAttendee>()
        val array = json.asJsonArray
        for (eventAttendeeJson in array) {
            val curAttendee = context.deserialize<EventAttendee>(eventAttendeeJson, EventAttendee::class.java)
            curAttendee.setId()
            eventAttendeeList.add(curAttendee)
        }
        return eventAttendeeList
    }
}

/*
 * Gson adapter that converts a flat JSON object to and from a RealmHashMap, turning each member
 * into one key/value string item and back.
 */
package com.brareno.android.core.api.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.brareno.android.core.api.realm.models.RealmHashMap
import com.brareno.android.core.api.realm.models.RealmHashMapItem
import java.lang.reflect.Type

class RealmHashMapDeserializer : JsonDeserializer<RealmHashMap>, JsonSerializer<RealmHashMap> {

    override fun deserialize(json: JsonElement,
                             typeOfT: Type,
                             context: JsonDeserializationContext): RealmHashMap =
        RealmHashMap().apply {
            for ((key, value) in json.asJsonObject.entrySet()) {
                // Members whose value is JSON null are skipped. Other values go through asString,
                // which throws for nested objects. For example, {"a":1,"b":null} yields a single
                // item, a="1".
                if (!value.isJsonNull) {
                    addItem(RealmHashMapItem(key, value.asString))
                }
            }
        }

    override fun serialize(src: RealmHashMap?,
                           typeOfSrc: Type?,
                           context: JsonSerializationContext?): JsonElement =
        JsonObject().apply {
            // A null source serializes to an empty object {}. Values are written as strings, so a
            // number read as "1" comes back as the string "1".
            src?.let { realmModel ->
                for (item in realmModel.items) {
                    addProperty(item.mKey, item.mValue)
                }
            }
        }
}

/*
 * Converts in both directions between a JSON array of key/value pair objects and a RealmDictionary
 * of strings. The two methods apply mirror-image key substitutions, so a key read in and written
 * back comes out as the same text.
 */
package com.brareno.android.core.api.deserializers

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import io.realm.RealmDictionary
import java.lang.reflect.Type

class RealmKeyValueMapDeserializer : JsonDeserializer<RealmDictionary<String>>, JsonSerializer<RealmDictionary<String>> {

    // Format of JSON is an array of {key: "<the key>", value: "<the value>"}; in the dictionary, . and $ in keys
    // are replaced with look-alike unicode characters
    override fun deserialize(json: JsonElement,
                             typeOfT: Type,
                             context: JsonDeserializationContext): RealmDictionary<String> =
        RealmDictionary<String>().apply {
            json.asJsonArray.forEach {
                val keyValueObject = it.asJsonObject

                // Only an explicit JSON null value causes the pair to be dropped. Any other value
                // is stored through asString.
                if (keyValueObject["value"] !is JsonNull) {
                    // For example, the key "a.b$c" is stored with a one-dot leader in place of the
                    // dot and a fullwidth dollar sign in place of "$".
                    val key = keyValueObject["key"].asString
                            .replace(".", "\u2024")
                            .replace("\$", "\uff04")
                    // If the same key appears twice, the later pair replaces the earlier one in
                    // the dictionary.
                    put(key, keyValueObject["value"].asString)
                }
            }
        }

    override fun serialize(src: RealmDictionary<String>?,
                           typeOfSrc: Type?,
                           context: JsonSerializationContext?): JsonElement =
        JsonArray().apply {
            // map is used only for its side effect of adding each pair to the array, and its
            // result is discarded. A null source gives an empty array [].
            src?.map { (key, value) ->
                val keyValueObject = JsonObject()
                keyValueObject.addProperty("key", key.replace("\u2024", ".").replace("\uff04", "\$"))
                keyValueObject.addProperty("value", value)
                add(keyValueObject)
            }
        }
}

/*
 * Gson adapter that builds a FeedPostField from an object with a "key" string and a "values"
 * array. Primitive items set valueString, object items become a RealmHashMap in valueHash, and
 * nulls are skipped. Any parse error is logged rather than thrown, and the partly filled field is
 * still returned.
 */
package com.brareno.android.core.api.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.brareno.android.core.api.realm.models.RealmHashMap
import com.brareno.android.core.api.realm.models.RealmHashMapItem
import com.brareno.android.core.api.realm.models.v2.FeedPostField
import com.brareno.android.utils.logging.SNLog
import java.lang.reflect.Type

class FeedPostFieldDeserializer : JsonDeserializer<FeedPostField> {
    @Throws(JsonParseException::class)
    override fun deserialize(element: JsonElement, type: Type, context: JsonDeserializationContext): FeedPostField =
        FeedPostField().apply {
            try {
                with (element.asJsonObject) {
                    key = get("key").asString
                    // Several items of the same kind overwrite each other, so the last one wins:
                    // ["a","b"] leaves valueString as "b". Nested arrays match no branch and are
                    // ignored.
                    for (item in getAsJsonArray("values")) {
                        when {
                            item == null || item.isJsonNull -> { }
                            item.isJsonPrimitive -> valueString = item.asString
                            item.isJsonObject -> valueHash = processJsonObject(item)
                        }
                    }
                }
            } catch (e: Exception) {
                SNLog.e(this@FeedPostFieldDeserializer, "Caught exception parsing feed post", e)
            }
        }

    /**
     * Keeps only primitive entries, as strings, and drops nested objects, arrays and nulls. For
     * example, {"x":1,"y":{}} gives one item, x="1".
     */
    private fun processJsonObject(value: JsonElement): RealmHashMap {
        val valueHash = RealmHashMap()
        value.asJsonObject.entrySet()
            .forEach { (key, entryValue) ->
                if (entryValue.isJsonPrimitive) {
                    valueHash.addItem(RealmHashMapItem(key, entryValue.asString))
                }
            }
        return valueHash
    }
}

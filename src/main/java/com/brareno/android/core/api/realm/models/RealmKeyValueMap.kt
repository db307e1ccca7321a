/*
 * Keeps string key-value pairs as a Realm list of RealmHashMapItem and answers lookups through a
 * HashMap cache built on first use. addItem either overwrites the value of an item with the same
 * key or appends the new item, then updates the cache only if it already exists.
 */
package com.brareno.android.core.api.realm.models

import io.realm.RealmList
import io.realm.RealmObject

open class RealmKeyValueMap : RealmObject() {
    var items: RealmList<RealmHashMapItem> = RealmList()
    /**
     * Null until the first getValue call.
     */
    private var map: HashMap<String, String>? = null

    fun getValue(key: String): String? {
        // If the list holds duplicate keys, the cache keeps the value of the last such item.
        val map = this.map ?: HashMap<String, String>().apply {
            for (item in items){
                put(item.mKey, item.mValue)
            }
        }.also { this.map = it }
        return map[key]
    }

    fun addItem(item: RealmHashMapItem) {
        // A linear scan, so each add costs time in proportion to the list size.
        val existing = items.find { it.mKey == item.mKey }
        if (existing != null) existing.mValue = item.mValue else items.add(item)

        addToMap(item)
    }
    
    fun size(): Int {
        return items.size
    }
    
    private fun addToMap(item: RealmHashMapItem) {
        // A missing cache is built from all items on the next lookup
        if (map != null) {
            map!![item.mKey] = item.mValue
        }
    }
}

/*
 * Realm record with a string id and one text field. List code identifies it by id, while equals
 * and hashCode use both fields.
 */
package com.brareno.android.core.api.realm.models.local

import com.brareno.android.core.list.ListItem

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class TestObject : RealmObject(), ListItem {
        @PrimaryKey var id: String = ""
        var someOtherText: String = ""

    override val listItemId: String get() {
        return id
    }

    override fun toString(): String {
        return "{ id:$id, someOtherText:$someOtherText }"
    }

    override fun equals(other: Any?): Boolean {
        // Comparing javaClass first makes null and every other class unequal before the cast
        // below.
        if (this.javaClass != other?.javaClass) return false

        other as TestObject
        if(id != other.id) return false
        if(someOtherText != other.someOtherText) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines both fields with the usual multiplier 31, matching the fields that equals
        // checks, so equal objects hash alike.
        var result = id.hashCode()
        result = 31 * result + someOtherText.hashCode()
        return result
    }
}

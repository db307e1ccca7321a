/*
 * Wraps a TestObject list; hashCode comes from the list and equals is delegated to compareToList
 * on both lists.
 */
package com.brareno.android.core.api.realm.models.local

import com.brareno.android.core.list.compareToList

data class TestObjects(val list: List<TestObject>) {

    override fun hashCode(): Int {
        return list.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if(other !is TestObjects) return false

        return list.compareToList(other.list)
    }
}

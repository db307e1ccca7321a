/*
 * Realm recipient keyed by integer id; as a comparator, two recipients count as the same when
 * their ids match, whatever their names.
 */
package com.brareno.android.core.api.realm.models.v2

import com.brareno.android.core.api.realm.models.ModelComparator
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Recipient : RealmObject(), ModelComparator<RealmObject> {
    @PrimaryKey var id : Int = 0
    var name : String? = null

    /**
     * Any argument that is not a Recipient or null fails the cast.
     */
    override fun areModelsSame(obj: RealmObject?): Boolean = areModelsSame(obj as Recipient?)

    open fun areModelsSame(model: Recipient?): Boolean {
        return model != null && (model.id == id)
    }
}

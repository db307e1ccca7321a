/*
 * Realm-persisted record keyed by id that groups Comment objects in a nullable list, alongside
 * enabled and login_required flags.
 */
package com.brareno.android.core.api.realm.models.v1

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class CommentElement : RealmObject() {

    @PrimaryKey var id: Int = 0
    var comments: RealmList<Comment>? = null
    var enabled: Boolean = false
    var login_required: Boolean = false
    var realmUpdatedAt: Date? = null
}

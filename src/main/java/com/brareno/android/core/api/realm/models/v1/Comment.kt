/*
 * Realm-persisted comment record keyed by id, holding text, commenter name and an approval flag,
 * plus integer references to a comment element and a persona.
 */
package com.brareno.android.core.api.realm.models.v1

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class Comment : RealmObject() {

    var approved: Boolean = false
    var comment_text: String? = null
    var commenters_name: String? = null
    var created_at: Date? = null
    @PrimaryKey var id: Int = 0
    var comment_element_id: Int = 0
    var persona_id: Int = 0
    var realmUpdatedAt: Date? = null
}

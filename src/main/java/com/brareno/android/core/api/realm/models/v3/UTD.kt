package com.brareno.android.core.api.realm.models.v3

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * The UTD record of a user in an organization (GET v3/utd). It is stored under the organization's
 * id, which the stores write into id before saving.
 */
open class UTD : RealmObject() {
    @PrimaryKey
    var id: Int = 0
    var realmUpdatedAt: Date? = null
}

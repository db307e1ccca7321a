package com.brareno.android.core.api.realm.models.v2

import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey

import java.util.Date

open class UserContainer : RealmObject() {
    @PrimaryKey
    var id = 0

    var user: User? = null

    // Setting this also syncs the primary key with the user's id
    @Ignore
    var realmId: Int = 0
        set(value) {
            // Takes the id from user, not from value, so user must be set first; with no user the
            // key becomes 0.
            id = user?.id ?: 0
            field = value
        }

    var realmUpdatedAt: Date? = null
}

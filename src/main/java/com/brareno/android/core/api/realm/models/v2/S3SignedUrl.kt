/*
 * Realm object holding one signed URL and its timestamp, with no primary key.
 */
package com.brareno.android.core.api.realm.models.v2

import io.realm.RealmObject

import java.util.Date

open class S3SignedUrl : RealmObject() {

    var signed_url: String? = null
    var realmUpdatedAt: Date? = null
}

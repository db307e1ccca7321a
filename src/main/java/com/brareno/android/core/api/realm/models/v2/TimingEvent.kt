package com.brareno.android.core.api.realm.models.v2

import io.realm.RealmObject

/**
 * Has no primary key, so repeated events with the same tag are all kept.
 */
open class TimingEvent : RealmObject() {
    // tag is not the unique key. There may be multiple events with the same tag.
    var tag: String? = null

    var app_id: String? = null
    var app_version: String? = null
    var os_version: String? = null

    var dt = 0L
}

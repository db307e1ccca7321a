/*
 * Realm-stored comment keyed by id; FeedActivityModel fills feedItemId when that item's realmId is
 * set.
 */
package com.brareno.android.core.api.realm.models.v2

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

open class FeedComment : RealmObject() {
    @PrimaryKey var id: Int = 0
    var realmUpdatedAt: Date? = null
    var comment_time: Date? = null
    var text: String? = null
    var actor_enriched: FeedPoster? = null
    var feedItemId: Int = 0
}

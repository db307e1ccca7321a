/*
 * Realm-stored feed item keyed by id, with timing, like and comment counts, actor, referenced
 * object, post fields and recent comments.
 */
package com.brareno.android.core.api.realm.models.v2

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey

import java.util.Date

open class FeedActivityModel : RealmObject() {
    @PrimaryKey var id: Int = 0
    var realmUpdatedAt: Date? = null
    var activity_time: Date? = null
    var likes_count: Int = 0
    var liked_by_me: Boolean = false
    var comments_count: Int = 0
    var actor_enriched: FeedPoster? = null
    var ref_object_enriched: FeedRefObject? = null
    var actor_id: Int = 0
    var post_fields: RealmList<FeedPostField>? = null
    var last_comments: RealmList<FeedComment>? = null
    var ref_object_type: String? = null
    var user_generated_blurb: String? = null
    var uuid: String? = null

    /**
     * The hash is the primary key itself, so items that share an id hash alike.
     */
    override fun hashCode(): Int {
        return id
    }

    // Not persisted; setting it links the latest comments to this feed item's id.
    @Ignore
    var realmId = 0
        set(value) {
            field = value
            // Only comments already in last_comments get stamped, so assign that list before
            // setting realmId; a null list changes nothing.
            last_comments?.forEach {
                it.feedItemId = id
            }
        }
}

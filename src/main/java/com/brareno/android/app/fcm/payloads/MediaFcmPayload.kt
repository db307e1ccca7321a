/*
 * Parses gallery, comment, url, resource, creator and approval fields from a team media push,
 * exposes the approval flag through ApprovablePayload, and adds the gallery id to the launch
 * intent.
 */
package com.brareno.android.app.fcm.payloads

import android.content.Intent
import android.os.Bundle
import com.brareno.android.app.fcm.ApprovablePayload
import com.brareno.android.app.fcm.TeamFcmPayload

open class MediaFcmPayload : TeamFcmPayload(), ApprovablePayload {
    var galleryId: Int = 0
    var galleryName: String? = null
    var commentElementId: Int = 0
    var url: String? = null
    var mediaResourceId = 0
    override var isApproved = false
    var creatorId: Int = 0

    override fun parse(data: Bundle) {
        super.parse(data)
        // Each id field becomes -1, not its 0 default, when its key is missing or does not hold an
        // integer.
        galleryId = data.getIdForKey("gallery_id")
        galleryName = data.getString("gallery_name")
        commentElementId = data.getIdForKey("comment_element_id")
        url = data.getString("url")
        mediaResourceId = data.getIdForKey("resource_id")
        isApproved = data.getBooleanForKey("is_approved")
        creatorId = data.getIdForKey("creator_id")
    }

    override fun populateIntentExtras(startIntent: Intent) {
        super.populateIntentExtras(startIntent)
        startIntent.putExtra("gallery_id", galleryId.toString())
    }
}

/*
 * Stores a user's push notification choices for one team as a Firestore object. allOff and turnAll
 * treat geNotifications, geReminders and media as one group, and leave a null reminders or media
 * flag null. equals and hashCode are written out over all eleven properties, including id and the
 * server-set timestamp.
 */
package com.brareno.android.core.api.firestore

import com.google.firebase.firestore.ServerTimestamp
import com.brareno.android.core.utils.extensions.FirestoreObject
import java.util.Date

data class TeamPushSubscriptions(
    @get:JvmName("getAdmin") var admin: Boolean = false,
    @get:JvmName("getChat") var chat: Boolean = true,
    @get:JvmName("getGeNotifications") var geNotifications: Boolean = true,
    @get:JvmName("getGeReminders") var geReminders: Boolean? = null,
    @get:JvmName("getMedia") var media: Boolean? = null,
    @get:JvmName("getMember") var member: Boolean = false,
    @JvmField var isNgin: Boolean = false,
    var nginId: String? = null,
    var teamInstance: String? = null,
    @ServerTimestamp
    var timestamp: Date? = null,
    override var id: String = ""
) : FirestoreObject {

    /**
     * True only when geNotifications is false and reminders and media are each false or null;
     * admin, chat and member are ignored.
     */
    val allOff: Boolean
        get() = !geNotifications && geReminders != true && media != true

    /**
     * Switches only the flags that are set, so with media null, turnAll(true) sets geNotifications
     * and geReminders and leaves media null.
     */
    fun turnAll(isOn: Boolean) {
        geNotifications = isOn
        geReminders?.let { geReminders = isOn }
        media?.let { media = isOn }
    }

    /**
     * Includes timestamp, so two copies that differ only in server-set time are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TeamPushSubscriptions) return false

        if (admin != other.admin) return false
        if (chat != other.chat) return false
        if (geNotifications != other.geNotifications) return false
        if (geReminders != other.geReminders) return false
        if (media != other.media) return false
        if (member != other.member) return false
        if (isNgin != other.isNgin) return false
        if (nginId != other.nginId) return false
        if (teamInstance != other.teamInstance) return false
        if (timestamp != other.timestamp) return false
        if (id != other.id) return false

        return true
    }

    // Booleans hash as 1 or 0
    override fun hashCode(): Int {
        var result = if (admin) 1 else 0
        result = 31 * result + (if (chat) 1 else 0)
        result = 31 * result + (if (geNotifications) 1 else 0)
        // The null-safe hashCode gives 0 for null, while a non-null Boolean hashes as 1231 or
        // 1237, not as the 1 or 0 used for the other flags.
        result = 31 * result + geReminders.hashCode()
        result = 31 * result + media.hashCode()
        result = 31 * result + (if (member) 1 else 0)
        result = 31 * result + (if (isNgin) 1 else 0)
        result = 31 * result + nginId.hashCode()
        result = 31 * result + teamInstance.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}

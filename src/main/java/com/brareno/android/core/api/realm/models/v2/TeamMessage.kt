/*
 * Realm record for one team message, keyed by id, holding the sender, body, recipients and the
 * mail folder it sits in. Helper methods compare messages by id alone, copy the sender persona ids
 * into a plain list, and test the folder name against the companion constants.
 */
package com.brareno.android.core.api.realm.models.v2

import com.brareno.android.core.api.realm.models.ModelComparator

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

open class TeamMessage : RealmObject(), ModelComparator<RealmObject> {

    @PrimaryKey var id: Int = 0

    var realmId: Int = 0
    var team_id: Int = 0
    var from_user: String? = null
    var from_user_id: Int = 0
    var from_persona_ids: RealmList<Int>? = null
    var body: String? = null
    var subject: String? = null
    var mode: String? = null
    var sent_on: Date? = null
    var read: Boolean = false
    var mail_folder_name: String? = null
    var recipients: RealmList<Recipient>? = null
    var realmUpdatedAt: Date? = null

    override fun areModelsSame(other : RealmObject?): Boolean {
        return areModelsSame(other as TeamMessage)
    }

    fun areModelsSame(model: TeamMessage?): Boolean {
        return model != null && model.id == id
    }

    fun getSenderPersonaIds(): ArrayList<Int> {
        // Builds a new ArrayList each call. A null from_persona_ids gives an empty list.
        return ArrayList<Int>(from_persona_ids?.map { it }?.toList().orEmpty())
    }

    fun getRecipientsCount(): Int {
        return recipients?.size ?: 0
    }

    fun getFirstRecipientName(): String? {
        return recipients?.firstOrNull()?.name
    }

    fun isSentMessage(): Boolean {
        // Folder matching is exact and case-sensitive, so a folder named "sent" does not count as
        // sent.
        return SENT == mail_folder_name
    }

    fun isTrashedMessage(): Boolean {
        return TRASH == mail_folder_name
    }

    companion object {
        const val TRASH = "Trash"
        const val SENT = "Sent"
        const val INBOX = "Inbox"
        const val MODE_PLAIN_TEXT = "plaintext"
        const val RECIPIENT_ALL = "all"
    }
}

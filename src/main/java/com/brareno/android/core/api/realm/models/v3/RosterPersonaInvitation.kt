/*
 * Holds a roster member's invitation as a Realm object and exposes its raw status string as a
 * TeamInviteStatus through statusEnum.
 */
package com.brareno.android.core.api.realm.models.v3

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

import java.util.Date
import java.util.NoSuchElementException

open class RosterPersonaInvitation : RealmObject() {

    @SerializedName("status")
    var status: String

    @SerializedName("email_address")
    var emailAddress: String? = null

    @SerializedName("last_sent_at")
    var lastSentAt: Date? = null

    init {
        this.status = ""
    }

    /**
     * Non-null lookup: a status that matches no code, including the empty default, throws
     * NoSuchElementException.
     */
    var statusEnum: TeamInviteStatus
        get() = TeamInviteStatus.values().firstOrNull { it.code == status }
            ?: throw NoSuchElementException("Array contains no element matching the predicate.")
        set(statusEnum: TeamInviteStatus) {
            status = statusEnum.code
        }
}

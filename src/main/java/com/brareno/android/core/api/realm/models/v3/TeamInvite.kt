package com.brareno.android.core.api.realm.models.v3

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class TeamInvite : RealmObject() {

    @SerializedName("status")
    var status: String?

    @SerializedName("org_id")
    var orgId: Int = 0

    @PrimaryKey var id: String

    @SerializedName("email_address")
    var emailAddress: String?

    @SerializedName("created_by_user_id")
    var createdByUserId: Int = 0

    @SerializedName("roster_persona_id")
    var rosterPersonaId: String? = null

    @SerializedName("read_only")
    var readOnly: Boolean = false

    @SerializedName("last_sent_at")
    var lastSentAt: Date

    @SerializedName("discarded_at")
    var discardedAt: Date? = null

    @SerializedName("updated_at")
    var updatedAt: Date

    @SerializedName("created_at")
    var createdAt: Date

    var realmUpdatedAt: Date? = null

    /**
     * The non-null fields get values here so a fresh invite is never half-built. Keys missing from
     * the JSON keep these defaults, so any of these absent dates reads as the moment the object was
     * created. discardedAt stays null for an invite that was never discarded.
     */
    init {
        status = ""
        id = ""
        emailAddress = ""
        createdAt = Date()
        updatedAt = Date()
        lastSentAt = Date()
    }
}

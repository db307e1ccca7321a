/*
 * Realm-stored record of a roster persona, keyed by id, whose owner name, emails, phone numbers,
 * images and guardian lists are filled from JSON through Gson's @SerializedName key mappings. The
 * lists are nullable RealmLists, so callers must check for null before iterating.
 * ownerCroppedIconUrl derives one image URL from ownerProfileImages on each read instead of
 * storing it.
 */
package com.brareno.android.core.api.realm.models.v2

import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

open class RosteringPersona : RealmObject() {

    @SerializedName("show_contact_information")
    var showContactInformation: Boolean = false

    @SerializedName("owner_persona_id")
    var ownerPersonaId: Int = 0

    @SerializedName("owner_first_name")
    var ownerFirstName: String? = null

    @SerializedName("owner_last_name")
    var ownerLastName: String? = null

    @SerializedName("owner_full_name")
    var ownerFullName: String? = null

    @SerializedName("owner_primary_email")
    var ownerPrimaryEmail: String? = null

    @SerializedName("owner_secondary_emails")
    var ownerSecondaryEmails: RealmList<EmailAddress>? = null

    @SerializedName("owner_phone_numbers")
    var ownerPhoneNumbers: RealmList<PhoneNumber>? = null

    @SerializedName("owner_profile_images")
    var ownerProfileImages: RealmList<ProfileImage>? = null

    @SerializedName("guardians")
    var guardians: RealmList<RosterGuardian>? = null

    @SerializedName("pending_guardians")
    var pendingGuardians: RealmList<RosterGuardian>? = null

    @PrimaryKey var id: Int = 0

    var realmUpdatedAt: Date? = null

    /**
     * Walks ownerProfileImages in order and returns the url of the first entry whose
     * isCroppedIcon() is true; a null list, an empty list or no match yields null.
     */
    val ownerCroppedIconUrl: String?
        get() {
            ownerProfileImages?.forEach {
                if (it.isCroppedIcon()) {
                    return it.url
                }
            }
            return null
        }

    override fun toString(): String {
        return "RosteringPersona{id:$id, owner_full_name:$ownerFullName, owner_primary_email:$ownerPrimaryEmail}"
    }
}

/*
 * Realm record for a roster guardian read from JSON, where the SerializedName annotations map
 * snake_case keys to camelCase fields. It is keyed by personaListenerId rather than userId.
 * getCroppedIconUrl searches its profile images through ProfileImage.isCroppedIcon.
 */
package com.brareno.android.core.api.realm.models.v2

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RosterGuardian : RealmObject() {
    @SerializedName("user_id") var userId: Int = 0
    @PrimaryKey @SerializedName("persona_listener_id") var personaListenerId: Int = 0
    @SerializedName("first_name") var firstName: String? = null
    @SerializedName("last_name") var lastName: String? = null
    @SerializedName("full_name") var fullName: String? = null
    @SerializedName("phone_numbers") var phoneNumbers: RealmList<PhoneNumber>? = null
    @SerializedName("primary_email") var primaryEmail: String? = null
    @SerializedName("profile_images") var profileImages: RealmList<ProfileImage>? = null
    @SerializedName("show_contact_information") var showContactInformation: Boolean = false

    /**
     * Returns the url of the first cropped icon in list order; null when the list is null or empty
     * or holds no cropped icon.
     */
    fun getCroppedIconUrl(): String? {
        for (image in this.profileImages ?: emptyList<ProfileImage>()) {
            if (image.isCroppedIcon()) {
                return image.url
            }
        }
        return null
    }
}

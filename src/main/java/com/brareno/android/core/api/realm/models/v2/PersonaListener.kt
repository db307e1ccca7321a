/*
 * Realm record of a listener on a persona, keyed by id, with linked profile images, user and email
 * records. The computed properties read the stored fields on each access and have no backing field
 * of their own. They compare status and listener_type to the companion constants and pick a
 * cropped profile image URL.
 */
package com.brareno.android.core.api.realm.models.v2

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class PersonaListener : RealmObject() {
    @PrimaryKey var id: Int = 0
    var persona_id: Int = 0
    var user_id: Int = 0
    var status: String? = null
    var listener_type: String? = null
    var profile_images: RealmList<ProfileImage>? = null
    var user: UserInfo? = null
    var email_address: EmailAddress? = null
    var realmUpdatedAt: Date? = null

    /**
     * A null status compares unequal, so this is false.
     */
    val isPending: Boolean
        get() = STATUS_PENDING == status

    val isGuardian: Boolean
        get() = TYPE_GUARDIAN == listener_type

    /**
     * Returns the url of the first image in list order whose image_type is "crop". Gives null when
     * the list is null, empty or has no such image, and may also give null when that image's url
     * is null.
     */
    val squareProfileImage: String?
        get() {
            profile_images?.let { images ->
                for (image in images) {
                    if (image.image_type == "crop") {
                        return image.url
                    }
                }
            }
            return null
        }

    companion object {

        const val STATUS_PENDING = "pending"
        const val TYPE_GUARDIAN = "guardian"
    }

}

/*
 * Realm-stored user keyed by an integer id, with helper lookups over its email addresses and role
 * assignments. The email checks ignore case and give false or null when the list is null. The
 * companion treats the first stored User as the signed-in user and derives the id and uuid from
 * it.
 */
package com.brareno.android.core.api.realm.models.v2

import com.brareno.android.utils.extensions.findFirst
import com.brareno.android.utils.extensions.isEmailSeEmployee

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

open class User : RealmObject() {
    @PrimaryKey
    var id = 0

    var uuid: String? = null
    var user_name: String? = null
    var first_name: String? = null
    var last_name: String? = null

    var email_addresses: RealmList<EmailAddress>? = null

    var role_assignments: RealmList<RoleAssignment>? = null

    var realmUpdatedAt: Date? = null

    //<editor-fold desc="Helpers">

    fun getOrganizationIds(): Set<Int>? {
        // Null when role_assignments is null. Entries with a null org_id are dropped, and repeated
        // ids collapse into one.
        return role_assignments?.mapNotNull { it.org_id }?.toSet()
    }

    /**
     * Only non-primary entries count as a match; a null or empty list gives false.
     */
    fun isSecondaryEmail(email: String): Boolean {

        email_addresses?.forEach { emailAddress ->
            if (!emailAddress.is_primary && email.equals(emailAddress.address, true)) {
                return true
            }
        }

        return false
    }

    fun isPrimaryEmail(email: String): Boolean {
        email_addresses?.forEach { emailAddress ->
            if (emailAddress.is_primary && email.equals(emailAddress.address, true)) {
                return true
            }
        }
        return false
    }

    /**
     * Returns the address of the first primary entry, which may itself be null.
     */
    fun primaryEmail(): String? {
        email_addresses?.forEach { emailAddress ->
            if (emailAddress.is_primary) {
                return emailAddress.address
            }
        }

        return null
    }

    /**
     * Returns the first entry whose address matches ignoring case, whether primary or not.
     */
    fun getEmailAddress(email: String): EmailAddress? {
        email_addresses?.forEach {
            if (email.equals(it.address, true)) {
                return it
            }
        }

        return null
    }

    @Suppress("RemoveCurlyBracesFromTemplate")
    fun isSportEngineEmployee(): Boolean {
        // True if any address passes isEmailSeEmployee. Null addresses and a null list count as
        // false.
        return email_addresses?.asSequence()
            ?.any { it.address?.isEmailSeEmployee() ?: false }
                ?: false
    }

    fun getFullName(): String {
        // Null names print literally, so first_name "A" with a null last_name gives "A null".
        return "${first_name} ${last_name}"
    }

    companion object {
        /**
         * Each read queries again through findFirst with an empty block, and userId and userUuId
         * both go through this getter.
         */
        @JvmStatic
        val signedInUser: User?
            get() = User().findFirst { }

        /**
         * Gives 0 when no user is found.
         */
        @JvmStatic
        val userId: Int
            get() = signedInUser?.id ?: 0

        @JvmStatic
        val userUuId: String?
            get() = signedInUser?.uuid
    }

    //</editor-fold>
}

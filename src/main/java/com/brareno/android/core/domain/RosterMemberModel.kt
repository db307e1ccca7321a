/*
 * Holds one roster member's identity, invite and persona fields as mutable properties, and works
 * out display and role values from them on every read instead of storing them. The free-form type
 * string is mapped to an integer code, and the player and staff checks read that code, so a null
 * or unknown type counts as a player. Ordering looks only at the full name. Equality and hashing
 * compare a fixed set of fields that leaves out metadataAttrs, rosteringPersona, isAdmin and
 * primaryKey.
 */
package com.brareno.android.core.domain

import com.brareno.android.core.api.realm.models.RealmHashMap
import com.brareno.android.core.api.realm.models.v1.Thumbnails
import com.brareno.android.core.api.realm.models.v2.RosteringPersona
import com.brareno.android.core.api.realm.utils.PersonUtils
import io.realm.RealmList
import java.util.Locale

class RosterMemberModel(
    var id: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var jerseyNumber: String? = null,
    var positions: MutableList<String>? = null,

    var personaId: Int = 0,
    var status: String? = null,
    var effectiveStatus: String? = null,
    var type: String? = null,
    var orgId: Int = 0,

    var rosterId: String? = null,
    var seasonId: Int = 0,
    var inviteStatus: String? = null,
    var inviteEmail: String? = null,
    var inviteId: Int = 0,
    var title: String? = null,
    var teamId: Int = 0,
    var teamInstanceId: Int = 0,
    var metadataAttrs: RealmHashMap? = null,

    var thumbnails: Thumbnails? = null,
    var rosteringPersona: RosteringPersona? = null,
    var tempThumbnail: String? = null,
    var originatorId: String? = null,
    var isAdmin: Boolean = false,
    var primaryKey: String? = null
) : Comparable<RosterMemberModel> {

    /**
     * A null or unrecognised type falls through to TYPE_PLAYER, so type "parent" gives code 0 and
     * isPlayer reports true.
     */
    val typeCode: Int get() {
        when (type) {
            TYPE_PLAYER_VALUE -> return TYPE_PLAYER
            TYPE_COACH_VALUE -> return TYPE_COACH
            TYPE_STAFF_VALUE -> return TYPE_STAFF
            else -> return TYPE_PLAYER
        }
    }

    /**
     * Gives an empty string rather than null when thumbnails is missing, so any null result can
     * only come from thumbnailUrl itself.
     */
    val profileImage: String? get() {
        return if (thumbnails == null) "" else thumbnails!!.thumbnailUrl
    }

    /**
     * Checks the raw status, not effectiveStatus.
     */
    val isActive: Boolean
        get() = status == "active"

    val isInvitePending: Boolean
        get() = INVITE_STATUS_PENDING == inviteStatus

    val isInviteAccepted: Boolean
        get() = INVITE_STATUS_ACCEPTED == inviteStatus

    /**
     * True for every inviteStatus except "uninvited", including null and unknown values, so it
     * accepts more than hasBeenInvited does.
     */
    val wasInvited: Boolean
        get() = INVITE_STATUS_UNINVITED != inviteStatus

    val isPlayer: Boolean
        get() = TYPE_PLAYER == typeCode

    val isStaff: Boolean
        get() = TYPE_STAFF == typeCode

    val fullName: String?
        get() = PersonUtils.getFullName(firstName, lastName)

    /**
     * For example, "7" gives "#7", while a null, empty or whitespace-only number gives an empty
     * string.
     */
    val jerseyNumberWithPound: String get() {
        return if (!jerseyNumber.isNullOrBlank()) "#$jerseyNumber" else ""
    }

    /**
     * With no rosteringPersona the left side is null, which never equals the Int personaId, so
     * this yields false.
     */
    val isRosteringPersonaSelf: Boolean
        get() = rosteringPersona?.ownerPersonaId == personaId

    val canInviteGuardian: Boolean
        // only players can be invited to be rostered by someone else
        get() = isPlayer && isInviteAccepted && !isRosteringPersonaSelf && rosteringPersona != null

    /**
     * Reads the same "Gender" key that toRosterPersona copies onto the nested persona.
     */
    val gender: String?
        get() = metadataAttrs?.getValue(GENDER)

    val dateOfBirth: String?
        get() = metadataAttrs?.getValue(DOB)

    /**
     * Takes the first character of the trimmed, upper-cased first and last names, using the device
     * locale. A missing or blank part is skipped, so "  ann " with a null last name gives "A", and
     * two missing names give an empty string.
     */
    val initials: String
        get() {
            var initials = ""
            if (!firstName.isNullOrEmpty()) {
                firstName?.trim()?.let {
                    if (it.isNotEmpty())
                        initials += it.uppercase(Locale.getDefault()).toCharArray()[0].toString()
                }
            }
            if (!lastName.isNullOrEmpty()) {
                lastName?.trim()?.let {
                    if (it.isNotEmpty())
                        initials += it.uppercase(Locale.getDefault()).toCharArray()[0]
                }
            }
            return initials
        }

    /**
     * Builds a new RealmList on every read, so changing the result leaves positions untouched.
     * Null positions give null, and an empty list gives an empty RealmList.
     */
    val positionsAsRealmList: RealmList<String>?
        get() {
            positions?.let {
                val positionList = RealmList<String>()
                for (position in it)
                    positionList.add(position)
                return positionList
            }
            return null
        }

    /**
     * Only "accepted" and "pending" count here, unlike wasInvited.
     */
    fun hasBeenInvited(): Boolean {
        return INVITE_STATUS_ACCEPTED == inviteStatus || INVITE_STATUS_PENDING == inviteStatus
    }

    /**
     * Sorts by full name alone, ignoring case, using the null rules of compareFullNames.
     */
    override fun compareTo(other: RosterMemberModel): Int {
        return compareFullNames(this.fullName, other.fullName)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires exactly the same runtime class, so an instance of a subclass is never equal to
        // this one.
        if (javaClass != other?.javaClass) return false

        other as RosterMemberModel

        if (id != other.id) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (jerseyNumber != other.jerseyNumber) return false
        if (positions != other.positions) return false
        if (personaId != other.personaId) return false
        if (status != other.status) return false
        if (effectiveStatus != other.effectiveStatus) return false
        if (type != other.type) return false
        if (orgId != other.orgId) return false
        if (rosterId != other.rosterId) return false
        if (seasonId != other.seasonId) return false
        if (inviteStatus != other.inviteStatus) return false
        if (inviteEmail != other.inviteEmail) return false
        if (inviteId != other.inviteId) return false
        if (title != other.title) return false
        if (teamId != other.teamId) return false
        if (teamInstanceId != other.teamInstanceId) return false
        if (thumbnails != other.thumbnails) return false
        if (tempThumbnail != other.tempThumbnail) return false
        if (originatorId != other.originatorId) return false

        return true
    }

    /**
     * Mixes in the same fields that equals compares, in the same order, multiplying by 31 at each
     * step and adding 0 for null fields, so equal members get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (jerseyNumber?.hashCode() ?: 0)
        result = 31 * result + (positions?.hashCode() ?: 0)
        result = 31 * result + personaId
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (effectiveStatus?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + orgId
        result = 31 * result + (rosterId?.hashCode() ?: 0)
        result = 31 * result + seasonId
        result = 31 * result + (inviteStatus?.hashCode() ?: 0)
        result = 31 * result + (inviteEmail?.hashCode() ?: 0)
        result = 31 * result + inviteId
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + teamId
        result = 31 * result + teamInstanceId
        result = 31 * result + (thumbnails?.hashCode() ?: 0)
        result = 31 * result + (tempThumbnail?.hashCode() ?: 0)
        result = 31 * result + (originatorId?.hashCode() ?: 0)
        return result
    }

    companion object {

        const val TYPE_PLAYER = 0
        const val TYPE_COACH = 1
        const val TYPE_STAFF = 2

        const val TYPE_PLAYER_VALUE = "player"
        const val TYPE_COACH_VALUE = "coach"
        const val TYPE_STAFF_VALUE = "staff"

        const val INVITE_STATUS_PENDING = "pending"
        const val INVITE_STATUS_UNINVITED = "uninvited"
        const val INVITE_STATUS_ACCEPTED = "accepted"

        const val DOB = "Date of Birth"
        const val GENDER = "Gender"

        /**
         * When both names are present the order ignores case. Two missing names compare as 0,
         * and a missing name sorts before a present one.
         */
        private fun compareFullNames(fullName: String?, rhsFullName: String?): Int {
            return if (fullName != null && rhsFullName != null) {
                fullName.compareTo(rhsFullName, ignoreCase = true)
            } else if (rhsFullName == null) {
                if (fullName == null) 0 else 1
            } else {
                -1
            }
        }

        /**
         * An exact, case-sensitive match, so "Player" returns false.
         */
        fun isTypePlayer(type: String): Boolean {
            return TYPE_PLAYER_VALUE == type
        }

        /**
         * Reverses typeCode for the three known codes. Any other code returns null rather than
         * falling back to player.
         */
        @Suppress("ReturnCount")
        fun getType(type: Int): String? {
            if (type == TYPE_PLAYER)
                return TYPE_PLAYER_VALUE
            if (type == TYPE_COACH)
                return TYPE_COACH_VALUE
            return if (type == TYPE_STAFF) TYPE_STAFF_VALUE else null
        }
    }
}

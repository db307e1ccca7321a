package com.brareno.android.core.api.realm.models.v2

import com.brareno.android.core.api.realm.models.ModelComparator
import com.brareno.android.core.api.realm.models.RealmHashMap
import com.brareno.android.core.api.realm.models.v1.Thumbnails
import com.brareno.android.core.api.realm.utils.PersonUtils

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

/**
 * Roster member model. Used for player + coach + staff.
 *
 *
 * Some members are missing a first or last name. This class handles such cases
 * so that the rest of the app does not need to know about them.
 */
open class RosterPlayer : RealmObject(), Comparable<RosterPlayer>, ModelComparator<RosterPlayer> {

    var json: String? = null

    @PrimaryKey
    var id: String? = null
    var roster_id: String? = null
    var season_id = 0
    var persona_id = 0
    var team_id = 0
    var team_instance_id = 0
    var org_id = 0
    var status: String? = null
    var invite_status: String? = null
    var effective_status: String? = null
    var first_name: String? = null
    var last_name: String? = null
    var metadata_attrs: RealmHashMap? = null
    var jersey_number: String? = null
    var positions: RealmList<String>? = null
    var type: String? = null
    var title: String? = null
    var thumbnails: Thumbnails? = null
    var tempThumbnail: String? = null
    var rostering_persona: RosteringPersona? = null
    var invite_email: String? = null
    var invite_id = 0
    var realmUpdatedAt: Date? = null

    /**
     * Returns the type code (player, coach or staff) for this member.
     *
     * @return type code, [TYPE_PLAYER] for unknown types
     */
    val typeCode: Int
        get() {
            // Null or unrecognized type strings fall back to TYPE_PLAYER, so isPlayer is true for
            // them.
            when (type) {
                TYPE_COACH_VALUE -> return TYPE_COACH
                TYPE_STAFF_VALUE -> return TYPE_STAFF
                else -> return TYPE_PLAYER
            }
        }

    /**
     * Returns the profile thumbnail for the given player model.
     *
     * @return profile image url
     */
    fun getProfileImage(): String {
        val thumbnails = this.thumbnails
        // Missing thumbnails yield an empty string.
        return if (thumbnails != null) {
            this.thumbnails!!.thumbnailUrl
        } else {
            ""
        }
    }

    val isActive: Boolean
        get() = "active" == status

    val isInvitePending: Boolean
        get() = "pending" == invite_status

    val isInviteAccepted: Boolean
        get() = "accepted" == invite_status

    val isPlayer: Boolean
        get() = TYPE_PLAYER == typeCode

    /**
     * Returns the full name for the given player model.
     *
     * @return full name for player
     */
    val fullName: String?
        get() = PersonUtils.getFullName(first_name, last_name)

    /**
     * Returns the name for the given player model.
     *
     * @param fan is the user viewing as a fan?
     * @return name with jersey number
     */
    @JvmOverloads
    fun getNameWithJerseyNumber(fan: Boolean, myTeam: Boolean = true): String {
        var name = ""

        if (!jersey_number.isNullOrBlank()) {
            // Left-aligns the jersey in four columns plus a space, e.g. "7" becomes "7" followed
            // by four spaces; longer values are not cut.
            name += String.format("%-4s ", jersey_number)
        }
        if (!first_name.isNullOrBlank()) {
            name += first_name + " "
        }
        if (!last_name.isNullOrBlank()) {
            // Only non-fans viewing their own team see the full last name; others get the initial,
            // e.g. "Smith" becomes "S. ".
            if (!fan && myTeam) {
                name += last_name
            } else {
                name += last_name?.first().toString() + ". "
            }
        }
        return name
    }

    /*
     * Has the user been invited to the account as a persona?
     * This is accepted or pending status
     */
    fun hasBeenInvited(): Boolean {
        return INVITE_STATUS_ACCEPTED == invite_status || INVITE_STATUS_PENDING == invite_status
    }

    override fun compareTo(other: RosterPlayer): Int {
        val fullName = this.fullName
        val rhsFullName = other.fullName
        return compareFullNames(fullName, rhsFullName)
    }

    override fun areModelsSame(model: RosterPlayer): Boolean {
        // Null ids never match, not even the same object compared with itself.
        return this.id != null && this.id == model.id
    }

    /**
     * The Jersey Comparator orders the players by their jersey number.
     */
    class JerseyComparator : java.util.Comparator<RosterPlayer> {

        override fun compare(lhs: RosterPlayer,
                             rhs: RosterPlayer): Int {
            var lhsJersey = 0
            var rhsJersey = 0
            // Blank or unparsable jerseys count as 0, e.g. "12A". Each side is parsed on its own.
            try {
                if (!lhs.jersey_number.isNullOrBlank()) {
                    lhsJersey = Integer.parseInt(lhs.jersey_number!!.trim())
                }
            } catch (ignored: NumberFormatException) {
            }
            try {
                if (!rhs.jersey_number.isNullOrBlank()) {
                    rhsJersey = Integer.parseInt(rhs.jersey_number!!.trim())
                }
            } catch (ignored: NumberFormatException) {
            }

            var result = lhsJersey.compareTo(rhsJersey)
            // Equal jerseys, including two treated as 0, fall back to name order.
            if (result == 0) {
                result = compareFullNames(lhs.fullName, rhs.fullName)
            }
            return result
        }
    }

    companion object {

        const val TYPE_PLAYER_VALUE = "player"
        const val TYPE_COACH_VALUE = "coach"
        const val TYPE_STAFF_VALUE = "staff"

        /**
         * These int codes pair with the string values above; typeCode and getType map between
         * them.
         */
        const val TYPE_PLAYER = 0
        const val TYPE_COACH = 1
        const val TYPE_STAFF = 2

        const val INVITE_STATUS_ACCEPTED = "accepted"
        const val INVITE_STATUS_PENDING = "pending"

        private fun compareFullNames(lhsFullName: String?,
                                     rhsFullName: String?): Int {
            // Case-insensitive. A null left name sorts before a non-null right one, and two nulls
            // compare equal.
            var result = 0
            if (lhsFullName != null && rhsFullName != null) {
                result = lhsFullName.compareTo(rhsFullName, ignoreCase = true)
            } else if (rhsFullName != null) {
                result = -1
            } else if (lhsFullName != null) {
                result = 1
            }
            return result
        }

        fun isTypePlayer(type: String): Boolean {
            return TYPE_PLAYER_VALUE == type
        }

        fun getType(type: Int): String? {
            when (type) {
                TYPE_COACH -> return TYPE_COACH_VALUE
                TYPE_STAFF -> return TYPE_STAFF_VALUE
                // Unknown codes return null here, whereas typeCode maps unknown strings to
                // TYPE_PLAYER.
                TYPE_PLAYER -> return TYPE_PLAYER_VALUE
                else -> return null
            }
        }
    }
}

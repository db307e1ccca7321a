package com.brareno.android.core.api.realm.models.v3

import com.google.gson.annotations.SerializedName
import com.brareno.android.core.api.realm.models.v2.RosteringPersona
import com.brareno.android.core.api.realm.utils.PersonUtils
import com.brareno.android.core.repositories.base.HasKey

import io.realm.RealmDictionary
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date
import java.util.NoSuchElementException
import com.brareno.android.core.api.realm.models.RealmHashMap
import com.brareno.android.core.api.realm.models.RealmHashMapItem
import com.brareno.android.core.api.realm.models.v1.Thumbnails
import com.brareno.android.core.domain.RosterMemberModel

open class RosterPersona : RealmObject(), HasKey {

    @PrimaryKey var id: String

    @SerializedName("roster_id")
    var rosterId: String

    @SerializedName("name")
    var name: String

    @SerializedName("first_name")
    var firstName: String

    @SerializedName("last_name")
    var lastName: String

    @SerializedName("roster_status")
    var rosterStatus: String?

    @SerializedName("participation_status")
    var participationStatus: String?

    @SerializedName("roster_role")
    var rosterRole: String

    @SerializedName("originator_system")
    var originatorSystem: String? = null

    @SerializedName("originator_type")
    var originatorType: String? = null

    @SerializedName("originator_id")
    var originatorId: String? = null

    @SerializedName("created_at")
    var createdAt: Date

    @SerializedName("updated_at")
    var updatedAt: Date

    @SerializedName("originator_updated_at")
    var originatorUpdatedAt: Date? = null

    @SerializedName("jersey_number")
    var jerseyNumber: String? = null

    @SerializedName("positions")
    var positions: RealmList<String>? = null

    @SerializedName("headshot")
    var headshot: Headshot? = null

    @SerializedName("invitation")
    var invitation: RosterPersonaInvitation? = null

    @SerializedName("persona")
    var persona: Persona? = null

    @SerializedName("persona_id")
    var personaId: String? = null

    @SerializedName("extended_attributes")
    var extendedAttributes: RealmDictionary<String>?

    @SerializedName("team_permission")
    var teamPermission: String? = null

    var rosteringPersona: RosteringPersona? = null

    var tempThumbnail: String? = null

    var realmUpdatedAt: Date? = null

    /**
     * Gives each non-null property an empty string or the current time, so an object built with no
     * arguments has no unset field. Because "" is no enum code, rosterStatusEnum and
     * participationStatusEnum read as null until real values are stored, and rosterRoleEnum
     * throws.
     */
    init {
        this.id = ""
        this.rosterId = ""
        this.name = ""
        this.firstName = ""
        this.lastName = ""
        this.rosterStatus = ""
        this.participationStatus = ""
        this.rosterRole = ""
        this.createdAt = Date()
        this.updatedAt = Date()
        extendedAttributes = RealmDictionary<String>()
    }

    /**
     * Falls back to an empty string whenever PersonUtils.getFullName returns null, so callers
     * never get null.
     */
    val fullName: String
        get() = PersonUtils.getFullName(firstName, lastName) ?: ""

    /**
     * Yields the small headshot URL, or an empty string when the headshot, its URL set or the
     * small URL is null.
     */
    val profileImage: String
        get() = headshot?.imageURLs?.small ?: ""

    /**
     * True only for the exact text "admin", the same text as ROSTER_PERSONA_ADMIN; a null
     * permission gives false.
     */
    val isAdmin: Boolean
        get() = teamPermission == "admin"

    override fun toString(): String =
        ("RosterPersona{id:" + id + ", name:" + name + ", rosterRole:" + rosterRole
                + ", rosterStatus:" + rosterStatus + " jerseyNumber:" + jerseyNumber
                + " positions: " + positions
                + "}")

    /**
     * Uses the primary key id as the key that HasKey requires.
     */
    override val key: Any?
        get() = id

    /**
     * Each code is the text stored in rosterStatus, and rosterStatusEnum converts between the two.
     */
    enum class RosterStatus(var code: String) {
        UNSUBMITTED("unsubmitted"),
        PENDING("pending"),
        APPROVED("approved"),
        REJECTED("rejected"),
        NO_APPROVAL_REQUIRED("no_approval_required"),
        MISSING_INFORMATION("missing_information");
    }

    enum class ParticipationStatus(var code: String) {
        ACTIVE("active"),
        INACTIVE("inactive"),
        DISABLED("disabled"),
        SUSPENDED("suspended");
    }

    enum class RosterRole(var code: String) {
        PLAYER("player"),
        STAFF("staff"),
        VOLUNTEER("volunteer");
    }

    /**
     * Scans the constants by code, so an unknown or null participationStatus reads as null rather
     * than failing; assigning null stores null.
     */
    var participationStatusEnum: ParticipationStatus?
        get() {
            for (status in ParticipationStatus.values()) {
                if (status.code == participationStatus) {
                    return status
                }
            }
            return null
        }
        set(participationStatusEnum: ParticipationStatus?) {
            participationStatus = participationStatusEnum?.code
        }

    /**
     * Same lookup and null handling as participationStatusEnum, applied to rosterStatus.
     */
    var rosterStatusEnum: RosterStatus?
        get() {
            for (status in RosterStatus.values()) {
                if (status.code == rosterStatus) {
                    return status
                }
            }
            return null
        }
        set(rosterStatusEnum: RosterStatus?) {
            rosterStatus = rosterStatusEnum?.code
        }

    /**
     * Unlike the two status properties, this one is non-null. A rosterRole that matches no code,
     * including the empty default from init, throws NoSuchElementException on read.
     */
    var rosterRoleEnum: RosterRole
        get() {
            for (role in RosterRole.values()) {
                if (role.code == rosterRole) {
                    return role
                }
            }
            throw NoSuchElementException("Array contains no element matching the predicate.")
        }
        set(rosterRoleEnum: RosterRole) {
            rosterRole = rosterRoleEnum.code
        }

    /**
     * Checks identity and type first, then compares the fields one by one and returns false at the
     * first mismatch. firstName, lastName, personaId, invitation, teamPermission and
     * rosteringPersona are not compared. Nested objects and lists are compared with their own
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is RosterPersona -> return false
            id != other.id -> return false
            rosterId != other.rosterId -> return false
            name != other.name -> return false
            rosterStatus != other.rosterStatus -> return false
            participationStatus != other.participationStatus -> return false
            rosterRole != other.rosterRole -> return false
            originatorSystem != other.originatorSystem -> return false
            originatorType != other.originatorType -> return false
            originatorId != other.originatorId -> return false
            createdAt != other.createdAt -> return false
            updatedAt != other.updatedAt -> return false
            originatorUpdatedAt != other.originatorUpdatedAt -> return false
            jerseyNumber != other.jerseyNumber -> return false
            positions != other.positions -> return false
            headshot != other.headshot -> return false
            persona != other.persona -> return false
            extendedAttributes != other.extendedAttributes -> return false
            tempThumbnail != other.tempThumbnail -> return false
            realmUpdatedAt != other.realmUpdatedAt -> return false
            else -> return true
        }
    }

    /**
     * Folds in the same fields that equals compares, in the same order, multiplying by 31 at each
     * step. Kotlin's hashCode on a null reference gives 0, so a null jerseyNumber only contributes
     * result * 31 + 0.
     */
    override fun hashCode(): Int {
        var result: Int = id.hashCode() * 31 + rosterId.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + rosterStatus.hashCode()
        result = result * 31 + participationStatus.hashCode()
        result = result * 31 + rosterRole.hashCode()
        result = result * 31 + originatorSystem.hashCode()
        result = result * 31 + originatorType.hashCode()
        result = result * 31 + originatorId.hashCode()
        result = result * 31 + createdAt.hashCode()
        result = result * 31 + updatedAt.hashCode()
        result = result * 31 + originatorUpdatedAt.hashCode()
        result = result * 31 + jerseyNumber.hashCode()
        result = result * 31 + positions.hashCode()
        result = result * 31 + headshot.hashCode()
        result = result * 31 + persona.hashCode()
        result = result * 31 + extendedAttributes.hashCode()
        result = result * 31 + tempThumbnail.hashCode()
        result = result * 31 + realmUpdatedAt.hashCode()
        return result
    }
}

const val ROSTER_PERSONA_ADMIN = "admin"

/**
 * Maps a V3 [RosterPersona] to a [RosterMemberModel].
 */
fun RosterPersona.toDomainModel(): RosterMemberModel {
    // Copies positions into a new mutable list so the domain model does not share the Realm list,
    // and uses 0 as the persona id when persona is null.
    return RosterMemberModel(
        id,
        firstName,
        lastName,
        jerseyNumber,
        positions?.toMutableList(),
        persona?.persona_id ?: 0,
        participationStatus,
        participationStatus,
        rosterRole,
        rosterId = rosterId,
        inviteStatus = when (invitation?.statusEnum) {
            // Any other status maps to "pending", and so does a missing invitation. Reading
            // statusEnum throws if the invitation's stored status matches no TeamInviteStatus
            // code.
            TeamInviteStatus.UNINVITED -> "uninvited"
            TeamInviteStatus.ACCEPTED -> "accepted"
            else -> "pending"
        },
        inviteEmail = invitation?.emailAddress,
        title = extendedAttributes?.get("title"),
        metadataAttrs = RealmHashMap().apply {
            // metadataAttrs is never null; it is empty when there are no extended attributes.
            extendedAttributes?.forEach {
                // Expects every dictionary value to be non-null, because the cast to String fails
                // on null.
                addItem(RealmHashMapItem(it.key as String, it.value as String))
            }
        },
        thumbnails = headshot?.imageURLs?.let { url ->
            Thumbnails().apply {
                // Builds a new Thumbnails from the headshot's URL set; thumbnails stays null when
                // headshot or imageURLs is null.
                extra_large = url.extraLarge
                large = url.large
                medium = url.medium
                small = url.small
            }
        },
        tempThumbnail = tempThumbnail,
        originatorId = originatorId,
        // Detach the persona from Realm when managed; otherwise use it as is
        rosteringPersona = rosteringPersona?.let { realm?.copyFromRealm(it) ?: rosteringPersona },
        isAdmin = isAdmin
    )
}

/*
 * Collects ad-targeting metadata for the signed-in user into one AdMetadataRequestBuilder, all of
 * it during construction. The init block runs the team pass first: it sets roster status, roles
 * and sports from the user's teams, optionally narrowed to teamIds. The profile pass then sets
 * profile count, household type, age and gender from the stored user profiles. Callers read the
 * result through builder, which only this class can replace.
 */
package com.brareno.android.app.ads

import com.brareno.android.app.myteams.MyTeamsMetaRepositoryImpl
import com.brareno.android.core.api.realm.models.v2.RoleAssignment
import com.brareno.android.core.api.realm.models.v2.User
import com.brareno.android.core.api.realm.models.v2.UserProfile
import com.brareno.android.core.utils.admetadata.AdMetadataRequestBuilder
import com.brareno.android.core.utils.admetadata.AdMetadataRequestBuilder.Household
import com.brareno.android.utils.datetime.DateUtils
import com.brareno.android.utils.extensions.findAll
import com.brareno.android.utils.extensions.findFirst

import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit

/**
 * A null teamIds uses every team the repository returns; a non-null array keeps only teams whose
 * nginTeamId is in it.
 */
class AdMetadataRequestHelper(private val teamIds: Array<Int>? = null) {

    /**
     * It starts with onRoster false, and the team pass only ever flips it to true.
     */
    var builder: AdMetadataRequestBuilder = AdMetadataRequestBuilder(onRoster = false)
        private set

    init {
        buildTeamBasedMetadata()
        buildUserBasedMetadata()
    }

    private fun getUserProfiles(): List<UserProfile> {
        return UserProfile().findAll()
    }

    private fun isOrgAdmin(): Boolean {
        // A single stored role assignment of "org_admin" is enough to count the user as an org
        // admin, whatever team it belongs to.
        return RoleAssignment().findFirst { it.equalTo("role", "org_admin") } != null
    }

    private fun buildTeamBasedMetadata() {

        val teamRepo = MyTeamsMetaRepositoryImpl()
        // Roles and sports are assigned inside the callback passed to the repository, so they are
        // set only when that callback runs.
        teamRepo.loadMyTeamsSyncWithPermissionAndRun({ myTeams ->
            val teams = if (teamIds != null) {
                myTeams.filter { teamIds.contains(it.nginTeamId) }
            } else {
                myTeams
            }

            // Linked sets drop duplicates and keep first-seen order. Three admin teams still give
            // one COACH, and a baseball team plus a softball team give one sport ID.
            val roles = LinkedHashSet<AdMetadataRequestBuilder.Role>()
            val sports = LinkedHashSet<Int>()

            teams.forEach { team ->
                if (team.teamPermissions?.isOnTeam() == true) {
                    builder.onRoster = true
                }
                // A team with null permissions counts as not admin, because the safe call yields
                // null, which is not true.
                if (team.originator_permissions?.admin == true) {
                    roles.add(AdMetadataRequestBuilder.Role.COACH)
                }
                team.sport?.let {
                    sports.add(getSportIdForTargeting(it))
                }
            }
            // ORG_ADMIN is checked once after the loop, so when present it always comes after
            // COACH in the array.
            if (isOrgAdmin()) {
                roles.add(AdMetadataRequestBuilder.Role.ORG_ADMIN)
            }

            builder.roles = roles.toTypedArray()
            builder.sports = sports.toTypedArray()
        })
    }

    private fun buildUserBasedMetadata() {
        val signedInUser = User.signedInUser
        val numProfiles = getUserProfiles().size
        builder.numProfiles = numProfiles
        // This is only the default: exactly one profile means SELF. Zero or several give
        // CO_GUARDIAN, and the loop below may upgrade that to GUARDIAN.
        builder.household = if (numProfiles == 1) Household.SELF else Household.CO_GUARDIAN
        getUserProfiles().forEach { userProfile ->
            if (userProfile.isSelf) {
                val age = userProfile.date_of_birth?.let {
                    // YEARS.between counts only completed years, so someone a day short of a
                    // birthday still gets the lower age. The date must be in ISO form or parse
                    // throws.
                    ChronoUnit.YEARS.between(LocalDate.parse(it), DateUtils.nowDate()).toInt()
                }
                builder.age = age
                // Matching ignores case, so "Female" maps to FEMALE. A null or unknown value maps
                // to NOT_SPECIFIED.
                val gender = when (userProfile.gender?.toLowerCase() ?: "") {
                    "female" -> AdMetadataRequestBuilder.Gender.FEMALE
                    "male" -> AdMetadataRequestBuilder.Gender.MALE
                    else -> AdMetadataRequestBuilder.Gender.NOT_SPECIFIED
                }
                builder.gender = gender
            } else if (numProfiles > 1 && userProfile.owner != null && userProfile.owner?.id == signedInUser?.id) {
                builder.household = Household.GUARDIAN
            }
        }
    }

    /**
     * Maps a sport key to its targeting ID. Some keys share an ID, for example "football" and
     * "american_football". Any unlisted key returns DEFAULT_SPORT_ID.
     */
    fun getSportIdForTargeting(sport: String): Int {
        return when (sport) {
            "ice_hockey" -> ICE_HOCKEY_SPORT_ID
            "lacrosse" -> LACROSSE_SPORT_ID
            "baseball", "softball" -> BASEBALL_SPORT_ID
            "soccer" -> SOCCER_SPORT_ID
            "cycling" -> CYCLING_SPORT_ID
            "track_and_field" -> TRACK_AND_FIELD_SPORT_ID
            "basketball" -> BASKETBALL_SPORT_ID
            "rugby" -> RUGBY_SPORT_ID
            "volleyball" -> VOLLEYBALL_SPORT_ID
            "tennis" -> TENNIS_SPORT_ID
            "wrestling" -> WRESTLING_SPORT_ID
            "football", "american_football" -> FOOTBALL_SPORT_ID
            "water_polo" -> WATER_POLO_SPORT_ID
            "swimming" -> SWIMMING_SPORT_ID
            "alpine_skiing" -> SKIING_SPORT_ID
            "cross_country" -> CROSS_COUNTRY_SPORT_ID
            "paintball" -> PAINTBALL_SPORT_ID
            "wheelchair_rugby:adaptive:physical" -> RUGBY_WHEELCHAIR_SPORT_ID
            "golf" -> GOLF_SPORT_ID
            "canadian_football" -> CANADIAN_FOOTBALL_SPORT_ID
            "gymnastics" -> GYMNASTICS_SPORT_ID
            else -> DEFAULT_SPORT_ID
        }
    }

    companion object {
        private const val ICE_HOCKEY_SPORT_ID = 1
        private const val LACROSSE_SPORT_ID = 3
        private const val BASEBALL_SPORT_ID = 4
        private const val SOCCER_SPORT_ID = 5
        private const val CYCLING_SPORT_ID = 6
        private const val TRACK_AND_FIELD_SPORT_ID = 9
        private const val BASKETBALL_SPORT_ID = 7
        private const val RUGBY_SPORT_ID = 16
        private const val VOLLEYBALL_SPORT_ID = 12
        private const val TENNIS_SPORT_ID = 10
        private const val WRESTLING_SPORT_ID = 13
        private const val FOOTBALL_SPORT_ID = 11
        private const val WATER_POLO_SPORT_ID = 28
        private const val SWIMMING_SPORT_ID = 22
        private const val SKIING_SPORT_ID = 23
        private const val CROSS_COUNTRY_SPORT_ID = 21
        private const val PAINTBALL_SPORT_ID = 20
        private const val RUGBY_WHEELCHAIR_SPORT_ID = 25
        private const val GOLF_SPORT_ID = 18
        private const val CANADIAN_FOOTBALL_SPORT_ID = 26
        private const val GYMNASTICS_SPORT_ID = 29

        private const val BASIC_SPORT_ID = 24
        /**
         * This is the fallback ID for every sport key not matched in getSportIdForTargeting.
         */
        private const val DEFAULT_SPORT_ID = 27
    }
}

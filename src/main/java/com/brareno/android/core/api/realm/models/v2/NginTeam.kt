package com.brareno.android.core.api.realm.models.v2

import android.net.Uri
import androidx.annotation.ColorInt
import com.brareno.android.core.api.realm.models.ModelComparator
import com.brareno.android.core.api.realm.utils.TeamModelUtils
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date
import java.util.TimeZone

/**
 * Open so Realm can subclass it. ModelComparator identity is the team id only.
 */
open class NginTeam : RealmObject(), ModelComparator<RealmObject> {

    @PrimaryKey var id: Int = 0
    var name: String? = null
    var short_name: String? = null
    var abbrev: String? = null
    var team_id: String? = null
    var sport_id: Int = 0
    var org_id: RealmList<Int>? = null

    var primary_color: String = ""

    var secondary_color: String? = null
    var gender: String? = null
    var timezone: String? = null
    var sport_stat_enabled: Boolean = false
    var seasons: RealmList<Season2>? = null
    var coach_variables: RealmList<Variable>? = null
    var player_variables: RealmList<Variable>? = null
    var team_variables: RealmList<Variable>? = null
    var permissions: Permissions? = null
    var realmUpdatedAt: Date? = null
    var json: String? = null
    var realmId: Int = 0
        set(realmId) {
            // set the team id on all the submodels
            setSubmodelTeamIds()

            // set the team id as realmId on the permissions
            if (permissions != null) {
                // Submodels are keyed by the team id, not by the value passed in, so id must be
                // set before realmId.
                permissions!!.realmId = id
            }

            // set each season's own id as its realmId
            if (seasons != null) {
                for (season in seasons!!) {
                    season.setRealmId(season.id)
                }
            }

            // The backing field is assigned only after the submodels have been updated.
            field = realmId
        }

    var site_name: String? = null

    var league_name: String? = null

    var button_title: String? = null

    var thumbnails: Thumbnails2? = null

    var current_season_private: Boolean = false

    var current_season_disabled: Boolean = false

    var rostered_on_current_season: Boolean = false

    // season_team_id of the season with the given id, or of the latest season if none matches
    fun getSeasonTeamInstanceId(seasonId: Int) = seasons?.firstOrNull { it.id == seasonId }?.season_team_id
            ?: latestSeasonTeamInstanceId

    /**
     * Returns 0 when no season holds that subseason, or when seasons is null.
     */
    fun getSeasonFromSubSeason(subSeasonId: Int) =
            seasons?.firstOrNull { season ->
                season.subseasons?.any { it.id == subSeasonId } ?: false
            }?.id ?: 0

    // season_team_id of the season holding the given subseason (of the latest season if none does)
    fun getTeamInstanceFromSubSeason(subSeasonId: Int) = getSeasonTeamInstanceId(getSeasonFromSubSeason(subSeasonId))

    open fun areModelsSame(model: NginTeam) = id == model.id

    val currentSeasonId: Int
        get() = currentSeason?.id ?: 0


    val isSoloLeague: Boolean get() = currentSeason?.league?.isSoloLeague() ?: false

    val isRegularLeague: Boolean get() = currentSeason?.league?.isRegularLeague() ?: false

    val currentSeasonTeamUrl: String? get() = currentSeason?.season_team_url

    /**
     * This gets the current subseason OR the latest subseason on the current season,
     * then fallback to the latest season if no current subseason is found.
     *
     * NOTE: if you only want the 'current' subseason (which means a period of time that covers TODAY's date),
     *       use Subseason2.isCurrent on any Subseason2 object.
     *
     * @return The current subseason of the team. Could be null if none.
     */
    fun getCurrentSubseason(): Subseason2? = currentSeason?.let { season ->
        season.currentSubseason ?: season.latestSubseason
    }

    /**
     * The first season in list order with a subseason covering today wins. Otherwise the season
     * with the highest id is used.
     */
    val currentSeason: Season2?
        get() {
            // first, try to find  "current" season - which means a period of time that covers TODAY's date
            seasons?.forEach { season ->
                val subseason = season.subseasons?.find { it.isCurrent }
                if (subseason != null) {
                    return season
                }
            }

            // just grab the "latest" season found - which just means any season who has highest id
            return latestSeason
        }

    private val latestSeason: Season2?
        get() {
            if (seasons == null) {
                return null
            }

            var season: Season2? = null
            for (nginSeason in seasons!!) {
                if (season == null) {
                    season = nginSeason
                }
                // A strict comparison keeps the earlier of two seasons with equal ids. An empty
                // list yields null.
                if (season != null && season.id < nginSeason.id) {
                    season = nginSeason
                }
            }

            return season
        }

    val currentSeasonTeamInstanceId get() = currentSeason?.season_team_id ?: latestSeasonTeamInstanceId

    /**
     * -1 means the team has no seasons.
     */
    private val latestSeasonTeamInstanceId get() = latestSeason?.season_team_id ?: -1

    @get:ColorInt
    val teamColor get() = TeamModelUtils.getTeamColor(primary_color)

    val teamLogo: String get() {
        // Returns an empty string rather than null when there is no thumbnail.
        return thumbnails?.thumbnailUrl ?: ""
    }

    /**
     * Only a null list falls back to 0. An empty list makes first() throw NoSuchElementException.
     */
    val orgId get() = org_id?.first() ?: 0

    private fun setSubmodelTeamIds() {
        team_variables?.forEach { it.realmId = id }
        player_variables?.forEach { it.realmId = id }
        coach_variables?.forEach { it.realmId = id }
    }

    /**
     * Builds a dynamic link for sharing the team, based on the current season's team url.
     *
     * @return null if the current season has no team url
     */
    fun getShareUri(firebaseDynamicLink: String,
                    packageName: String,
                    iosAppStoreId: String,
                    iosBundleId: String,
                    shareTeamCampaign: String,
                    shareTeamItcId: String): Uri? {

        return currentSeasonTeamUrl?.let { teamUrl ->
            val teamUrlComponents = teamUrl.split("://".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val scheme = if (teamUrlComponents.size > 1) teamUrlComponents[0] else "http"
            val authority = if (teamUrlComponents.size > 1) teamUrlComponents[1] else teamUrlComponents[0]

            val teamUri = Uri.Builder().apply {
                scheme(scheme)
                // The authority is set encoded, so any path after the host passes through
                // unescaped.
                encodedAuthority(authority)
                appendQueryParameter("team_id", "$id")
                appendQueryParameter("type", "team")
            }.build()

            val teamDynamicUri = Uri.Builder().apply {
                scheme("https")
                encodedAuthority(firebaseDynamicLink)
                // The whole team uri becomes one query value, which appendQueryParameter encodes.
                appendQueryParameter("link", teamUri.toString())
                appendQueryParameter("al", "cynelio://team/$id")
                appendQueryParameter("apn", packageName)
                appendQueryParameter("isi", iosAppStoreId)
                appendQueryParameter("ibi", iosBundleId)
                appendQueryParameter("utm_campaign", shareTeamCampaign)
                // The same campaign value feeds both utm_campaign and ct.
                appendQueryParameter("ct", shareTeamCampaign)
                appendQueryParameter("pt", shareTeamItcId)
            }.build()

            teamDynamicUri
        }
    }

    /**
     * Any model that is not an NginTeam throws ClassCastException.
     */
    override fun areModelsSame(baseModel: RealmObject) = areModelsSame(baseModel as NginTeam)
}

const val PACIFIC_NEW = "US/Pacific-New"

const val AMERICA_LOSANGELES = "America/Los_Angeles"

fun NginTeam?.getTimeZoneForEvents(): String = this?.timezone?.let { timezone ->
    if (PACIFIC_NEW == timezone) {
        AMERICA_LOSANGELES
    } else {
        timezone
    }
} ?: TimeZone.getDefault().id

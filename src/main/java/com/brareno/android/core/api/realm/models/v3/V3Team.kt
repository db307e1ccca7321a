/*
 * Declares a team model's stored fields and derives links, display names, colors and status flags
 * from them. The team id serves as the lookup key. Share links wrap the web URL from
 * currentSeasonTeamUrl inside a dynamic-link URI. As a result, both links carry the same team id
 * and campaign parameters, and the team id also appears in the app link.
 */
package com.brareno.android.core.api.realm.models.v3

import android.net.Uri

import androidx.annotation.ColorInt

import com.brareno.android.core.api.realm.models.local.TeamPermissions
import com.brareno.android.core.api.realm.models.v2.NginTeam
import com.brareno.android.core.api.realm.utils.TeamModelUtils
import com.brareno.android.core.repositories.base.HasKey

import io.realm.RealmDictionary
import io.realm.RealmList

import java.util.Date

interface V3Team : HasKey {

    var id: String?
    override val key: Any?
        get() = id
    var abbrev: String?
    var created_at: Date?
    var display_status: String?
    var gender: String?
    var logo: Image?
    var name: String?
    var org_details: OrgDetails?
    var originator_id: String?
    var originator_permissions: OriginatorPermissions?
    var originator_system: String?
    var originator_type: String?
    var originator_updated_at: Date?
    var primary_color: String?
    var program_id: String?
    var program_originator_id: String?
    var program_originator_system: String?
    var program_originator_type: String?
    var program_primary_text: String?
    var program_secondary_text: String?
    var realmUpdatedAt: Date?
    var rosters: RealmList<Roster>?
    var secondary_color: String?
    var sport: String?
    var status: String?
    var teamPermissions: TeamPermissions?
    var updated_at: Date?
    var trigger_roster_personas: RealmList<TriggerRosterPersona>?
    var extended_attributes: RealmDictionary<String>?

    fun getShareUri(
        webLinkDomain: String,
        firebaseDynamicLink: String,
        packageName: String,
        iosAppStoreId: String,
        iosBundleId: String,
        shareTeamCampaign: String,
        shareTeamItcId: String
    ) =
        currentSeasonTeamUrl(webLinkDomain, shareTeamCampaign, shareTeamItcId).let { url ->
            Uri.Builder()
                .scheme("https")
                .encodedAuthority(firebaseDynamicLink)
                .appendQueryParameter("link", url.toString())
                .appendQueryParameter("al", "cynelio://team/$id")
                .appendQueryParameter("apn", packageName)
                .appendQueryParameter("isi", iosAppStoreId)
                .appendQueryParameter("ibi", iosBundleId)
                .appendQueryParameter("utm_campaign", shareTeamCampaign)
                .appendQueryParameter("ct", shareTeamCampaign)
                .appendQueryParameter("pt", shareTeamItcId)
                .build()
        }

    /**
     * With the empty defaults, the utm_campaign, ct and pt parameters are still appended, just
     * with empty values.
     */
    fun currentSeasonTeamUrl(
        webLinkDomain: String,
        shareTeamCampaign: String = "",
        shareTeamItcId: String = ""
    ): Uri =
        Uri.Builder()
            .scheme("https")
            .encodedAuthority(webLinkDomain)
            .path("/teams/$id")
            .appendQueryParameter("type", "team")
            .appendQueryParameter("utm_campaign", shareTeamCampaign)
            .appendQueryParameter("ct", shareTeamCampaign)
            .appendQueryParameter("pt", shareTeamItcId)
            .build()

    val teamLogo get() = logo?.image_urls?.thumbnailUrl

    val leagueName
        get() = program_secondary_text

    @get:ColorInt val teamColor get() = TeamModelUtils.getTeamColor(primary_color)

    /**
     * Gives the same URL as teamLogo, with the nullable type written out.
     */
    val teamThumbnail: String?
        get() = logo?.image_urls?.thumbnailUrl

    val isNginTeam
        get() = "Ngin" == originator_system

    val isStatNginTeam
        get() = "StatNgin" == originator_system

    /**
     * Zero means there is no id. It is returned for non-Ngin teams, for a missing map or key, and
     * for text that is not an integer. For example, "12a" gives 0 and "123" gives 123.
     */
    val nginTeamId
        get() = if (extended_attributes != null && isNginTeam)
            extended_attributes?.get("ngin_team_id")?.toIntOrNull() ?: 0
        else 0

    val isPrivate
        get() = "private" == display_status

    /**
     * An Ngin team takes its logo from the NginTeam when one is passed. Every other case falls
     * back to the thumbnail URL, which may be null.
     */
    fun getLogoUrl(nginTeam: NginTeam?) =
        if (isNginTeam && nginTeam != null)
            nginTeam.teamLogo
        else
            logo?.image_urls?.thumbnailUrl


    /**
     * Falls back in order: primary text, then secondary text, then organization name, then an
     * empty string. A blank primary text still wins here, unlike in siteName.
     */
    val subSeason: String
        get() = program_primary_text ?: program_secondary_text ?: org_details?.name ?: ""

    /**
     * Null or blank primary text switches to the organization name. For example, "  " gives
     * org_details.name.
     */
    val siteName: String?
        get() = if (program_primary_text.isNullOrBlank()) org_details?.name else program_primary_text

    val isIndependentTeam
        get() = "independent_team" == originator_type

    val isDisabled
        get() = "inactive" == status

    /**
     * Only the exact string "1" marks an opponent. A missing map, a missing key or any other value
     * gives false.
     */
    val isOpponent get() = extended_attributes?.get("opponent") == "1"

}

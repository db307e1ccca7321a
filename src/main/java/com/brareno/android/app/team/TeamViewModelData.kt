/*
 * Nested data classes holding a team page's ad settings, tool menu entries, team details, page
 * display flags and favorite-update state.
 */
package com.brareno.android.app.team

import androidx.annotation.DrawableRes
import com.brareno.android.core.list.ListItem
import com.brareno.android.core.utils.admetadata.AdMetadataRequestBuilder

class TeamViewModelData {
    data class AdData(
        val adUnitId: String,
        val adMetadataBuilder: AdMetadataRequestBuilder
    )

    /**
     * Tool entries are list items; the mutable fields let an entry be changed in place after
     * creation.
     */
    data class TeamToolData(
        var id: Int,
        var name: String,
        @DrawableRes var icon: Int,
        var hasNewContent: Boolean = false
    ): ListItem {
        /**
         * Set once from name when the object is built, so renaming a tool later leaves this id
         * unchanged; two tools with the same name get the same id.
         */
        override val listItemId: String = name
    }

    data class TeamInfo(
        val teamName: String,
        val teamSubseason: String,
        val teamLogoUrl: String?,
        val teamSportKey: String,
        val teamColor: Int,
        val teamOrgName: String? = null,
        val teamAgeGroup: String? = null,
        val teamLocationCity: String? = null,
        val teamLocationState: String? = null
    )

    /**
     * Every flag defaults to false and menuItems to null, so a new instance carries only the team
     * name.
     */
    data class TeamPageData(
        val teamName: String,
        var menuItems: List<TeamToolData>? = null,
        var showPrivateTeamZeroState: Boolean = false,
        var showNotInSeasonZeroState: Boolean = false,
        var showDisabledTeamZeroState: Boolean = false,
        var showZeroState: Boolean = false,
        var favoriteStarVisibility: Boolean = false,
        var starFavorited: Boolean = false,
        var shareButtonVisibility: Boolean = false,
        var showFanCallout: Boolean = false,
        var showPrivateTeamCallout: Boolean = false,
        var showDisabledTeamCallout: Boolean = false,
        var showFavoritesDialog: Boolean = false
    )

    /**
     * All three flags default to false.
     */
    data class UpdatingFavorite(
        val updating: Boolean = false,
        val favorite: Boolean = false,
        val animate: Boolean = false
    )

}

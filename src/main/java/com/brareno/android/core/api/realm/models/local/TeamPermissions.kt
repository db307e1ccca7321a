/*
 * Holds one team's permission flags as a Realm record keyed by team_id: member roles, rule
 * toggles, a UI toggle, an update time, and game and venue rights. The three role helpers read
 * only admin and rosterMember. isSame compares only the two role flags and the four rule flags. It
 * leaves out team_id, the UI flag, the update time and the game and venue rights. toString prints
 * the same subset plus team_id, disableTeamFanModal and realmUpdatedAt.
 */
package com.brareno.android.core.api.realm.models.local

import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey

import java.util.Date

open class TeamPermissions : RealmObject() {
        @PrimaryKey var team_id: String = ""
        ///////////////////////////
        //    Member Roles       //
        ///////////////////////////
        var admin: Boolean = false
        // Not persisted
        @Ignore var isNginTeam: Boolean = false
        var rosterMember: Boolean = false

        //////////////////////////////////////
        //        Ngin Team Rules           //
        //////////////////////////////////////
        var stats: Boolean = false
        var rosteringOptions: Boolean = false
        var rosterRestrictReg: Boolean = false
        var leagueCustomOpponents: Boolean = false

        ///////////////////////////////////
        //          UI rules             //
        ///////////////////////////////////
        var disableTeamFanModal: Boolean = false
        /**
         * Nullable, so a record that was never stamped reads as null rather than a default date.
         */
        var realmUpdatedAt: Date? = null

        ///////////////////////////////////
        //          External permissions             //
        ///////////////////////////////////
        var  createAndEditGamesAllowed: Boolean = false
        var deleteGamesAllowed: Boolean = false
        var scoreGamesAllowed: Boolean = false
        var createAndEditVenuesAllowed: Boolean = false
        var deleteVenuesAllowed: Boolean = false

    /**
     * Example: admin=false and rosterMember=false gives true, and either flag set gives false, so
     * admins who are not roster members are not fans.
     */
    fun isFan(): Boolean = !rosterMember && !admin
    fun isOnTeam(): Boolean = rosterMember
    fun isAdmin(): Boolean = admin

    /**
     * Records for different teams with equal role and rule flags count as the same, and a change
     * only to game or venue rights goes unnoticed here.
     */
    fun isSame(teamPermissions: TeamPermissions) =
            admin == teamPermissions.admin &&
                    rosterMember == teamPermissions.rosterMember &&
                    stats == teamPermissions.stats &&
                    rosteringOptions == teamPermissions.rosteringOptions &&
                    rosterRestrictReg == teamPermissions.rosterRestrictReg &&
                    leagueCustomOpponents == teamPermissions.leagueCustomOpponents

    override fun toString(): String {
        return "TeamPermissions(team_id=$team_id, admin=$admin, " +
                "rosterMember=$rosterMember, stats=$stats, rosteringOptions=$rosteringOptions, " +
                "rosterRestrictReg=$rosterRestrictReg, leagueCustomOpponents=$leagueCustomOpponents, " +
                "disableTeamFanModal=$disableTeamFanModal, realmUpdatedAt=$realmUpdatedAt)"
    }
}

package com.brareno.android.core.api.realm.models.v3

import io.realm.RealmObject
import java.util.Date

open class GameDetail : RealmObject() {
        var originator_id: String? = null
        var originator_system: String? = null
        var originator_type: String? = null
        var originator_updated_at: Date? = null
        var score_allowed: Boolean? = null
        var status: String? = null
        var team_1: GameDetailTeam? = null
        var team_2: GameDetailTeam? = null

    /**
     * team_2 is home when its flag is exactly true or team_1's flag is exactly false. Otherwise
     * team_1 is returned, even if null or its flag is null.
     */
    fun getHomeTeam(): GameDetailTeam? {
        return if (this.team_2?.is_home_team == true || this.team_1?.is_home_team == false) {
            this.team_2
        } else {
            this.team_1
        }
    }

    /**
     * The away team is always the team that getHomeTeam does not return.
     */
    fun getAwayTeam(): GameDetailTeam? {
        return if (this.team_2?.is_home_team == true || this.team_1?.is_home_team == false) {
            this.team_1
        } else {
            this.team_2
        }
    }

    // Property forms for the Kotlin callers that read homeTeam / awayTeam.
    val homeTeam: GameDetailTeam? @JvmName("homeTeamOf") get() = getHomeTeam()
    val awayTeam: GameDetailTeam? @JvmName("awayTeamOf") get() = getAwayTeam()

    /**
     * Both team ids must be non-empty, and a null score_allowed counts as disabled.
     */
    fun isQuickScoreEnabled(): Boolean {
        return !this.team_1?.id.isNullOrEmpty() && !this.team_2?.id.isNullOrEmpty() && this.score_allowed == true
    }

    /**
     * If team_1's id does not match, team_1 is returned even when myTeamId matches neither team.
     */
    fun opponent(myTeamId: String): GameDetailTeam? {
        return if (team_1?.id == myTeamId) {
            team_2
        } else {
            team_1
        }
    }

    /**
     * Only originator_id, status and the two teams are compared. Scores inside the teams count
     * through GameDetailTeam.equals.
     */
    override fun equals(other: Any?): Boolean {
        return other != null &&
                other is GameDetail &&
                originator_id == other.originator_id &&
                status == other.status &&
                team_1 == other.team_1 &&
                team_2 == other.team_2
    }

    override fun hashCode(): Int {
        return 31 * (originator_id?.hashCode() ?: 0) + (status?.hashCode() ?: 0)
    }
}

/*
 * Realm-stored game holding two nested GameTeam entries, scoring permissions and per-interval
 * scores, keyed by id. Home and away sides are worked out when read, from each team's is_home_team
 * flag, not from team_1/team_2 order. Setting realmId copies the game's id into the children
 * present at that moment, so attach them first.
 */
package com.brareno.android.core.api.realm.models.v2

import com.brareno.android.core.api.realm.models.ModelComparator
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class Game : RealmObject(), ModelComparator<Game> {
    @PrimaryKey var id: Int = 0

    var event_id: Int = 0

    var affects_standings: Int = 0

    var comment_element_enabled: Boolean = false

    var embed_code: String? = null

    var game_show_url: String? = null

    var host_name: String? = null

    var league_info: String? = null

    var scoring_type: String? = null

    var season_id: Int = 0

    var start_date_time: Date? = null

    var status: String? = null

    var subseason_id: Int = 0

    var sport_id: Int = 0

    var half_point_scorable: Boolean = false

    var team_1: GameTeam? = null

    var team_2: GameTeam? = null

    var photo_gallery_id: Int = 0

    var video_gallery_id: Int = 0

    var permissions: GamePermissions? = null

    var score_by_time_interval: RealmList<IntervalScore>? = null

    /**
     * The home team is whichever of team_1 / team_2 is flagged as home team.
     */
    val homeTeam: GameTeam?
        get() {
            val team = team_1
            // team_1 wins if both are flagged, and a null flag never qualifies. Example: team_1
            // false and team_2 true gives team_2.
            return if (team?.is_home_team == true) team_1
            else if (team_2?.is_home_team == true) team_2
            else null
        }

    val awayTeam: GameTeam?
        get() {
            val team = team_1
            // Needs an explicit false flag, so a null flag is skipped. If both flags are false,
            // team_1 is returned.
            return if (team?.is_home_team == false) team_1
            else if (team_2?.is_home_team == false) team_2
            else null
        }

    // Propagates this game's id to the nested objects before storing the new value.
    var realmId: Int = 0
        set(value) {
            if (permissions != null)
                permissions!!.realmId = id

            if (team_1 != null)
                team_1!!.realmId = id

            if (team_2 != null)
                team_2!!.realmId = id

            if (score_by_time_interval != null)
                for (score in score_by_time_interval!!)
                    score.realmId = id
            field = value
        }

    /**
     * Both teams must exist with positive ids, scoring_type must be quick or unscored, and
     * permissions must allow scoring. Null permissions gives false.
     */
    val isQuickScoreEnabled: Boolean
        get() = (team_1?.id
            ?: 0) > 0 && (team_2?.id
            ?: 0) > 0 && (scoring_type == "quick" ||
            scoring_type == "unscored") &&
            permissions?.user_can_score ?: false

    /**
     * If both teams share myTeamId, team_2 is returned. An unknown id gives null.
     */
    internal fun getOpponent(myTeamId: Int): GameTeam? =
        when (myTeamId) {
            team_1?.id -> team_2
            team_2?.id -> team_1
            else -> null
        }

    /**
     * Identity is the id alone, so two snapshots of one game with different scores match.
     */
    override fun areModelsSame(model: Game?): Boolean {
        return model != null && model.id == id
    }

    private var realmUpdatedAt: Date? = null

    fun setRealmUpdatedAt(realmUpdatedAt: Date) {
        this.realmUpdatedAt = realmUpdatedAt
    }
}

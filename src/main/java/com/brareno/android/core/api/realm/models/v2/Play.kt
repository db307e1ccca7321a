/*
 * Realm record of one game play, keyed by a string id, carrying team, scores, period, timing and a
 * sort_order. Realm needs the empty constructor. The full constructor fills every field for code
 * that builds plays directly. setGameId, which PlayResult.setGameIdAndPlayOrder calls for each
 * play, refreshes realmUpdatedAt whenever the game id is reassigned.
 */
package com.brareno.android.core.api.realm.models.v2

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class Play : RealmObject {

    @PrimaryKey var id: String? = null

    var game_id: Int = 0

    var is_scoring_play: Boolean = false

    var elapsed_time: String? = null

    var play_string: String? = null

    var team_id: Int = 0

    var play_type: String? = null

    var time_interval: String? = null

    var period_name: String? = null

    var home_team_score: Float = 0f

    var away_team_score: Float = 0f

    var sort_order: Int = 0

    var realmUpdatedAt: Date? = null

    constructor() {}

    /**
     * Every text parameter except time_interval is non-null here, although the properties
     * themselves stay nullable.
     */
    constructor(id: String, game_id: Int, is_scoring_play: Boolean, elapsed_time: String, play_string: String,
                team_id: Int, play_type: String, time_interval: String?, period_name: String, home_team_score: Float,
                away_team_score: Float, sort_order: Int, realmUpdatedAt: Date) {
        this.id = id
        this.game_id = game_id
        this.is_scoring_play = is_scoring_play
        this.elapsed_time = elapsed_time
        this.play_string = play_string
        this.team_id = team_id
        this.play_type = play_type
        this.time_interval = time_interval
        this.period_name = period_name
        this.home_team_score = home_team_score
        this.away_team_score = away_team_score
        this.sort_order = sort_order
        this.realmUpdatedAt = realmUpdatedAt
    }

    /**
     * Assigning game_id directly skips this timestamp refresh. On a managed object this must run
     * inside a Realm write transaction.
     */
    fun setGameId(gameId: Int) {
        game_id = gameId
        realmUpdatedAt = Date()
    }
}

/*
 * Turns a team deep link into an Intent carrying a "team_id" extra and reports the result to a
 * listener. getDeepLinkIntent clears the intent's extras and reads the team id from the link's
 * first path segment. A numeric id goes through loadNginTeam, which makes two chained fetches; any
 * other id goes through loadV3Team, which makes one. Both paths end in handleTeamIntent, which
 * picks the schedule callback or the plain one. Success arrives later in subscribe callbacks,
 * while parse failures reach onError straight away.
 */
package com.brareno.android.app.team

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.brareno.android.core.repositories.stores.NginTeamDataStore
import com.brareno.android.core.repositories.stores.TeamByOriginatorDataStore
import com.brareno.android.core.repositories.stores.TeamDataStore
import com.brareno.android.utils.logging.SNLog
import org.koin.core.KoinComponent

object TeamDeepLinkUtil : KoinComponent {

    private val TAG = TeamDeepLinkUtil::class.java.simpleName
    private const val SCHEDULE = "schedule"

    fun getDeepLinkIntent(intent: Intent, link: Uri, listener: OnParseTeamDeepLinkListener) {
        try {
            // Dropping earlier extras means the intent handed to the listener carries only the
            // team_id added in handleTeamIntent.
            intent.replaceExtras(Bundle())
            // A link to a team's schedule tab will have "team/<id>/schedule", so that's why we have to check for last path segment
            val isTeamScheduleLink = SCHEDULE == link.lastPathSegment
            // Throws for a wrong authority or an empty path, and the catch below turns that into
            // onError. A numeric id cannot fail toInt() on the V2 path, because a value that is
            // out of range for an Int already counts as V3.
            val teamIdData = parseTeamLink(link)
            val teamId = teamIdData.first
            val isV3 = teamIdData.second
            if (!isV3){
                // V2 team id is an Int. We have to call ngin team to get the originator id.
                loadNginTeam(teamId.toInt(), intent, listener, isTeamScheduleLink)
            } else if (isV3){
                // V3 team id is a String, no need to call ngin team to get originator id.
                loadV3Team(teamId, intent, listener, isTeamScheduleLink)
            }
        } catch (e: Exception) {
            SNLog.e(TAG, "Unable to parse deep link $link", e)
            listener.onError()
        }
    }

    private fun loadNginTeam(
        nginTeamId: Int,
        intent: Intent,
        listener: OnParseTeamDeepLinkListener,
        isTeamScheduleLink: Boolean
    ) {
        // Both stores are looked up in Koin's root scope on each call rather than held by this
        // object.
        val dataStore: TeamByOriginatorDataStore = getKoin().rootScope.get()
        val nginTeamDataStore: NginTeamDataStore = getKoin().rootScope.get()

        // The NGIN team's currentSeasonTeamInstanceId becomes the originator key for the second
        // fetch, and only the team from that second fetch reaches handleTeamIntent. A failure in
        // either fetch goes to the error callback.
        nginTeamDataStore.fetch(NginTeamDataStore.Key(nginTeamId, false)).flatMap { response ->
            dataStore.fetch(
                TeamByOriginatorDataStore.Key(
                    originatorId = response.value.currentSeasonTeamInstanceId,
                )
            )
        }.subscribe(
            {
                // A null team id is passed on as an empty string, so the listener still gets a
                // success callback.
                handleTeamIntent(intent, it.value.id.orEmpty(), listener, isTeamScheduleLink)
            }, {
                SNLog.e(TAG, "Unable to follow deep link, error loading ngin team data")
                listener.onError()
            }
        )
    }

    private fun loadV3Team(
        teamId: String,
        intent: Intent,
        listener: OnParseTeamDeepLinkListener,
        isTeamScheduleLink: Boolean
    ) {
        val dataStore: TeamDataStore = getKoin().rootScope.get()

        dataStore.fetch(TeamDataStore.Key(teamId, false))
            .subscribe(
                {
                    handleTeamIntent(intent, it.value.id.orEmpty(), listener, isTeamScheduleLink)
                }, {
                    SNLog.e(TAG, "Unable to follow deep link, error loading v3 team data")
                    listener.onError()
                }
            )

    }

    private fun parseTeamLink(link: Uri): Pair<String, Boolean> {
        val segments = link.pathSegments
        if ("team" == link.authority && segments != null && segments.size >= 1) {
            val teamId = segments[0]
            val isV3 = teamId.toIntOrNull() == null
            return Pair(teamId, isV3)
        }

        throw IllegalStateException("Invalid deep link format")
    }

    private fun handleTeamIntent(
        intent: Intent,
        teamId: String,
        listener: OnParseTeamDeepLinkListener?,
        isTeamScheduleLink: Boolean
    ) {
        intent.putExtra("team_id", teamId)
        listener?.let {
            if (isTeamScheduleLink) {
                listener.onTeamScheduleLinkParsed(intent)
            } else {
                listener.onTeamLinkParsed(intent)
            }
        }
    }

    /**
     * Gets the prepared intent on success, or onError when parsing, lookup or loading fails.
     */
    interface OnParseTeamDeepLinkListener {
        fun onTeamLinkParsed(intent: Intent)
        fun onTeamScheduleLinkParsed(intent: Intent)
        fun onError()
    }
}

/*
 * Defines loading the user's channels as a Flowable list, reacting to team changes, starting and
 * stopping listening, and finding a team's channel or null.
 */
package com.brareno.android.app.messaging.repositories

import com.brareno.android.core.api.firebasedb.models.Channel
import com.brareno.android.core.api.realm.models.v3.Team
import com.brareno.android.core.api.realm.models.v3.V3Team

import io.reactivex.Flowable

interface UserChannelsRepository {
    fun loadData(): Flowable<List<Channel>>
    fun onMyTeamsChanged(myTeams: List<V3Team>)
    fun startListening()
    fun stopListening()
    fun findTeamChannel(team: Team): Channel?

}

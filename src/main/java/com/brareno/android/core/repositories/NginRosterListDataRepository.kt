/*
 * Loads a team's roster players for its current season from the roster endpoint, and filters local
 * Realm rows on the same team and season ids. Teams with write permission request extra rostering,
 * owner and guardian data.
 */
package com.brareno.android.core.repositories

import com.brareno.android.core.api.realm.models.v2.NginTeam
import com.brareno.android.core.api.realm.models.v2.RosterPlayer
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v2.RosterPlayersEndPoint
import com.brareno.android.utils.extensions.RealmInteractor
import io.reactivex.Single
import io.realm.Realm
import io.realm.RealmQuery

class NginRosterListDataRepository(private val nginTeam: NginTeam) : ListDataRepository<RosterPlayer>(RosterPlayer::class.java), RealmInteractor {

    override fun loadFromApi(): Single<List<RosterPlayer>> {
        return RxApi.createResultListSingle(RosterPlayersEndPoint().apply {
            team_id = nginTeam.id.toString()
            season_id = nginTeam.currentSeasonId.toString()
            doNotStoreModel()
            /**
             *  We purposefully do not want to save what we are getting back from the endpoint in the DB.
             */
            if (nginTeam.permissions?.write ?: false) {
                include_rostering_persona = true
                include_owner = true
                include_guardians = true
                exclude_rostering_persona_players = true
            }
        }).map { it.result }
    }

    public override fun query(): (RealmQuery<RosterPlayer>) -> Unit = { realmQuery ->
        realmQuery.equalTo("team_id", nginTeam.id)
        realmQuery.equalTo("season_id", nginTeam.currentSeasonId)
    }

    /**
     * copyToRealmOrUpdate overwrites players that share a primary key, so repeated loads do not
     * add duplicate rows.
     */
    override fun convertApiCallToRealm(bgRealm: Realm, t: List<RosterPlayer>) {
        bgRealm.copyToRealmOrUpdate(t)
    }

}

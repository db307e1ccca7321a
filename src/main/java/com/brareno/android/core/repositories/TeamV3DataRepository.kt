/*
 * Fetches one Team from the teams endpoint and caches it through DataRepository, where query
 * selects it by teamId; the constructor flags only change the request config. loadFromNginId
 * instead scans all locally stored teams.
 */
package com.brareno.android.core.repositories

import com.brareno.android.core.api.realm.models.v3.Team
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v3.TeamsEndPointConfig
import com.brareno.android.utils.extensions.findAll
import io.reactivex.Single
import io.realm.RealmQuery

class TeamV3DataRepository(
	private val teamId: String = "",
	override var shouldCheckCache: Boolean = false,
	private val authenticated: Boolean = true,
	private val withOpponents: Boolean = false
) : DataRepository<Team>(Team::class.java) {
	
	override fun loadFromApi(): Single<Team> {
		val config = TeamsEndPointConfig(teamId).also {
			if (!authenticated) {
				it.unAuthenticatedRequest()
			}
			if (withOpponents) {
				it.with_opponents = 1
			}
		}
		// The `!!` turns a response without a result into an error on the returned Single.
		return RxApi.createResultSingle<Team>(config).map { it.result!! }
	}
	
	override fun query(): (RealmQuery<Team>.() -> Unit) = {
		equalTo("id", teamId)
	}
	
	/**
	 * A null argument matches no team, so the result is null.
	 */
	fun loadFromNginId(integer: Int?): Team? = loadAllSync().find { team ->
		integer?.let { team.nginTeamId == it } ?: false
	}
	
	fun loadAllSync(): List<Team> = Team().findAll {}
}

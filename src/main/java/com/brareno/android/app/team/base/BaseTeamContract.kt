/*
 * Defines the contract between team screens, their presenter and their data source. The view holds
 * the string team id and the numeric ids and receives display attributes. The presenter exposes
 * permissions. The repository emits BaseTeamData, a mutable holder whose fields start null or
 * false until filled.
 */
package com.brareno.android.app.team.base

import com.brareno.android.core.api.realm.models.local.TeamPermissions
import com.brareno.android.core.api.realm.models.v2.NginTeam
import com.brareno.android.core.api.realm.models.v3.Roster
import com.brareno.android.core.api.realm.models.v3.Team
import com.brareno.android.core.api.realm.models.v3.TeamMenuItem
import com.brareno.android.core.base.BaseAppCompatActivity
import com.brareno.android.core.base.BasePresenterContract
import com.brareno.android.core.base.BaseRepositoryContract
import com.brareno.android.core.base.BaseViewContract
import com.brareno.android.core.domain.RosterMemberModel
import com.brareno.android.core.intent.TeamIntent
import io.reactivex.Observable

class BaseTeamContract {
  interface View : BaseViewContract {

    var teamId: String
    var nginTeamId: Int
    var nginTeamInstanceId: Int

    fun setTeamAttributes(teamName: String, teamColor: Int)

    /**
     * The default body just stores both ids; BaseTeamActivity overrides it with the same
     * assignments.
     */
    fun setNginTeamAttributes(nginTeamId: Int, nginTeamInstanceId: Int){
      this.nginTeamId = nginTeamId
      this.nginTeamInstanceId = nginTeamInstanceId
    }

    /**
     * Returns a nullable intent, so callers must handle null.
     */
    fun createTeamIntent(clazz: Class<out BaseAppCompatActivity>): TeamIntent?
  }

  interface Presenter : BasePresenterContract {
    val permissions: TeamPermissions?
  }

  interface Repository : BaseRepositoryContract<BaseTeamData> {

    /**
     * refreshFromApi defaults to true when callers omit it.
     */
    fun getOnlyTeamData(refreshFromApi: Boolean = true): Observable<BaseTeamData>
  }

  /**
   * As an inner class, each instance can only be created through an enclosing BaseTeamContract
   * instance.
   */
  inner class BaseTeamData {
    var team: Team? = null
    var nginTeam: NginTeam? = null
    var permissions: TeamPermissions? = null
    var isCurrentTeamFavorited: Boolean = false
    var rosterMembers: List<RosterMemberModel>? = null
    var teamMenuItems:List<TeamMenuItem>? = null
    var roster: Roster? = null
  }
}

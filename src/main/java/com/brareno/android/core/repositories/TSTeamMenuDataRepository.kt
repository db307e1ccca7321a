package com.brareno.android.core.repositories

import com.brareno.android.core.api.realm.models.v3.TeamMenuItem
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v3.TeamMenuItemsEndPoint
import com.brareno.android.utils.extensions.RealmInteractor
import io.reactivex.Single
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.RealmResults
import java.util.Date

/**
 * Menu items for one team, replaced as a whole on each API load rather than merged.
 */
class TSTeamMenuDataRepository(private val teamId: String) : ListDataRepository<TeamMenuItem>(TeamMenuItem::class.java), RealmInteractor {

    override fun loadFromApi(): Single<List<TeamMenuItem>> {
        val point = TeamMenuItemsEndPoint(teamId)
        point.doNotStoreModel()
        return RxApi.createResultListSingle(point).map { it.result }
    }

    override fun query(): (realmQuery: RealmQuery<TeamMenuItem>) -> Unit {
        return { it.equalTo("team_id", teamId) }
    }

    override fun convertApiCallToRealm(realm: Realm, result: List<TeamMenuItem>) {

        // An empty result is stored as a single empty menu item for the team.
        if (result.isEmpty()) {
            //First we delete all other menu items
            val menuItems: RealmResults<TeamMenuItem> = realm.where(TeamMenuItem::class.java).equalTo("team_id", teamId).findAll()
            menuItems.deleteAllFromRealm()
            //Then we add in an empty menu item
            realm.copyToRealmOrUpdate(TeamMenuItem.createEmptyMenuItem(teamId))
        } else {

            //First we delete all other menu items
            val menuItems: RealmResults<TeamMenuItem>? = realm.where(TeamMenuItem::class.java).equalTo(TeamMenuItem::realmId.name, teamId).findAll()
            // Matches on realmId, which the loop below sets to teamId, so the previous load's
            // items are the ones removed.
            menuItems?.deleteAllFromRealm()

            // then we set up a foreign key for each
            result.forEach { item ->
                item.realmId = teamId
                // Every item in one load gets the same timestamp.
                item.realmUpdatedAt = Date()
            }

            // Runs after the delete, so items missing from the new response do not remain.
            realm.copyToRealmOrUpdate(result)
        }
    }

    /**
     * True only if a stored item for this team has exactly this display_name. Before any load it
     * is false.
     */
    fun hasMenu(menuName: String): Boolean {
        val realm = Realm.getDefaultInstance()
        val teamMenuItemsQuery = realm.where(TeamMenuItem::class.java)
        teamMenuItemsQuery.equalTo("team_id", teamId)
        teamMenuItemsQuery.equalTo("display_name", menuName)
        val menuItem = teamMenuItemsQuery.findFirst()
        val hasMenu = menuItem != null
        // Only the Boolean is used after close; the found object is not read once the Realm is
        // closed.
        realm.close()
        return hasMenu
    }
}

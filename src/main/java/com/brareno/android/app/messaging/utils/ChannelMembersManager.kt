/*
 * Builds the member list for a chat channel, split into active, inactive and pending sections, and
 * a count of active members, by matching a team instance's roster players against the channel's
 * users. Each public request writes its parameters into the singleton's shared fields and then
 * calls loadUsers. That reads the roster from Realm, refreshes it from the API and attaches a
 * channel user listener. Each of those paths ends in initChatMembersList, which builds output only
 * once a non-empty roster and the channel users are both present. Subscribers receive one result
 * and are then cleared, so later updates produce nothing until the next request.
 */
package com.brareno.android.app.messaging.utils

import android.os.Handler
import android.os.Looper
import com.google.firebase.database.ValueEventListener
import com.brareno.android.app.R
import com.brareno.android.app.BrareNoApplication
import com.brareno.android.app.messaging.chat.members.adapter.MembersListItem
import com.brareno.android.core.api.firebasedb.models.User
import com.brareno.android.core.api.realm.models.v2.ResultsModel
import com.brareno.android.core.api.realm.models.v2.RosterPlayer
import com.brareno.android.core.api.rx.ApiSingleObserver
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v2.RosterPlayersEndPoint
import com.brareno.android.utils.logging.SNLog
import io.reactivex.functions.Consumer
import io.realm.Realm
import io.realm.RealmQuery

object ChannelMembersManager {

    internal val TAG = ChannelMembersManager::class.java.simpleName
    /**
     * One-shot receivers: initChatMembersList delivers to them once and then sets them to null.
     */
    private var listSubscriber: Consumer<List<MembersListItem>>? = null
    private var activeCountSubscriber: Consumer<Int>? = null
    /**
     * Null means this channel's users have not arrived yet, and initChatMembersList waits until
     * they have.
     */
    internal var channelUsers: HashMap<String, User>? = null
    /**
     * Assigned in loadChannelUsers, so onStop works only after a request has run.
     */
    private lateinit var channelUserListener: ValueEventListener
    private var channelId: String? = null
    /**
     * The channel the current listener was registered on, kept so it can be detached before a new
     * one is attached.
     */
    private var listenerChannelId: String? = null
    internal var teamInstanceId: Int = 0
    private var teamInstanceRoster: ArrayList<RosterPlayer>? = null
    /**
     * Persona ids, as strings, claimed by any channel user; matching roster players are removed so
     * that only unclaimed players show as pending.
     */
    private var notPendingPlayers: HashSet<String>? = null

    fun getMembersList(channelId: String, teamInstanceId: Int, listSubscriber: Consumer<List<MembersListItem>>) {
        this.teamInstanceId = teamInstanceId
        this.channelId = channelId
        // A fresh set per request stops ids from an earlier channel from hiding this channel's
        // pending players.
        this.notPendingPlayers = HashSet()
        // Cleared so that a list is not built from the previous channel's users.
        this.channelUsers = null
        this.listSubscriber = listSubscriber
        loadUsers()
    }

    fun getActiveMembersCount(channelId: String, teamInstanceId: Int, activeCountSubscriber: Consumer<Int>) {
        this.teamInstanceId = teamInstanceId
        this.channelId = channelId
        // Unlike getMembersList, channelUsers is not reset, so a count can be produced from
        // previously loaded users as soon as the roster is read from Realm.
        this.notPendingPlayers = HashSet()
        this.activeCountSubscriber = activeCountSubscriber
        loadUsers()
    }

    private fun loadUsers() {
        // The cached roster is read first, the API refresh re-reads Realm later, and the listener
        // fires when users arrive; any of these may be the call that completes the result.
        getTeamInstanceRosterFromDB()
        getTeamInstanceRosterFromApi()
        loadChannelUsers()
    }

    internal fun initChatMembersList() {
        if (teamInstanceRoster != null && !teamInstanceRoster!!.isEmpty() && channelUsers != null) {
            SNLog.v(TAG, "initChatMembersList")
            val activeUsers = ArrayList<User>()
            val inactiveUsers = ArrayList<User>()
            // Signed-in users go to active and the rest to inactive, but only users holding at
            // least one persona id marked true are listed. For example, {"12": true, "15": false}
            // is listed, and both 12 and 15 become not pending.
            for ((_, value) in channelUsers!!) {
                if (value.signInTime != null) {
                    if (hasRosteredPlayers(value)) {
                        activeUsers.add(value)
                    }
                } else {
                    if (hasRosteredPlayers(value)) {
                        inactiveUsers.add(value)
                    }
                }
            }
            val result: MutableList<MembersListItem> = ArrayList()
            if (activeUsers.isNotEmpty()) {
                result.add(
                    MembersListItem(
                        MembersListItem.ItemType.HEADER_ACTIVE,
                        MembersListItem.getTitleByType(BrareNoApplication.sContext, MembersListItem.ItemType.HEADER_ACTIVE, activeUsers.size),
                        null
                    )
                )
                result.addAll(getMembers(activeUsers, MembersListItem.ItemType.MEMBER_ACTIVE))
            }
            if (inactiveUsers.isNotEmpty()) {
                result.add(
                    MembersListItem(
                        MembersListItem.ItemType.HEADER_INACTIVE,
                        MembersListItem.getTitleByType(BrareNoApplication.sContext, MembersListItem.ItemType.HEADER_INACTIVE, inactiveUsers.size),
                        BrareNoApplication.sContext.getString(R.string.chat_members_inactive_sub_title)
                    )
                )
                result.addAll(getMembers(inactiveUsers, MembersListItem.ItemType.MEMBER_INACTIVE))
            }
            // This changes teamInstanceRoster in place, so it must run after getMembers has looked
            // up players there. For example, with roster 12, 15 and 20 and a user claiming 12 and
            // 15, only 20 is left as pending, with a count of 1.
            removeNotPendingPlayers()
            if (teamInstanceRoster!!.isNotEmpty()) {
                result.add(
                    MembersListItem(
                        MembersListItem.ItemType.HEADER_PENDING,
                        MembersListItem.getTitleByType(BrareNoApplication.sContext, MembersListItem.ItemType.HEADER_PENDING, teamInstanceRoster!!.size),
                        BrareNoApplication.sContext.getString(R.string.chat_members_pending_sub_title)
                    )
                )
                // Ordered with RosterPlayer's own comparison.
                result.addAll(teamInstanceRoster!!.map { MembersListItem(MembersListItem.ItemType.MEMBER_PENDING, it) }
                    .filter { it.mRosterPlayer != null }
                    .sortedBy { it.mRosterPlayer }
                )
            }
            listSubscriber?.accept(result)
            activeCountSubscriber?.accept(getActiveMembersCount(result))

            // Cleared so that later listener events or the delayed Realm re-read do not deliver
            // again.
            listSubscriber = null
            activeCountSubscriber = null
        }
    }

    /**
     * Counts member rows only, so header rows are excluded.
     */
    private fun getActiveMembersCount(result: List<MembersListItem>)
            = result.count { it.mType == MembersListItem.ItemType.MEMBER_ACTIVE }

    /**
     * Removes every roster entry with a matching persona id, including duplicates. A non-numeric
     * id makes toInt throw NumberFormatException.
     */
    private fun removeNotPendingPlayers() {
        for (playerId in notPendingPlayers!!) {
            val iterator = teamInstanceRoster!!.iterator()
            while (iterator.hasNext()) {
                val player = iterator.next()
                if (player.persona_id == playerId.toInt()) {
                    iterator.remove()
                }
            }
        }
    }

    /**
     * Does not stop at the first true value, because every key must be recorded in
     * notPendingPlayers.
     */
    private fun hasRosteredPlayers(value: User): Boolean {
        var hasRostered = false
        for ((key, value1) in value.getRosterPersonaIds()) {
            notPendingPlayers!!.add(key)
            if (value1) {
                hasRostered = true
            }
        }
        return hasRostered
    }

    /**
     * For each user, collects roster players whose persona id is a key mapped to true. A user
     * whose ids match no roster player still gets a row, with an empty player list. Rows are
     * sorted by user name, ignoring case.
     */
    private fun getMembers(
        users: List<User>,
        itemType: MembersListItem.ItemType
    ): List<MembersListItem> {
        val result: MutableList<MembersListItem> = ArrayList()
        for (user in users) {
            val playersByUser: MutableList<RosterPlayer> = ArrayList()
            val map = user.getRosterPersonaIds()
            for ((key, value) in map) {
                for (rosterPlayer in teamInstanceRoster!!) {
                    if (rosterPlayer.persona_id == key.toInt()) {
                        notPendingPlayers!!.add(rosterPlayer.persona_id.toString())
                        if (value) {
                            playersByUser.add(rosterPlayer)
                        }
                    }
                }
            }
            result.add(MembersListItem(itemType, user, playersByUser))
        }
        result.sortWith(Comparator { user1, user2 -> user1.mUser.name.compareTo(user2.mUser.name, ignoreCase = true) })
        return result
    }

    /**
     * Copies the players out of Realm so the list stays usable after the instance is closed.
     */
    internal fun getTeamInstanceRosterFromDB() {
        val realm = Realm.getDefaultInstance()
        val rosterPlayers = getPlayersRealmQuery(realm).findAll()
        SNLog.v(TAG, "getTeamInstanceRosterFromDB. rosterPlayers = " + rosterPlayers.size)
        teamInstanceRoster = ArrayList(realm.copyFromRealm(rosterPlayers))
        realm.close()
        initChatMembersList()
    }

    private fun getTeamInstanceRosterFromApi() {
        SNLog.v(TAG, "getTeamInstanceRosterFromApi.")
        // Captured so the stored rows carry the team instance that was requested, even if a later
        // request changes teamInstanceId.
        val requestTeamInstanceId = teamInstanceId
        val endPoint = RosterPlayersEndPoint()
        endPoint.team_instance_id = teamInstanceId.toString()
        endPoint.doNotStoreModel()
        RxApi.createResultListSingle(endPoint).subscribe(object : ApiSingleObserver<ResultsModel<RosterPlayer>>(){
            override fun onSuccess(rosterPlayerResultsModel: ResultsModel<RosterPlayer>) {
                SNLog.v(TAG, "onSuccess. rosterPlayers = " + rosterPlayerResultsModel.result.size)
                val asyncRealm = Realm.getDefaultInstance()
                asyncRealm.executeTransactionAsync({ realm ->
                    for (rosterPlayer in rosterPlayerResultsModel.result) {
                        // Stamped so that getPlayersRealmQuery, which filters on team_instance_id,
                        // finds these rows.
                        rosterPlayer.team_instance_id = requestTeamInstanceId
                    }
                    realm.copyToRealmOrUpdate(rosterPlayerResultsModel.result)
                    // Runs on the transaction's background thread, so the re-read is posted to the
                    // main looper 200 ms later.
                    Handler(Looper.getMainLooper()).postDelayed({  getTeamInstanceRosterFromDB() }, 200)
                }, { asyncRealm.close() }, { asyncRealm.close() })
            }
        })
    }

    private fun getPlayersRealmQuery(realm: Realm): RealmQuery<RosterPlayer> {
        // Filters on the current teamInstanceId field, not on a captured value.
        return realm.where(RosterPlayer::class.java)
            .equalTo("team_instance_id", teamInstanceId)
    }

    /**
     * Detaches the listener registered for the current channelId.
     */
    fun onStop() {
        channelId?.let {
            ChannelMetadataUtils.removeUserListener(it, channelUserListener)
        }
    }

    private fun loadChannelUsers() {
        // Only one channel user listener stays attached, because the previous one is removed
        // before a new one is registered.
        listenerChannelId?.let {
            ChannelMetadataUtils.removeUserListener(it, channelUserListener)
        }
        listenerChannelId = channelId
        channelUserListener = ChannelMetadataUtils.loadChannelUsers(channelId, false, Consumer { users ->
            SNLog.v(TAG, "loadChannelUsers. size = ${users.size}")
            channelUsers = users
            initChatMembersList()
        })
    }
}

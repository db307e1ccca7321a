/*
 * Builds a member count and a sectioned member list for one channel by joining the channel's
 * users, delivered through a database listener, with the roster's persona stream. loadChannelUsers
 * registers the listener. Each users callback splits users into signed-in and not-signed-in
 * groups, and keeps only users with at least one persona flag set to true. getMembersList
 * subscribes to the roster stream, and each emission builds Active, Inactive and Pending sections.
 * notPendingPersonas is shared across these steps: it is reset per callback, filled while users
 * are grouped and matched, and then read to decide which personas still count as pending.
 */
package com.brareno.android.app.team.roster.list

import com.google.firebase.database.ValueEventListener
import com.brareno.android.app.R
import com.brareno.android.app.BrareNoApplication
import com.brareno.android.app.messaging.chat.members.adapter.MembersListItem
import com.brareno.android.app.messaging.utils.ChannelMetadataUtils
import com.brareno.android.core.api.firebasedb.models.User
import com.brareno.android.core.api.realm.models.v3.RosterPersona
import com.brareno.android.core.repositories.stores.RosterMembersDataStore
import com.brareno.android.utils.logging.SNLog
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import org.koin.core.KoinComponent
import org.koin.core.inject

class RosterChannelRepositoryImpl(private val channelId: String) : RosterChannelRepository, KoinComponent {

    private val TAG = RosterChannelRepositoryImpl::class.java.simpleName
    /**
     * Persona ids already tied to a loaded user. It is null until a public method runs, and
     * removePersonasBelongToUser asserts that it is non-null.
     */
    private var notPendingPersonas: MutableSet<String>? = null
    private val rosterMembersDataStore: RosterMembersDataStore by inject()
    private var channelUserListener: ValueEventListener? = null
    /**
     * Kept so a later users callback can take the previous roster subscription out of the caller's
     * disposable. CompositeDisposable.remove also disposes it, so only the newest subscription
     * stays live.
     */
    private var rosterStreamDisposable: Disposable? = null

    override fun getActiveMembersCount(rosterId: String,
                                       teamId: String,
                                       consumerCount: Consumer<Int>) {
        // Reset once before registering the listener, not inside the callback, so later callbacks
        // add ids to the same set.
        notPendingPersonas = HashSet()

        loadChannelUsers { channelUsers ->
            channelUsers?.run {
                val result = generateActiveAndInactiveUsers(this)
                // Reports only the signed-in group. For example, three signed-in users with a true
                // flag plus two without a sign-in time gives 3.
                consumerCount.accept(result.first.size)
            }
        }
    }

    override fun getMembersList(rosterId: String,
                                teamId: String,
                                consumerMemeberList: Consumer<MutableList<MembersListItem>>,
                                disposable: CompositeDisposable) {
        // This callback can fire many times. Each time the set is cleared and users are regrouped
        // before a fresh roster subscription replaces the old one.
        loadChannelUsers { channelUsers ->
            notPendingPersonas = HashSet()
            val result = generateActiveAndInactiveUsers(channelUsers)
            rosterStreamDisposable?.let { disposable.remove(it) }
            disposable.add(rosterMembersDataStore.stream(RosterMembersDataStore.Key(teamId, rosterId), false)
                .subscribe { rosterPersonasResponse ->

                    val itemsList = arrayListOf<MembersListItem>()
                    val rosterPersonaList = rosterPersonasResponse.value

                    // The active and inactive getMembers calls must run before
                    // removePersonasBelongToUser, because they record matched persona ids that the
                    // pending step then strips out.
                    getMembers(result.first, rosterPersonaList, MembersListItem.ItemType.MEMBER_ACTIVE).apply {
                        if (isNotEmpty()) {
                            itemsList.add(getHeader(MembersListItem.ItemType.HEADER_ACTIVE, size))
                            itemsList.addAll(this)
                        }
                    }

                    getMembers(result.second, rosterPersonaList, MembersListItem.ItemType.MEMBER_INACTIVE).apply {
                        if (isNotEmpty()) {
                            itemsList.add(getHeader(MembersListItem.ItemType.HEADER_INACTIVE, size))
                            itemsList.addAll(this)
                        }
                    }

                    // Pending means roster personas whose id matches no key in any loaded user's
                    // map, whether that key's flag is true or false. Personas with no persona row
                    // are then dropped, yet the header count is taken before that filter.
                    removePersonasBelongToUser(rosterPersonaList).apply {
                        if (this.size > 0) {
                            itemsList.add(getHeader(MembersListItem.ItemType.HEADER_PENDING, this.size))
                            itemsList.addAll(
                                    this.map { MembersListItem(MembersListItem.ItemType.MEMBER_PENDING, it) }
                                        .filter { it.rosterPersona != null }
                                        .sortedBy { it.rosterPersona?.fullName }
                            )
                        }
                    }
                    consumerMemeberList.accept(itemsList)
                }.also { rosterStreamDisposable = it })
        }
        // Copies the listener this call just registered, so the dispose action removes that exact
        // listener even if another call later overwrites the field.
        val listener = channelUserListener
        disposable.add(Disposables.fromAction { ChannelMetadataUtils.removeUserListener(channelId, listener) })
    }

    /**
     * The title comes from the type and count. Only pending and inactive headers get a subtitle;
     * every other type gets null.
     */
    private fun getHeader(itemType: MembersListItem.ItemType, membersCount: Int): MembersListItem =
        MembersListItem(
            type = itemType,
            title = MembersListItem.getTitleByType(context = BrareNoApplication.sContext,
                type = itemType,
                count = membersCount),
            subTitle = when (itemType) {
                MembersListItem.ItemType.HEADER_PENDING ->
                    BrareNoApplication.sContext.getString(R.string.chat_members_pending_sub_title)
                MembersListItem.ItemType.HEADER_INACTIVE ->
                    BrareNoApplication.sContext.getString(R.string.chat_members_inactive_sub_title)
                else -> null
            }
        )

    /**
     * Works on a copy so the stream's list is not changed. Ids are compared through toString, so a
     * missing persona compares as "null".
     */
    private fun removePersonasBelongToUser(rosterPersonaList: List<RosterPersona>): MutableList<RosterPersona> {
        val rosterPersonaListCopy = rosterPersonaList.toMutableList()

        notPendingPersonas!!.forEach { personId ->
            rosterPersonaListCopy.listIterator().run {
                while (hasNext()) {
                    if (next().persona?.persona_id.toString() == personId)
                        remove()
                }
            }
        }
        return rosterPersonaListCopy
    }

    /**
     * Records every key whatever its flag, and returns true only if at least one flag is true. For
     * example, {a: false, b: true} adds a and b and returns true.
     */
    private fun hasRosteredPersonas(user: User): Boolean {
        var isMember = false

        user.rosterPersonaIds?.forEach { (key, value) ->
            notPendingPersonas?.add(key)
            if (value) {
                isMember = true
            }
        }

        return isMember
    }

    private fun loadChannelUsers(subscriber: Consumer<HashMap<String, User>>) {
        // Each call registers a new listener. getMembersList removes its own when the caller
        // disposes; the member count's listener stays attached.
        channelUserListener = ChannelMetadataUtils.loadChannelUsers(channelId, false) { users ->
            SNLog.v(TAG, "loadChannelUsers. size = ${users.size}")
            subscriber.accept(users)
        }
    }

    /**
     * A user whose flags are all false, or who has no map, lands in neither list.
     */
    private fun generateActiveAndInactiveUsers(
        users: HashMap<String, User>
    ): Pair<ArrayList<User>, ArrayList<User>> {
        val activeList = ArrayList<User>()
        val inactiveList = ArrayList<User>()

        users.forEach { (_, user) ->
            if (user.signInTime != null) {
                if (hasRosteredPersonas(user)) activeList.add(user)
            } else {
                if (hasRosteredPersonas(user)) inactiveList.add(user)
            }
        }
        return Pair(activeList, inactiveList)
    }

    /**
     * Each user gets only the roster personas whose id is a key flagged true. An id is still
     * recorded as not pending when its flag is false.
     */
    private fun getMembers(
        users: List<User>,
        listRosterPersona: List<RosterPersona>,
        itemType: MembersListItem.ItemType
    ): MutableList<MembersListItem> =
        users.map { user ->
            val listPersonas = arrayListOf<RosterPersona>()
            user.rosterPersonaIds?.forEach { (key, value) ->
                listRosterPersona.forEach { rosterPersona ->
                    if (rosterPersona.persona?.persona_id.toString() == key) {
                        notPendingPersonas?.add(rosterPersona.persona?.persona_id.toString())
                        if (value) listPersonas.add(rosterPersona)
                    }
                }
            }
            MembersListItem(type = itemType, user = user, personas = listPersonas)
        }.sortedWith(Comparator { item, item1 ->
            // Case-insensitive by user name; a missing name sorts as an empty name
            (item.user?.name ?: "").compareTo(item1.user?.name ?: "", true)
        }).toMutableList()
}

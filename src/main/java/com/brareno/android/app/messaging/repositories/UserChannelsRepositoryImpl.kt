/*
 * Keeps a live list of the signed-in user's channels from Firebase Realtime Database and publishes
 * it through a BehaviorSubject, filtered to a whitelist of team ids. startListening loads the
 * current user, then attaches a listener to that user's active_channels node; each snapshot drops
 * unrostered channels and hands the rest to loadChannels, which diffs them against per-channel
 * listeners. Each loaded channel is checked against the my-teams repository, with a fallback fetch
 * from the API, and is then either stored and emitted or ignored. The maps and whitelist are
 * shared state that these callbacks and stopListening all mutate.
 */
package com.brareno.android.app.messaging.repositories

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.brareno.android.app.messaging.utils.ChannelSyncUtils
import com.brareno.android.app.messaging.utils.ChannelUtils
import com.brareno.android.app.messaging.utils.TimeoutValueEventListener
import com.brareno.android.app.repositories.CurrentUserRepositoryImpl
import com.brareno.android.core.api.firebasedb.models.Channel
import com.brareno.android.core.api.realm.models.v2.User
import com.brareno.android.core.api.realm.models.v3.MyTeam
import com.brareno.android.core.api.realm.models.v3.Team
import com.brareno.android.core.api.realm.models.v3.V3Team
import com.brareno.android.core.api.rx.ApiSingleObserver
import com.brareno.android.core.repositories.MyTeamsRepository
import com.brareno.android.core.repositories.stores.MyTeamsDataStore
import com.brareno.android.utils.logging.SNLog
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject
import io.realm.RealmResults
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.util.Locale

class UserChannelsRepositoryImpl : UserChannelsRepository, KoinComponent {
    private val TAG = UserChannelsRepositoryImpl::class.java.simpleName
    /**
     * Replays the latest filtered list to each new subscriber.
     */
    private val flowableSubject: BehaviorSubject<List<Channel>> = BehaviorSubject.create()
    /**
     * Makes startListening run only once until stopListening runs or the user load fails.
     */
    private var listening = false
    /**
     * A key here means the channel is already subscribed, so loadChannels will not subscribe to it
     * again.
     */
    private val channelListeners: MutableMap<String, ValueEventListener> = mutableMapOf()
    /**
     * Kept with userChannelsListener so stopListening can detach the active_channels listener.
     */
    private var userChannelsRef: DatabaseReference? = null
    private var userChannelsListener: ValueEventListener? = null
    /**
     * Channels that passed the team check, keyed by channelId; every emitted list is built from
     * these values.
     */
    private val channels: MutableMap<String, Channel> = mutableMapOf()
    private val ignoredChannels: MutableMap<String, Channel> = mutableMapOf()
    private val myTeamsDataStore: MyTeamsDataStore by inject()
    private val myTeamsRepository: MyTeamsRepository by inject()
    /**
     * Emitted lists only contain channels whose team id is in this set, so an empty set always
     * emits an empty list.
     */
    private val myTeamsWhitelist: MutableSet<String> = mutableSetOf()

    override fun loadData(): Flowable<List<Channel>> {
        // LATEST keeps only the newest list when a subscriber falls behind.
        return flowableSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * Replaces the whitelist outright, skips teams with a null id and re-emits from the channels
     * already loaded, without reloading them.
     */
    override fun onMyTeamsChanged(myTeams: List<V3Team>) {
        myTeamsWhitelist.clear()
        myTeams.forEach { team ->
            team.id?.let { teamId -> myTeamsWhitelist.add(teamId) }
        }
        emitFilteredChannelUpdates()
    }

    override fun findTeamChannel(team: Team): Channel? {
        // A TS channel for the team wins; otherwise any loaded channel with that team id is
        // returned, or null if there is none.
        val teamChannel: Channel? = channels.values.firstOrNull { it.isTSChannel && it.team?.id == team.id }
        return teamChannel ?: channels.values.firstOrNull { it.team?.id == team.id }
    }

    override fun startListening() {
        if (listening) {
            return
        }

        listening = true
        SNLog.d(TAG, "Starting listening for user channels")

        // A new CurrentUserRepositoryImpl is created on every start.
        CurrentUserRepositoryImpl().getData().subscribe(object : ApiSingleObserver<User>() {
            override fun onSuccess(user: User) {
                super.onSuccess(user)

                // With a null uuid nothing is synced, yet listening stays true, so later starts
                // return early until stopListening.
                user.uuid?.let { syncChannelData(it) }
            }

            override fun onError(e: Throwable) {
                super.onError(e)

                // Reset so that a later startListening can try again.
                listening = false
                // The subject stays open, so a later successful start can still emit to
                // subscribers.
                emitFilteredChannelUpdates()
            }
        })
    }

    private fun syncChannelData(userUuid: String) {
        ChannelSyncUtils.manageUserChannelsSync(userUuid, true)

        // The callback runs on every change to active_channels, so the whole load pipeline reruns
        // each time.
        listenToUserChannels(userUuid) { channels ->
            SNLog.v(TAG, "Received " + channels.size + " channels")

            // Prevent loading channels where user is no longer on the roster
            val (validChannels, invalidChannels) = channels.partition { it.isRostered }
            // Each ignored channel emits its own update.
            invalidChannels.forEach { ignoreChannel(it) }

            loadChannels(validChannels.map { it.channelId })
        }
    }

    override fun stopListening() {
        SNLog.d(TAG, "Stopping listening for user channels")

        // The whitelist and ignoredChannels survive a stop.
        channelListeners.forEach { (channelId, listener) -> ChannelUtils.unsubscribeListener(channelId, listener) }
        channelListeners.clear()
        userChannelsListener?.let { userChannelsRef?.removeEventListener(it) }
        userChannelsRef = null
        userChannelsListener = null
        // Nothing is emitted here, so subscribers keep the last list until the next emission.
        channels.clear()

        listening = false
    }

    private fun loadChannels(channelsIds: List<String>) {
        var loadedChannelCount = 0
        // Example: listeners {a,b}, channels {a}, new ids [b,c] gives removedIds {a}; b is kept
        // and only c gets subscribed below.
        val removedIds = (channelListeners.keys + channels.keys) - channelsIds
        removedIds.forEach { channelId ->
            channelListeners.remove(channelId)?.let { ChannelUtils.unsubscribeListener(channelId, it) }
            channels.remove(channelId)
        }
        if (channelsIds.isEmpty()) {
            // After the removal above, channels is empty here, so this emits an empty list.
            emitFilteredChannelUpdates()
        } else {
            // New channels emit when their data arrives, so an emission is needed here only when
            // something was dropped.
            if (removedIds.isNotEmpty()) {
                emitFilteredChannelUpdates()
            }
            channelsIds.forEach { channelId ->
                if (!channelListeners.containsKey(channelId)) {
                    // A null return stores no listener, so the channel is tried again on the next
                    // snapshot; the callback may fire again on each channel update.
                    ChannelUtils.loadChannelData(channelId) { channel ->
                        loadedChannelCount++

                        loadChannel(channel)
                    }?.let { listener -> channelListeners[channelId] = listener }
                }
            }
        }
    }

    /**
     * A repository hit emits straight away; on a miss, teams are fetched from the API before
     * deciding.
     */
    internal fun loadChannel(channel: Channel) {
        if (isInMyTeamsList(channel)) {
            emitChannel(channel)
        } else {
            loadMyTeamsFromApi(channel)
        }
    }

    private fun emitChannel(channel: Channel) {
        channel.setTeam(findMyTeam(channel))
        channels[channel.channelId] = channel
        // A channel that was ignored earlier is no longer ignored once it passes.
        ignoredChannels.remove(channel.channelId)

        emitFilteredChannelUpdates()
    }

    private fun loadMyTeamsFromApi(channel: Channel) {
        myTeamsDataStore.fetch(false)
            .subscribe({ response ->
            // If response contains a realm object, make sure it's valid
            val resultObject = response.value
            // Invalid Realm results end the check, leaving the channel neither emitted nor
            // ignored.
            if (resultObject is RealmResults<*> && !resultObject.isValid) {
                return@subscribe
            }

            // If response is valid, do the work
            if (isInMyTeamsList(response.value, channel)) {
                emitChannel(channel)
            } else {
                ignoreChannel(channel)
            }
        }, {
            // A failed fetch counts as not being on the user's teams.
            ignoreChannel(channel)
            SNLog.e(TAG, "Error fetching my teams")
        })
    }

    private fun ignoreChannel(channel: Channel) {
        // The listener stays in channelListeners, so loadChannels will not subscribe to this
        // channel again until stopListening clears the map or the channel leaves the active channels.
        channelListeners[channel.channelId]?.let {
            ChannelUtils.unsubscribeListener(
                channelId = channel.channelId,
                listener = it
            )
        }
        // Removed from channels so it leaves the emitted list even when its team is whitelisted.
        ignoredChannels[channel.channelId] = channel
        channels.remove(channel.channelId)

        emitFilteredChannelUpdates()
    }

    private fun emitFilteredChannelUpdates() {
        // Example: whitelist {t1} and channels A(t1), B(t2), C(no team) emit [A].
        val filteredChannelList = channels.values.filter { myTeamsWhitelist.any { id -> id == it.team?.id } }
        flowableSubject.onNext(filteredChannelList)
    }

    private fun listenToUserChannels(userUuid: String?, subscriber: ((ArrayList<Channel>) -> Unit)) {
        // The empty list makes loadChannels drop and unsubscribe every channel.
        if (userUuid == null || FirebaseAuth.getInstance().currentUser == null) {
            SNLog.w(TAG, "firebase user is null")
            subscriber(ArrayList())
            return
        }

        val listener: TimeoutValueEventListener = object : TimeoutValueEventListener() {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                super.onDataChange(dataSnapshot)
                SNLog.v(TAG, "loadUserChannels: " + dataSnapshot)

                val channels = ArrayList<Channel>()
                // A missing node yields an empty list, which removes every loaded channel.
                if (dataSnapshot.value != null) {
                    // Each key is a channel id and each value a map of persona entries holding a
                    // Boolean rostered flag.
                    for ((key, value) in (dataSnapshot.value as HashMap<*, *>)) {
                        if (isChannelValid(key, value)) {
                            val userPersonasSnapShot = value as HashMap<*, *>

                            val channel = Channel()
                            channel.channelId = key.toString()
                            // The channel counts as rostered if any persona entry is true;
                            // otherwise isRostered keeps its default.
                            for ((_, value1) in userPersonasSnapShot) {
                                val isRostered = value1 as Boolean
                                if (isRostered) {
                                    channel.isRostered = true
                                    break
                                }
                            }

                            channels.add(channel)
                        } else {
                            SNLog.e(
                                TAG,
                                "loadUserChannels:onDataChange. userUuid: " + userUuid + "; currentUser: " +
                                        FirebaseAuth.getInstance().uid + "; Active channels path: " + getUserPath(userUuid),
                                IllegalStateException("Invalid structure for channel data in firebase")
                            )
                        }
                    }
                }
                subscriber(channels)
            }

            override fun onCancelled(databaseError: DatabaseError) {
                super.onCancelled(databaseError)
                // A cancelled read is treated like an empty channel list.
                subscriber(ArrayList())
                SNLog.e(
                    TAG,
                    "loadUserChannels:onCancelled. userUuid: " + userUuid + "; currentUser: " +
                            FirebaseAuth.getInstance().uid,
                    databaseError.toException()
                )
            }

            private fun isChannelValid(channelId: Any?, personas: Any?): Boolean {
                // Entries with non-string ids, ids of 20 characters or fewer, or non-map values
                // are logged and skipped.
                return channelId is String && channelId.length > 20 && personas is HashMap<*, *>
            }
        }
        // The 60000 ms timeout check is armed before the listener is attached.
        listener.startTimeoutCheck(60000L, false)

        SNLog.i("FirebaseRequest", "Path: " + getUserPath(userUuid))

        // addValueEventListener keeps delivering snapshots until stopListening removes it.
        userChannelsRef = FirebaseDatabase.getInstance()
            .reference
            .child(getUserPath(userUuid))
            .also { it.addValueEventListener(listener) }
        userChannelsListener = listener
    }

    private fun isInMyTeamsList(channel: Channel): Boolean {
        // Non-TS channels match by originator id from teamInstanceId; TS channels match by
        // tsTeamId, using an empty string when it is null.
        return if (!channel.isTSChannel) {
            myTeamsRepository.isMyTeamByOriginatorId(channel.teamInstanceId.toString())
        } else {
            myTeamsRepository.isMyTeam(channel.tsTeamId ?: "")
        }
    }

    private fun findMyTeam(channel: Channel): MyTeam? {
        return if (!channel.isTSChannel) {
            myTeamsRepository.getFromOriginatorId(channel.teamInstanceId.toString())
        } else {
            myTeamsRepository.getFromTeamId(channel.tsTeamId ?: "")
        }
    }

    // Checks a given team list instead of the repository
    private fun isInMyTeamsList(myTeamsList: List<MyTeam>, channel: Channel): Boolean {
        // Uses the same TS/non-TS split as the repository-based check.
        return if (!channel.isTSChannel) {
            myTeamsList.any { it.originator_id == channel.teamInstanceId.toString() }
        } else {
            myTeamsList.any { it.id == channel.tsTeamId }
        }
    }

    private fun getUserPath(userUuid: String): String {
        // For example, uuid "abc" gives "/users/abc/active_channels".
        return String.format(Locale.ROOT, "/users/%s/active_channels", userUuid)
    }
}

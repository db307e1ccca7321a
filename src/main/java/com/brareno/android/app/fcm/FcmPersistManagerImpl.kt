/*
 * Keeps push-topic subscriptions and mutes in UserPreferences, and finds subscribed topics whose
 * teams are missing from MyTeamsMetaRepository's team set. Every write reads the current
 * collection, edits it in place and assigns it back to the same property on the background
 * dispatcher. The reads check the preferences directly, without switching threads.
 */
package com.brareno.android.app.fcm

import com.brareno.android.app.myteams.MyTeamsMetaRepository
import com.brareno.android.core.api.realm.models.v3.V3Team
import com.brareno.android.core.di.CoroutineConfig
import com.brareno.android.core.utils.managers.UserPreferences
import com.brareno.android.utils.extensions.containsOnlyNumbers
import com.brareno.android.utils.logging.SNLog
import kotlinx.coroutines.withContext
import org.koin.core.KoinComponent
import org.koin.core.inject

class FcmPersistManagerImpl : FcmPersistManager, KoinComponent {

    companion object {
        internal val TAG = FcmPersistManager::class.java.simpleName
    }

    private val coroutineConfig by inject<CoroutineConfig>()
    private val myTeamsMetaRepo by inject<MyTeamsMetaRepository>()

    internal val userPrefs = UserPreferences.getInstance()

    override fun isMuted(topic: String): Boolean =
        userPrefs.mutedTopics.contains(topic)

    override fun hasSubscription(topic: String): Boolean =
        userPrefs.topicsSubscription.contains(topic)

    override fun getSubscribedTopics(): List<String> =
        userPrefs.topicsSubscription.toList()

    override suspend fun clearSubscribes() {
        withContext(coroutineConfig.bgDispatcher) {
            // Clears the existing collection and reassigns it rather than assigning a new one;
            // editMute and editTopic follow the same read, edit and assign-back order.
            val topics = userPrefs.topicsSubscription
            topics.clear()
            userPrefs.topicsSubscription = topics
        }
    }

    override suspend fun addSubscription(topic: String) {
        editTopic(topic)
    }

    override suspend fun removeSubscription(topic: String) {
        editTopic(topic, true)
    }

    override suspend fun editMute(topic: String, isMuted: Boolean) {
        withContext(coroutineConfig.bgDispatcher) {
            SNLog.v(TAG, "Subscription -> $topic isMuted:$isMuted")
            val mutedChannels = userPrefs.mutedTopics

            // When isMuted is false the topic is removed; otherwise it is added.
            if (!isMuted) {
                mutedChannels.remove(topic)
            } else {
                mutedChannels.add(topic)
            }
            userPrefs.mutedTopics = mutedChannels
        }
    }

    /**
     * Shared by addSubscription and removeSubscription; since remove defaults to false, a call
     * without it adds the topic.
     */
    private suspend fun editTopic(topic: String, remove: Boolean = false) {
        withContext(coroutineConfig.bgDispatcher) {
            val subscriptions = userPrefs.topicsSubscription
            if (remove) {
                subscriptions.remove(topic)
            } else {
                subscriptions.add(topic)
            }
            userPrefs.topicsSubscription = subscriptions
        }
    }

    /**
     * First list: subscribed topics whose team id is absent from the repository's set; second: the
     * distinct non-numeric ids among those.
     */
    override suspend fun findLeftOverTopics(teams: List<V3Team>): Pair<List<String>, List<String>> {
        return withContext(coroutineConfig.singleThreadDispatcher) {
            val inMemoryTeams = myTeamsMetaRepo.getMyTeamsSet()
            val unsubscriptions = mutableListOf<String>()
            val v2Teams = mutableSetOf<String>()
            userPrefs.topicsSubscription.forEach {
                try {
                    // The team id is the second "~"-separated part, prefixed with "team_id-"
                    val teamId = it.split("~").toTypedArray()[1].replace("team_id-", "")
                    if (!inMemoryTeams.contains(teamId)) {
                        unsubscriptions.add(it)
                        // A missing id "42" goes only into the first list, while "abc" goes into
                        // both.
                        if (!teamId.containsOnlyNumbers()) {
                            v2Teams.add(teamId)
                        }
                    }
                } catch (ignore: Exception) {
                }
            }
            unsubscriptions to v2Teams.toList()
        }
    }
}

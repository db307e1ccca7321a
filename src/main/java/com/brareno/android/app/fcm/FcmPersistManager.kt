/*
 * Declares storage for push topic subscriptions and mute flags. Writes are suspend functions, and
 * queries are plain blocking calls. findLeftOverTopics derives a pair of topic lists from a team
 * list.
 */
package com.brareno.android.app.fcm

import com.brareno.android.core.api.realm.models.v3.V3Team
import com.brareno.android.utils.extensions.RealmInteractor

interface FcmPersistManager: RealmInteractor {
 //Write all
    suspend fun addSubscription(topic: String)
    suspend fun removeSubscription(topic: String)
    suspend fun clearSubscribes()
    suspend fun editMute(topic: String, isMuted: Boolean = false)
    suspend fun findLeftOverTopics(teams: List<V3Team>): Pair<List<String>, List<String>>

    //Query only
    fun getSubscribedTopics(): List<String>
    fun hasSubscription(topic: String): Boolean
    fun isMuted(topic: String): Boolean
}

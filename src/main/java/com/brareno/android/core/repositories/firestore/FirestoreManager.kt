/*
 * Declares the Firestore and messaging operations: channel muting, device metadata, age groups,
 * per-team push subscriptions, team tasks, and the FCM token. Most writes are suspend functions
 * that still return a Play Services Task, so callers choose whether to await completion. Live data
 * comes either as RxJava Flowables or as coroutine Flows, so callers need the matching library.
 */
package com.brareno.android.core.repositories.firestore

import com.google.android.gms.tasks.Task
import com.brareno.android.core.api.firestore.AgeGroup
import com.brareno.android.core.api.firestore.FcmDeviceMetaData
import com.brareno.android.core.api.firestore.FirestoreTask
import com.brareno.android.core.api.firestore.TeamPushSubscriptions
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

interface FirestoreManager {

    suspend fun muteChannel(channelId: String, mute: Boolean): Task<Void?>

    suspend fun isChannelMuted(channelId: String): Boolean

    suspend fun getUserMetaData(): FcmDeviceMetaData?

    suspend fun writeUserMetaData(updates: Any): Task<Void?>

    suspend fun getAgeGroups(): List<AgeGroup>

    suspend fun writePushSettings(subscriptions: List<TeamPushSubscriptions>): Task<Void?>

    suspend fun writePushSetting(teamPushSubscriptions: TeamPushSubscriptions): Task<Void?>

    fun listenToPushSubscriptions(): Flowable<List<TeamPushSubscriptions>>

    fun listenToTasksInTeam(teamId: String): Flow<FirestoreTask>

    /**
     * Emits single FirestoreTask items, not lists, unlike listenToPushSubscriptions.
     */
    fun listenToTasksInTeams(teamIds: List<String>): Flow<FirestoreTask>

    suspend fun getTask(teamId: String, taskId: String): FirestoreTask?

    fun listenToTask(teamId: String, taskId: String): Flowable<FirestoreTask>

    suspend fun getFcmToken(): Task<String>

    suspend fun deleteTokenAndTopics(): Task<Void>

}

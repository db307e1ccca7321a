/*
 * Declares the contract for Firestore push and task data. Reads, metadata writes and deletes are
 * suspend calls, and write and delete calls return a Play services Task for the caller to await or
 * observe. Task updates come in two reactive styles: a kotlinx Flow for one or several teams, and
 * an RxJava Flowable for push subscriptions and a single task.
 */
package com.brareno.android.app.fcm

import com.google.android.gms.tasks.Task
import com.brareno.android.core.api.firestore.AgeGroup
import com.brareno.android.core.api.firestore.FcmDeviceMetaData
import com.brareno.android.core.api.firestore.FirestoreTask
import com.brareno.android.core.api.firestore.TeamPushSubscriptions
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

interface FirestoreManager {

    suspend fun getAgeGroups(): List<AgeGroup>

    suspend fun getFcmToken(): Task<String?>

    suspend fun deleteTokenAndTopics(): Task<Void>

    suspend fun writePushSetting(teamPushSubscriptions: TeamPushSubscriptions): Task<Void>

    suspend fun writePushSettings(subscriptions: List<TeamPushSubscriptions>): Task<Void>

    fun listenToPushSubscriptions(): Flowable<List<TeamPushSubscriptions>>

    /**
     * updates is typed Any, so the interface puts no limit on the shape of the metadata written.
     */
    suspend fun writeUserMetaData(updates: Any): Task<Void>

    suspend fun getUserMetaData(): FcmDeviceMetaData

    fun listenToTasksInTeams(teamIds: List<String>): Flow<FirestoreTask>

    fun listenToTasksInTeam(teamId: String): Flow<FirestoreTask>

    fun listenToTask(teamId: String, taskId: String): Flowable<FirestoreTask>

    suspend fun getTask(teamId: String, taskId: String): FirestoreTask

    suspend fun muteChannel(channelId: String, mute: Boolean): Task<Void>

    suspend fun isChannelMuted(channelId: String): Boolean
}

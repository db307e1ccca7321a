/*
 * Bridges the app to Firestore and Firebase Messaging, using per-device documents under the
 * signed-in user and per-team task documents. Most suspend methods start a Firestore or Messaging
 * call and pass its Task to blockUntilComplete, then read the finished Task's result or exception.
 * Device and user ids come from getUserInfo, and the private path helpers turn them into document
 * and collection references. Task listeners wrap snapshot listeners in callbackFlow and remove the
 * registration when the collector stops.
 */
package com.brareno.android.app.fcm

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.brareno.android.core.api.firestore.AgeGroup
import com.brareno.android.core.api.firestore.FcmDeviceMetaData
import com.brareno.android.core.api.firestore.FirestoreTask
import com.brareno.android.core.api.firestore.TeamPushSubscriptions
import com.brareno.android.core.repositories.meta.UserRepository
import com.brareno.android.core.utils.DeviceManager
import com.brareno.android.core.utils.extensions.blockUntilComplete
import com.brareno.android.core.utils.extensions.listenToChangesAsFlowable
import com.brareno.android.core.utils.extensions.listenToDocumentChangesAsFlowable
import com.brareno.android.utils.logging.SNLog
import io.reactivex.Flowable
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.merge
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

/**
 * Gets its repository and device manager from Koin, so a Koin graph that provides both must be
 * running before any method that reads user or device ids is called.
 */
class FirestoreManagerImpl : FirestoreManager, KoinComponent {

    private val userRepo: UserRepository by inject()
    private val deviceManager: DeviceManager by inject()

    /**
     * Reads one task document and maps it to FirestoreTask, logging its raw status field first.
     */
    override suspend fun getTask(teamId: String, taskId: String): FirestoreTask? {
        val document = blockUntilComplete(pathToTasks(teamId, taskId).get())
        SNLog.d(TAG, "Firestore Task Status for Task Id [$taskId]: ${document.result["status"]}")
        return document.result.toObject(FirestoreTask::class.java)
    }

    /**
     * Any exception returns null instead of propagating, including the one that uuid!! raises when
     * no user uuid is known.
     */
    override suspend fun getUserMetaData(): FcmDeviceMetaData? {
        return try {
            // getUserInfo returns the device id first and the user uuid second, and the
            // destructuring order here follows that.
            val (deviceId, uuid) = getUserInfo()
            val document = blockUntilComplete(pathToUserMetaDocument(uuid!!, deviceId).get())
            document.result?.toObject(FcmDeviceMetaData::class.java)
        } catch (e: Exception) {
            null
        }
    }


    /**
     * Returns true only when the read fails or the stored chat flag is false. A missing document
     * or a missing chat field gives false.
     */
    override suspend fun isChannelMuted(channelId: String): Boolean {
        val (deviceId, uuid) = getUserInfo()

        SNLog.v(TAG, "Query $uuid/$deviceId -> channelName = $channelId")

        val snapshot = blockUntilComplete(
            pathToSubscription(uuid.orEmpty(), deviceId, channelId).get()
        )

        if (snapshot.exception != null) {
            return true // A failed read counts as muted
        }

        val teamSettings: TeamPushSubscriptions? = snapshot.result?.toObject(TeamPushSubscriptions::class.java)

        SNLog.v(TAG, "read channelName:$channelId -> $teamSettings")

        // chat holds "notifications on", so it is inverted. For example, chat = false makes the
        // channel count as muted.
        return teamSettings?.chat?.not() ?: false
    }


    /**
     * Reads the subscription first so that a failed read or an absent document gives a failed Task
     * with no write attempted.
     */
    override suspend fun muteChannel(channelId: String, mute: Boolean): Task<Void?> {
        val (deviceId, uuid) = getUserInfo()

        SNLog.v(TAG, "Query $uuid/$deviceId -> channelName = $channelId")

        val snapshot = blockUntilComplete(
            pathToSubscription(uuid.orEmpty(), deviceId, channelId).get()
        )

        if (snapshot.exception != null) {
            return Tasks.forException(Exception("Unable to find document"))
        }

        val documentSnapshot = snapshot.result

        val teamSettings: TeamPushSubscriptions? = documentSnapshot?.toObject(TeamPushSubscriptions::class.java)
        if (teamSettings == null) {
            return Tasks.forException(Exception("Unable to find document"))
        }

        // The document id from the snapshot is used, so the write targets the exact document that
        // was read.
        val docRef = pathToTeamSettingDocument(uuid.orEmpty(), deviceId, documentSnapshot.id)

        // chat stores the opposite of mute, so mute = true writes chat = false. The server
        // timestamp is set on every write.
        return blockUntilComplete(
            getDb().document(docRef)
                .update(mapOf(
                    "chat" to !mute,
                    TIMESTAMP_PROPERTY to FieldValue.serverTimestamp()
                ))
        )
    }

    override suspend fun getFcmToken() = blockUntilComplete(FirebaseMessaging.getInstance().token)
    override suspend fun deleteTokenAndTopics() =
        blockUntilComplete(FirebaseMessaging.getInstance().deleteToken())

    /**
     * A null user uuid becomes "", and the write goes to that path. set replaces the whole
     * metadata document with updates.
     */
    override suspend fun writeUserMetaData(updates: Any) = getUserInfo().let { user ->
        blockUntilComplete(pathToUserMetaDocument(user.second ?: "", user.first).set(updates))
    }

    /**
     * getUserInfo is not suspending, so runBlocking only wraps a synchronous read. The ids are
     * taken once, when the Flowable is built.
     */
    override fun listenToPushSubscriptions(): Flowable<List<TeamPushSubscriptions>> {
        val (deviceId, uuid) = runBlocking { getUserInfo() }
        val ref = pathToSubscriptionCollections(uuid.orEmpty(), deviceId)
        return ref.listenToChangesAsFlowable(TeamPushSubscriptions::class)
    }

    /**
     * Sends a single update for one subscription and touches only the fields that getRefAndUpdate
     * builds.
     */
    override suspend fun writePushSetting(teamPushSubscriptions: TeamPushSubscriptions): Task<Void> {
        val (ref, update) = getUserInfo().run {
            getRefAndUpdate(teamPushSubscriptions, this.second ?: "", this.first)
        }

        return blockUntilComplete(ref.update(update))
    }

    /**
     * Applies all updates in one batch, so they are committed together, or the returned Task
     * fails.
     */
    override suspend fun writePushSettings(subscriptions: List<TeamPushSubscriptions>): Task<Void> {
        val refsAndUpdates = getUserInfo().run {
            subscriptions.map { getRefAndUpdate(it, this.second ?: "", this.first) }
        }

        return blockUntilComplete(
            getDb().runBatch { store ->
                refsAndUpdates.forEach { store.update(it.first, it.second) }
            }
        )
    }

    override fun listenToTask(teamId: String, taskId: String) =
        pathToTasks(teamId, taskId).listenToDocumentChangesAsFlowable(FirestoreTask::class)

    /**
     * Emits added and modified tasks for one team, with taskId and team_id taken from the document
     * path instead of the stored fields. Removed tasks are only logged.
     */
    override fun listenToTasksInTeam(teamId: String): Flow<FirestoreTask> = callbackFlow {
        val tasksRegistration = pathToTasksInTeam(teamId)
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    SNLog.v(TAG, "Error listening to $teamId")
                }
                snapshot?.run {
                    snapshot.documentChanges.forEach {
                        when (it.type) {
                            DocumentChange.Type.ADDED -> {
                                SNLog.v(TAG, "New task: ${it.document.data}")
                                offer(buildFirestoreTask(it, teamId))
                            }

                            DocumentChange.Type.MODIFIED -> {
                                SNLog.v(TAG, "Modified task: ${it.document.data}")
                                offer(buildFirestoreTask(it, teamId))
                            }

                            DocumentChange.Type.REMOVED -> {
                                SNLog.v(TAG, "Removed task: ${it.document.data}")
                            }
                        }
                    }
                }
            }
        // Keeps the flow open until the collector cancels, then detaches the Firestore listener.
        awaitClose { tasksRegistration.remove() }
    }


    /**
     * For example, 23 team ids make three queries of 10, 10 and 3 ids, whose emissions are
     * interleaved into one flow.
     */
    override fun listenToTasksInTeams(teamIds: List<String>): Flow<FirestoreTask> {
        // Each query's whereIn clause gets at most 10 team ids
        return teamIds.chunked(10).map { listenToTasksInTeamsLimited(it) }.merge()
    }

    /**
     * Queries every "tasks" collection in the database for the given team ids. Unlike
     * buildFirestoreTask, it keeps team_id as stored in the document.
     */
    private fun listenToTasksInTeamsLimited(teamIds: List<String>): Flow<FirestoreTask> = callbackFlow {
        val tasksRegistration =
            pathToTasksInTeams(teamIds).addSnapshotListener { snapshot, e ->
                if (e != null) {
                    SNLog.v(TAG, "Error listening to tasks")
                }
                snapshot?.run {
                    snapshot.documentChanges.forEach {
                        when (it.type) {
                            DocumentChange.Type.ADDED, DocumentChange.Type.MODIFIED -> {
                                SNLog.v(TAG, "Task update: ${it.document.data}")
                                val task = it.document.toObject(FirestoreTask::class.java)
                                task.taskId = it.document.id
                                offer(task)
                            }

                            DocumentChange.Type.REMOVED -> {
                                SNLog.v(TAG, "Removed task: ${it.document.data}")
                            }
                        }
                    }
                }
            }

        awaitClose { tasksRegistration.remove() }
    }

    override suspend fun getAgeGroups(): List<AgeGroup> {
        val documents = blockUntilComplete(pathToAgeGroups().get())
        // Documents that map to null are dropped instead of failing the whole list.
        return documents.result.documents.mapNotNull { it.toObject(AgeGroup::class.java) }
    }

    private fun buildFirestoreTask(
        dc: DocumentChange,
        teamId: String
    ): FirestoreTask {
        return dc.document.toObject(FirestoreTask::class.java).also {
            it.taskId = dc.document.id
            it.team_id = teamId
        }
    }

    /**
     * Writes only the three notification flags plus the timestamp, so the chat flag that
     * muteChannel sets is left as it is.
     */
    private fun getRefAndUpdate(
        subscription: TeamPushSubscriptions,
        uuid: String,
        deviceId: String
    ): Pair<DocumentReference, Map<String, Any>> {
        val docRef = pathToTeamSettingDocument(uuid, deviceId, subscription.id)

        val ref = getDb().document(docRef)
        val map = mapOf(
            "geNotifications" to subscription.geNotifications,
            "geReminders" to subscription.geReminders,
            "media" to subscription.media,
            TIMESTAMP_PROPERTY to FieldValue.serverTimestamp()
        )
        SNLog.v(TAG, "Writing to ${ref.path} -> $map ")
        return ref to map
    }

    /**
     * Returns Pair(device id, user uuid), and callers read first as the device and second as the
     * user.
     */
    private fun getUserInfo() = Pair(deviceManager.deviceUUID, userRepo.uuid)

    private fun pathToUserMetaDocument(uuid: String, deviceId: String) =
        getDb().document("users/${uuid}/$deviceId/deviceMetaData")

    private fun pathToSubscriptionCollections(uuid: String, deviceId: String) =
        getDb().collection("users/${uuid}/$deviceId/settings/topics")

    private fun pathToSubscription(uuid: String, deviceId: String, channelId: String) =
        getDb().document("users/${uuid}/$deviceId/settings/topics/$channelId")

    /**
     * Returns a path string instead of a reference, and callers pass it to getDb().document.
     */
    private fun pathToTeamSettingDocument(uuid: String, deviceId: String, teamId: String) =
        "users/${uuid}/$deviceId/settings/topics/$teamId"

    private fun pathToTasks(teamId: String, taskId: String) =
        getDb().document("teams/$teamId/tasks/$taskId")

    /**
     * The cutoff is the current UTC epoch second at the time the query is built. A listener keeps
     * that value, so tasks that expire later are not dropped from it.
     */
    private fun pathToTasksInTeam(teamId: String) = getDb().collection("teams/$teamId/tasks/")
        .whereGreaterThan("expire_at", LocalDateTime.now().toEpochSecond(ZoneOffset.UTC))

    /**
     * whereIn is given the list as-is, so callers must keep it to at most 10 ids, which
     * listenToTasksInTeams does by chunking.
     */
    private fun pathToTasksInTeams(teamId: List<String>) = getDb().collectionGroup("tasks")
        .whereIn("team_id", teamId)
        .whereGreaterThan("expire_at", LocalDateTime.now().toEpochSecond(ZoneOffset.UTC))

    private fun pathToAgeGroups() = getDb().collection("/forms/options/age-groups")
    private fun getDb() = Firebase.firestore

    companion object {
        /**
         * Field that every settings write fills with the server's own time instead of the device
         * clock.
         */
        private const val TIMESTAMP_PROPERTY = "timestamp"

        private val TAG: String = FirestoreManagerImpl::class.java.simpleName
    }
}

/*
 * Reads and writes Firestore data for the current user's device and team tasks, and fetches or
 * deletes the FCM token. getUserInfo supplies the device UUID and the user UUID, and the path
 * helpers at the bottom use them as the segments of every users/... path. The suspend methods
 * start a Firestore or messaging call and pass the pending Task through blockUntilComplete before
 * reading its result or returning it. The listen methods wrap Firestore snapshot listeners into a
 * Flowable or a Flow, and the callbackFlow variants remove their listener when collection ends.
 */
package com.brareno.android.core.repositories.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentChange.Type
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.brareno.android.core.api.firestore.AgeGroup
import com.brareno.android.core.api.firestore.FcmDeviceMetaData
import com.brareno.android.core.api.firestore.FirestoreTask
import com.brareno.android.core.api.firestore.TeamPushSubscriptions
import com.brareno.android.core.repositories.meta.UserRepository
import com.brareno.android.core.utils.extensions.blockUntilComplete
import com.brareno.android.core.utils.extensions.listenToChangesAsFlowable
import com.brareno.android.core.utils.extensions.listenToDocumentChangesAsFlowable
import com.brareno.android.core.utils.managers.DeviceManager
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

class FirestoreManagerImpl : FirestoreManager, KoinComponent {

    companion object {
        private val TAG: String = FirestoreManagerImpl::class.java.simpleName
        /**
         * Key under which every push-setting update also stores a server-side timestamp.
         */
        private const val TIMESTAMP_PROPERTY = "timestamp"
    }

    private val userRepo: UserRepository by inject()
    private val deviceManager: DeviceManager by inject()
    /**
     * A getter, not a stored field, so each use reads Firebase.firestore again.
     */
    private val db: FirebaseFirestore get() = Firebase.firestore

    /**
     * Get the firestore task that corresponds with the task id.
     */
    override suspend fun getTask(
        teamId: String,
        taskId: String
    ): FirestoreTask? {
        // Reads teams/{teamId}/tasks/{taskId}; if no such document exists, toObject yields null.
        val task = pathToTasks(teamId, taskId).get()
        val result = task.blockUntilComplete().result

        SNLog.d(TAG, "Firestore Task Status for Task Id [$taskId]: ${result.get("status")}")
        return result.toObject(FirestoreTask::class.java)
    }

    override suspend fun getUserMetaData(): FcmDeviceMetaData? {
        // Any exception, including the one from the non-null assertion when the user UUID is null,
        // turns into a null result instead of propagating.
        return try {
            val (deviceId, uuid) = getUserInfo()
            val task = pathToUserMetaDocument(uuid!!, deviceId).get()

            val result = task.blockUntilComplete().result

            if (result != null) {
                result.toObject(FcmDeviceMetaData::class.java)
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The result is true (muted) when the read fails or when the stored chat flag is false. It is
     * false (not muted) when the document is missing or has no chat value, because chat then
     * defaults to true.
     */
    override suspend fun isChannelMuted(channelId: String): Boolean {
        val (deviceId, uuid) = getUserInfo()

        SNLog.v(TAG, "Query ${uuid}/${deviceId} -> channelName = $channelId")
        val task = pathToSubscription(
            uuid = uuid ?: "",
            deviceId = deviceId,
            channelId = channelId
        ).get().blockUntilComplete()

        val result = if (task.exception == null) {
            val teamPushSubscription = task.result?.toObject(TeamPushSubscriptions::class.java)
                SNLog.v(TAG, "read channelName:$channelId -> $teamPushSubscription")
            !(teamPushSubscription?.chat ?: true)
        } else {
            true
        }

        return result
    }

    /**
     * Reads the channel's subscription document first, so only an existing document is updated.
     * For mute = true it writes chat = false, which isChannelMuted then reports as muted.
     */
    override suspend fun muteChannel(channelId: String, mute: Boolean): Task<Void?> {
        val (deviceId, uuid) = getUserInfo()

        SNLog.v(TAG, "Query ${uuid}/${deviceId} -> channelName = $channelId")
        val task = pathToSubscription(
            uuid = uuid ?: "",
            deviceId = deviceId,
            channelId = channelId
        ).get()
            .blockUntilComplete()

        // A failed read or a missing document gives a failed Task rather than a thrown exception,
        // so callers check the returned Task.
        if (task.exception != null) {
            return Tasks.forException(Exception("Unable to find document"))
        }

        if (task.result?.toObject(TeamPushSubscriptions::class.java) == null) {
            return Tasks.forException(Exception("Unable to find document"))
        }

        // The id of the document just read, which is the channelId used to build the read path.
        val id = task.result.id
        return db.document(pathToTeamSettingDocument(uuid ?: "", deviceId, id))
            .update(
                mapOf(
                    "chat" to !mute,
                    TIMESTAMP_PROPERTY to FieldValue.serverTimestamp()
                )
        ).blockUntilComplete()
    }

    override suspend fun getFcmToken(): Task<String> {
        return FirebaseMessaging.getInstance().token.blockUntilComplete()
    }

    override suspend fun deleteTokenAndTopics(): Task<Void> {
        return FirebaseMessaging.getInstance().deleteToken().blockUntilComplete()
    }

    /**
     * Write FCM Device meta data to the users node
     *
     * @param updates Meta data about this device
     */
    override suspend fun writeUserMetaData(updates: Any): Task<Void?> {
        // set replaces the whole metadata document with updates, so fields absent from updates are
        // removed.
        val (deviceId, uuid) = getUserInfo()
        return this.pathToUserMetaDocument(uuid ?: "", deviceId).set(updates).blockUntilComplete()
    }

    /**
     * Listen to changes to push subscriptions
     */
    override fun listenToPushSubscriptions(): Flowable<List<TeamPushSubscriptions>> {
        // The user and device identity is read once, when this method is called, so the returned
        // stream keeps listening on that path.
        val (deviceId, uuid) = runBlocking { getUserInfo() }

        return this.pathToSubscriptionCollections(uuid ?: "", deviceId)
            .listenToChangesAsFlowable(TeamPushSubscriptions::class)
    }

    override suspend fun writePushSetting(teamPushSubscriptions: TeamPushSubscriptions): Task<Void?> {
        val (deviceId, uuid) = getUserInfo()
        val (ref, update) = getRefAndUpdate(teamPushSubscriptions, uuid ?: "", deviceId)
        // update fails on a missing document, so this does not create subscription entries.
        return ref.update(update).blockUntilComplete()
    }

    override suspend fun writePushSettings(subscriptions: List<TeamPushSubscriptions>): Task<Void?> {
        val (deviceId, uuid) = getUserInfo()
        val updates = subscriptions.map { getRefAndUpdate(it, uuid ?: "", deviceId) }
        // The batch commits every subscription update together or none of them.
        return db.runBatch { b ->
            updates.forEach { (ref, update) -> b.update(ref, update) }
        }.blockUntilComplete()
    }

    /**
     * Listen to changes for a task
     *
     * @param taskId Id of the task to listen to
     * @param teamId Id of the team the task is in
     */
    override fun listenToTask(teamId: String, taskId: String): Flowable<FirestoreTask> {
        return this.pathToTasks(teamId, taskId).listenToDocumentChangesAsFlowable(FirestoreTask::class)
    }

    /**
     * Emits added and modified tasks with taskId and team_id filled in. Removals are only logged,
     * and listener errors are logged without closing the flow. The result of trySend is ignored,
     * so a value that cannot be buffered is dropped.
     */
    override fun listenToTasksInTeam(teamId: String): Flow<FirestoreTask> = callbackFlow {
        val listener = pathToTasksInTeam(teamId).addSnapshotListener { snapshot, e ->
            if (e != null) {
                SNLog.v(TAG, "Error listening to $teamId")
            }

            snapshot?.let {
                for (documentChange in snapshot.documentChanges) {
                    when (documentChange.type) {
                        Type.ADDED -> {
                            SNLog.v(TAG, "New task: ${documentChange.document.data}")
                            trySend(buildFirestoreTask(documentChange, teamId))
                        }

                        Type.MODIFIED -> {
                            SNLog.v(TAG, "Modified task: ${documentChange.document.data}")
                            trySend(buildFirestoreTask(documentChange, teamId))
                        }

                        Type.REMOVED -> {
                            SNLog.v(TAG, "Removed task: ${documentChange.document.data}")
                        }
                    }
                }
            }
        }
        // Suspends until the collector cancels, then detaches the snapshot listener so it stops
        // receiving updates.
        awaitClose { listener.remove() }
    }

    override fun listenToTasksInTeams(teamIds: List<String>): Flow<FirestoreTask> {
        // For example, 23 ids become lists of 10, 10 and 3, giving three queries whose flows are
        // merged into one.
        return teamIds.chunked(10) // Query the teams in chunks of 10 ids
            .map {
                listenToTasksInTeamsLimited(it)
            }.merge()
    }

    /**
     * Unlike listenToTasksInTeam, this does not set team_id, because the query already filters on
     * the document's own team_id field.
     */
    private fun listenToTasksInTeamsLimited(teamIds: List<String>): Flow<FirestoreTask> = callbackFlow {
        val alistener = pathToTasksInTeams(teamIds).addSnapshotListener { snapshot, e ->
            if (e != null) {
                SNLog.v(TAG, "Error listening to tasks")
            }

            snapshot?.let {
                for (documentChange in snapshot.documentChanges) {
                    when (documentChange.type) {
                        Type.ADDED, Type.MODIFIED -> {
                            SNLog.v(TAG, "Task update: ${documentChange.document.data}")

                            trySend(documentChange.document.toObject(FirestoreTask::class.java).apply {
                                taskId = documentChange.document.id
                            })
                        }
                        Type.REMOVED -> {
                            SNLog.v(TAG, "Removed task: ${documentChange.document.data}")
                        }
                    }
                }
            }
        }

        awaitClose {
            alistener.remove()
        }
    }

    override suspend fun getAgeGroups(): List<AgeGroup> {
        val task = pathToAgeGroups().get()
        val result = task.blockUntilComplete().result
        // Documents that do not convert to AgeGroup are dropped by mapNotNull.
        return result.documents.mapNotNull { it.toObject(AgeGroup::class.java) }
    }

    /**
     * The document id becomes taskId, and team_id comes from the argument because the team is part
     * of the path rather than the query result.
     */
    private fun buildFirestoreTask(dc: DocumentChange, teamId: String): FirestoreTask {
        return dc.document.toObject(FirestoreTask::class.java).apply {
            taskId = dc.document.id
            team_id = teamId
        }
    }

    /**
     * The update names only geNotifications, geReminders, media and the timestamp, so the chat
     * flag written by muteChannel is left untouched.
     */
    private fun getRefAndUpdate(
        teamPushSubscriptions: TeamPushSubscriptions,
        uuid: String,
        deviceId: String
    ): Pair<DocumentReference, Map<String, Any?>> {
        val ref = db.document(pathToTeamSettingDocument(uuid, deviceId, teamPushSubscriptions.id))
        // FieldValue.serverTimestamp() is resolved by the server when the write is applied, not
        // from the device clock.
        val update = mapOf(
            Pair("geNotifications", teamPushSubscriptions.geNotifications),
            Pair("geReminders", teamPushSubscriptions.geReminders),
            Pair("media", teamPushSubscriptions.media),
            Pair(TIMESTAMP_PROPERTY, FieldValue.serverTimestamp())
        )
        SNLog.v(TAG, "Writing to ${ref.path} -> $update ")
        return ref to update
    }

    private fun getUserInfo(): Pair<String, String?> {
        // The pair is (device UUID, user UUID); callers destructure it as (deviceId, uuid), and
        // only the user UUID can be null.
        return deviceManager.getDeviceUUID() to userRepo.getUUID()
    }

    // Document Path helper functions
    private fun pathToUserMetaDocument(uuid: String, deviceId: String): DocumentReference {
        // The device id is a collection under the user document, and deviceMetaData is a document
        // inside it.
        return db.document("users/$uuid/$deviceId/deviceMetaData")
    }

    private fun pathToSubscriptionCollections(uuid: String, deviceId: String): CollectionReference {
        return db.collection("users/$uuid/$deviceId/settings/topics")
    }

    private fun pathToSubscription(uuid: String, deviceId: String, channelId: String): DocumentReference {
        return db.document("users/$uuid/$deviceId/settings/topics/$channelId")
    }

    /**
     * Returns a plain path string, which callers turn into a reference with db.document.
     */
    private fun pathToTeamSettingDocument(uuid: String, deviceId: String, docRef: String): String {
        return "users/$uuid/$deviceId/settings/topics/$docRef"
    }

    private fun pathToTasks(teamId: String, taskId: String): DocumentReference {
        return db.document("teams/$teamId/tasks/$taskId")
    }

    private fun pathToTasksInTeam(teamId: String): Query {
        // The expiry cutoff is the current UTC epoch second taken when the query is built, so a
        // listener keeps that cutoff for its whole lifetime.
        return db.collection("teams/$teamId/tasks/")
            .whereGreaterThan("expire_at", LocalDateTime.now().toEpochSecond(ZoneOffset.UTC))
    }

    private fun pathToTasksInTeams(teamIds: List<String>): Query {
        // collectionGroup matches every collection named tasks, whatever its parent, so only the
        // team_id filter limits the result to the given teams.
        return db.collectionGroup("tasks")
            .whereIn("team_id", teamIds)
            .whereGreaterThan("expire_at", LocalDateTime.now().toEpochSecond(ZoneOffset.UTC))
    }

    private fun pathToAgeGroups(): CollectionReference {
        return db.collection("/forms/options/age-groups")
    }


}

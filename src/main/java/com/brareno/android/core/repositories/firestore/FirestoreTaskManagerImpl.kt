/*
 * Tracks event-update tasks started by the user and matches them against task documents streamed
 * from Firestore for the user's teams. On each login, init reads the team list once and calls
 * listenToTasksInTeams, which caches every incoming Firestore task and runs processPendingTask on
 * it. A task added through addPendingTask is also checked against that cache, so a match is found
 * whichever side arrives first. Every change to the user task map is published as a full list
 * through userPendingTaskSubject. For operations other than CREATE, a broadcast carries a snackbar
 * message built from the first event's start time.
 */
package com.brareno.android.core.repositories.firestore

import android.content.Context

import com.brareno.android.core.api.firestore.FirestoreTask
import com.brareno.android.core.api.realm.models.v3.EventInSeries
import com.brareno.android.core.api.realm.models.v3.MyTeam
import com.brareno.android.core.base.ViewModelResource
import com.brareno.android.core.broadcast.BroadCastIntentGlobal
import com.brareno.android.core.domain.CrudOperation
import com.brareno.android.core.domain.EventUpdatePendingTask
import com.brareno.android.core.repositories.firebase.FirebaseAuthManager
import com.brareno.android.core.repositories.stores.EventSeriesDataStore
import com.brareno.android.core.repositories.stores.MyTeamsDataStore
import com.brareno.android.utils.datetime.DateUtils
import com.brareno.android.utils.extensions.RealmInteractor
import com.brareno.android.utils.logging.SNLog
import com.brareno.android.views.feedback.SnackBarEvent

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.koin.core.KoinComponent
import org.koin.core.inject

class FirestoreTaskManagerImpl : FirestoreTaskManager,
    KoinComponent,
    RealmInteractor {

    private val applicationScope: CoroutineScope by inject()
    private val firestoreManager : FirestoreManager by inject()
    private val firebaseAuthManager: FirebaseAuthManager by inject()
    private val eventSeriesDataStore: EventSeriesDataStore by inject()
    private val myTeamsDataRepository: MyTeamsDataStore by inject()
    private val context: Context by inject()
    /**
     * Keyed by taskId, and a later update for the same id replaces the earlier one. It keeps
     * Firestore results that arrive before the matching user task is registered, so addPendingTask
     * can still process them.
     */
    private val firestorePendingTasks = mutableMapOf<String,FirestoreTask>()
    private val userPendingTasks: MutableMap<String,EventUpdatePendingTask> = mutableMapOf()
    /**
     * Being a PublishSubject, it gives subscribers only lists emitted after they subscribe;
     * getUserPendingTasks returns the current snapshot.
     */
    val userPendingTaskSubject: Subject<List<EventUpdatePendingTask>> = PublishSubject.create()
    private var myTeamsDisposable: Disposable? = null
    private var authListenerDisposable: Disposable? = null

    override fun init(){
        SNLog.d(TAG, "Starting listening to all teams")
        applicationScope.launch {
            firebaseAuthManager.listenToAuthChanged().collect { loggedIn ->
                if(loggedIn) {
                    SNLog.d(TAG, "Firebase user logged in")
                    // Listen to tasks in user's teams
                    myTeamsDisposable = myTeamsDataRepository.stream(false).take(1).subscribe({ response ->
                        (response.value as Iterable<MyTeam>).map { it.id!! }.apply {
                            // An empty team list starts no Firestore listener.
                            if (this.isNotEmpty())
                                listenToTasksInTeams(this)
                        }
                    }, {
                        SNLog.e(TAG, "Error getting my teams")

                    })
                } else{
                    SNLog.d(TAG, "User logged out")
                    // Logout clears only the user tasks; cached Firestore tasks and any listener
                    // already launched are left as they are.
                    myTeamsDisposable?.dispose()
                    myTeamsDisposable = null
                    userPendingTasks.clear()
                }
            }
        }
    }

    /**
     * Does nothing when teamId is null; when it is set, seriesId must be non-null. Only the first
     * event in the loaded series reaches the callback, and a null event_list skips it.
     */
    private fun loadSeries(teamId: String?, seriesId: String?, firstEventResult: (event: EventInSeries) -> Unit) {
        teamId?.apply {
            eventSeriesDataStore.fetch(EventSeriesDataStore.Key(this, seriesId!!, true)).map { it.value }.subscribe({ eventSeries ->
                eventSeries.event_list?.get(0)?.let{ firstEventResult(it) }
            }, {
                SNLog.e(TAG, "Error loading updated series")
            })
        }
    }

    override fun listenToSingleTask(task: EventUpdatePendingTask): Single<ViewModelResource<EventUpdatePendingTask>> {

        // The Single settles on the first completed or error update; later onSuccess calls have no
        // effect. Disposing it disposes the Firestore listener through setDisposable.
        return Single.create { emitter ->
            emitter.setDisposable(firestoreManager.listenToTask(task.teamId,task.taskId).subscribe({ firestoreTask ->
                SNLog.i(TAG,"Task has changed, current status is: ${firestoreTask.status}")
                if(firestoreTask.isCompleted) {
                    SNLog.i(TAG,"Task ${task.taskId} has been completed. Series id: ${firestoreTask.id}")
                    // On success the Firestore task's id is returned as the seriesId.
                    val newTask = task.copy(seriesId = firestoreTask.id)
                    emitter.onSuccess(ViewModelResource.Success(newTask))
                }
                if(firestoreTask.isError){
                    SNLog.i(TAG,"Task ${task.taskId} has an error. Series id: ${firestoreTask.id}")

                    // The failure message is the formatted start time of the series' first event,
                    // so the Single settles only after the series loads.
                    loadSeries(firestoreTask.team_id, firestoreTask.id) { event ->
                        emitter.onSuccess(ViewModelResource.Failure(DateUtils.formatDateTimeForEventToasts(event.start_date_time)))
                    }

                }

            }, { e ->
                SNLog.e(TAG,"Error listening to firestore task id: ${task.taskId}")
                emitter.onError(e)
            }))

        }
    }

    override fun listenToTasksInTeams(teamIds: List<String>) {
        firebaseAuthManager.firebaseCoroutineScope.launch {
            firestoreManager.listenToTasksInTeams(teamIds).collect { task ->
                SNLog.d(TAG,"Firestore Task created or updated: $task")
                // Assumes every streamed task has a non-null taskId.
                firestorePendingTasks[task.taskId!!] = task
                processPendingTask(task)
            }
        }

    }

    override fun addPendingTask(task: EventUpdatePendingTask) {
        SNLog.d(TAG,"Adding a user pending task [${task.taskId}]")
        // Adding a duplicate taskId replaces the stored task, including its complete flag.
        userPendingTasks[task.taskId] = task
        val pendingTasks : MutableList<EventUpdatePendingTask>  = mutableListOf<EventUpdatePendingTask>().apply {
            addAll(userPendingTasks.values)
        }
        userPendingTaskSubject.onNext(pendingTasks)
        // Covers a Firestore update that arrived before this task was registered.
        firestorePendingTasks[task.taskId]?.also {
            processPendingTask(it)
        }
    }

    override fun getPendingTask(taskId: String): EventUpdatePendingTask? =  userPendingTasks[taskId]

    private fun setPendingTaskCompleted(taskId: String) {
        // Requires the task to be present; the only caller checks this before calling.
        userPendingTasks[taskId] = userPendingTasks[taskId]!!.copy(complete = true)
        val pendingTasks : MutableList<EventUpdatePendingTask>  = mutableListOf<EventUpdatePendingTask>().apply {
            addAll(userPendingTasks.values)
        }
        userPendingTaskSubject.onNext(pendingTasks)
    }
    override fun getUserPendingTasksFlowable(): Flowable<List<EventUpdatePendingTask>> {
           // If the consumer falls behind, LATEST keeps only the newest list.
           return userPendingTaskSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun getUserPendingTasks(): List<EventUpdatePendingTask> {
        return userPendingTasks.values.toList()
    }

    private fun processPendingTask(task: FirestoreTask) {
        SNLog.d(TAG,"Processing firestore task [${task.taskId}]")
        val pendingTask = task.taskId?.let { getPendingTask(it) }
        // Example: a stored task with complete=false and an UPDATE operation meets a Firestore
        // task with isError=true, so a snackbar is sent and the task is marked complete. A
        // repeated update then finds complete=true and is ignored.
        if (pendingTask != null && !pendingTask.complete && (task.isCompleted || task.isError)) {
            if (pendingTask.crudOperation != CrudOperation.CREATE) {
                sendToSnackBar(task)
            }
            setPendingTaskCompleted(task.taskId!!)
        }
    }

    private fun sendToSnackBar(task: FirestoreTask) {
        loadSeries(task.team_id, task.id) { event ->
            val eventType: SnackBarEvent.SnackBarEventType =
                if (task.isCompleted) SnackBarEvent.SnackBarEventType.COMPLETE else SnackBarEvent.SnackBarEventType.ERROR
            context.sendBroadcast(
                    BroadCastIntentGlobal.getSnackBarEventIntent(
                            eventType,
                            task.taskId,
                            DateUtils.formatDateTimeForEventToasts(event.start_date_time)
                    )
            )
        }
    }
    companion object{
        internal val TAG = FirestoreTaskManager::class.java.simpleName
    }
}

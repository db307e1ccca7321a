/*
 * Watches one pending event update task and turns its outcome into LiveData for the processing
 * screen. At construction it also streams the team's name into titleLiveData. listenToTask keeps
 * at most one listener, tracked by listenToTaskDisposable. Any emission or error ends that
 * listener and clears the reference, so a later call can subscribe again.
 */
package com.brareno.android.app.team.events

import androidx.lifecycle.MutableLiveData
import com.brareno.android.core.base.BaseViewModel
import com.brareno.android.core.base.SingleLiveEvent
import com.brareno.android.core.base.ViewModelResource
import com.brareno.android.core.domain.EventUpdatePendingTask
import com.brareno.android.core.repositories.firestore.FirestoreTaskManager
import com.brareno.android.core.repositories.stores.TeamDataStore
import com.brareno.android.utils.logging.SNLog
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

class EventProcessingStateViewModel(
    val pendingTask: EventUpdatePendingTask
) : BaseViewModel() {

    private var listenToTaskDisposable: Disposable? = null
    /**
     * Both dependencies come lazily from the Koin root scope. teamDataStore is resolved during
     * init, because init uses it at once.
     */
    private val firestoreTaskManager: FirestoreTaskManager by lazy { getKoin().rootScope.get() }
    private val teamDataStore: TeamDataStore by lazy { getKoin().rootScope.get() }
    val processStatusUpdated = MutableLiveData<ViewModelResource<EventUpdatePendingTask>>()
    val showErrorEventUpdateMessage = SingleLiveEvent<String>()

    companion object {
        private val TAG: String = EventProcessingStateViewModel::class.java.simpleName
    }

    init {
        // Errors from the team stream are ignored, so the title keeps its previous value.
        teamDataStore.stream(TeamDataStore.Key(pendingTask.teamId), false)
            .subscribe({ response ->
                titleLiveData.value = response.value.name
            }, {
                // no -op
            }).addTo(onClearedDisposable)
    }

    fun listenToTask() {
        // The null check makes a second call a no-op while a listener is active.
        if (listenToTaskDisposable == null) {
            SNLog.d(TAG, "Started listener to series: ${pendingTask.taskId}")
            listenToTaskDisposable = firestoreTaskManager.listenToSingleTask(pendingTask)
                .subscribe({ result ->
                    if (result is ViewModelResource.Success) {
                        // postValue is used because it can be called from any thread.
                        processStatusUpdated.postValue(result)
                    } else if (result is ViewModelResource.Failure) {
                        // Firestore processing failed
                        showErrorEventUpdateMessage.postValue(result.message)
                    }
                    // This runs for every emission, whatever its type, so the listener ends after
                    // the first result.
                    listenToTaskDisposable?.dispose()
                    listenToTaskDisposable = null
                }, {
                    // The disposable is cleared on this path too, so a later listenToTask can
                    // subscribe again.
                    listenToTaskDisposable = null
                    SNLog.e(
                        TAG,
                        "Error listening to firestore task id: ${pendingTask.taskId}"
                    )
                    // Stream errors are posted as a Failure on processStatusUpdated, not on
                    // showErrorEventUpdateMessage.
                    processStatusUpdated.postValue(
                        ViewModelResource.Failure(
                            message = "Error listening to delayed task",
                        )
                    )
                }).addTo(onClearedDisposable)
        }
    }

    override fun onCleared() {
        super.onCleared()
        listenToTaskDisposable?.dispose()
    }
}

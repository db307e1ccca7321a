/*
 * Declares access to the user's pending event-update tasks: a lookup by id, a snapshot list, a
 * Flowable stream, and a per-task single result wrapped in ViewModelResource. It also provides
 * setup and team-listening hooks.
 */
package com.brareno.android.core.repositories.firestore

import com.brareno.android.core.base.ViewModelResource
import com.brareno.android.core.domain.EventUpdatePendingTask
import io.reactivex.Flowable
import io.reactivex.Single

interface FirestoreTaskManager {

    fun getPendingTask(taskId: String): EventUpdatePendingTask?

    fun getUserPendingTasks(): List<EventUpdatePendingTask>

    fun getUserPendingTasksFlowable(): Flowable<List<EventUpdatePendingTask>>

    fun listenToTasksInTeams(teamIds: List<String>)

    fun listenToSingleTask(task: EventUpdatePendingTask): Single<ViewModelResource<EventUpdatePendingTask>>

    fun init()

    fun addPendingTask(task: EventUpdatePendingTask)

}

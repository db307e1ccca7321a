/*
 * Describes one pending event update by its task, series, team and event ids; defaults to
 * operation ANY and not complete.
 */
package com.brareno.android.core.domain

data class EventUpdatePendingTask(
        val taskId: String,
        val seriesId: String,
        val teamId: String,
        val eventId: String,
        val crudOperation: CrudOperation = CrudOperation.ANY,
        val complete: Boolean = false)

/*
 * Maps a Firestore task document. Status strings become four flags, and epoch-second fields become
 * UTC LocalDateTime values when read.
 */
package com.brareno.android.core.api.firestore

import com.brareno.android.core.utils.extensions.FirestoreObject
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

class FirestoreTask(
    override var id: String = "",
    var taskId: String? = null,
    var status: String? = null,
    var type: String? = null,
    var creator: String? = null,
    var updated_at: Long? = null,
    var expire_at: Long? = null,
    var created_at: Long? = null,
    var team_id: String? = null
) : FirestoreObject {
    /**
     * Only "completed", "queued", "processing" and "failed" match these flags; a null or any other
     * status leaves all four false.
     */
    val isCompleted: Boolean
        get() = status == "completed"

    val isPending: Boolean
        get() = status == "queued"

    val isProcessing: Boolean
        get() = status == "processing"

    val isError: Boolean
        get() = status == "failed"

    /**
     * Reads whole seconds since the epoch in UTC, so 90 becomes one minute thirty seconds past the
     * epoch; a null field stays null.
     */
    val updatedAt: LocalDateTime?
        get() = updated_at?.let { LocalDateTime.ofEpochSecond(it.toLong(), 0, ZoneOffset.UTC) }

    val createdAt: LocalDateTime?
        get() = created_at?.let { LocalDateTime.ofEpochSecond(it.toLong(), 0, ZoneOffset.UTC) }

    val expiresAt: LocalDateTime?
        get() = expire_at?.let { LocalDateTime.ofEpochSecond(it.toLong(), 0, ZoneOffset.UTC) }

    /**
     * Prints the converted updatedAt rather than raw seconds, and leaves out type, creator and the
     * other two timestamps.
     */
    override fun toString(): String {
        return "FirestoreTask(id='$id', task_id=$taskId, status=$status, updated_at=$updatedAt, team_id=$team_id)"
    }
}

/*
 * Lists the kinds of data change; ANY is EventUpdatePendingTask's default operation.
 */
package com.brareno.android.core.domain

enum class CrudOperation {
    ANY,
    CREATE,
    READ,
    UPDATE,
    DELETE
}

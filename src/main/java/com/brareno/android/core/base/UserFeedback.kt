/*
 * Pairs a message with an error flag and msecs, which defaults to -1.
 */
package com.brareno.android.core.base

data class UserFeedback(
    val message: String,
    val error: Boolean = false,
    val msecs: Int = -1
)

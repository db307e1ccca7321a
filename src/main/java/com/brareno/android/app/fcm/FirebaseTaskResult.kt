/*
 * Holds whether a Firebase task succeeded and its exception, if any.
 */
package com.brareno.android.app.fcm

data class FirebaseTaskResult(val isSuccessful: Boolean, val exception: Exception?)

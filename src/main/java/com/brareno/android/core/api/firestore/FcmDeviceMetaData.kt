/*
 * Holds one Android device's push token and app version; Firestore fills a null lastLogin with the
 * server time on write.
 */
package com.brareno.android.core.api.firestore

import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

data class FcmDeviceMetaData(
    var platform: String = "android",
    @ServerTimestamp
    var lastLogin: Date? = null,
    var token: String? = null,
    var version: String? = null
)

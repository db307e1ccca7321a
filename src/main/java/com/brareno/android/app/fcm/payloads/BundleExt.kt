/*
 * Reads string values from a Bundle and converts them to Boolean, Date or Int, falling back to
 * false, null or -1 when the key is missing or the text cannot be parsed.
 */
package com.brareno.android.app.fcm.payloads

import android.os.Bundle
import android.text.TextUtils
import com.brareno.android.utils.datetime.DateUtils
import org.threeten.bp.ZonedDateTime
import java.util.Date

/**
 * Functions for pulling values from FCM Payload RemoteMessage objects.
 */

fun Bundle.getBooleanForKey(key: String): Boolean =
    getString(key).let {
        // Any non-empty value other than exactly "false" counts as true, so "0" or "no" gives
        // true.
        !TextUtils.isEmpty(it) && "false" != it
    }


fun Bundle.getDateForKey(key: String): Date? =
    try {
        DateUtils.dateFromZonedDateTime(ZonedDateTime.parse(this.getString(key)))
    } catch (e: Exception) {
        null
    }


fun Bundle.getIdForKey(key: String): Int =
    if (this.containsKey(key)) {
        try {
            val sid = this.getString(key)
            Integer.valueOf(sid!!)
        } catch (e: NumberFormatException) {
            -1
        }

    } else {
        -1
    }

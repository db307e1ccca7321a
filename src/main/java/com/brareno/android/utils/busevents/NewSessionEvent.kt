/*
 * Immutable event holding one ZonedDateTime; as a data class it gets value-based equality and
 * toString.
 */
package com.brareno.android.utils.busevents

import org.threeten.bp.ZonedDateTime

data class NewSessionEvent(val dateTime: ZonedDateTime)

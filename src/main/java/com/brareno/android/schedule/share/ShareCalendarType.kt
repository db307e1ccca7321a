/*
 * Where a shared schedule goes: Google Calendar, device calendar, or clipboard.
 */
package com.brareno.android.schedule.share

enum class ShareCalendarType {
    GOOGLE, DEVICE, OTHER
}

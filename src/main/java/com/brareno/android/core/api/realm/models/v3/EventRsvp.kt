/*
 * Models an RSVP that is stored as a response string and exposed as an integer code through
 * rsvpResponse, which converts in both directions using the companion's constant pairs.
 * Implementers supply only response and note; hasResponse and rsvpResponse are derived from
 * response.
 */
package com.brareno.android.core.api.realm.models.v3

interface EventRsvp {

    var response: String?

    var note: String?

    val hasResponse: Boolean
        get() = rsvpResponse != RSVP_PENDING && rsvpResponse != RSVP_NOT_SENT

    /**
     * A null response, "awaiting" or any unknown string all read as RSVP_NOT_SENT (5).
     */
    var rsvpResponse: Int
        get() = when (response) {
            RSVP_YES_VALUE -> RSVP_YES
            RSVP_NO_VALUE -> RSVP_NO
            RSVP_MAYBE_VALUE -> RSVP_MAYBE
            RSVP_PENDING_VALUE -> RSVP_PENDING
            else -> RSVP_NOT_SENT
        }
        set(status) {
            response = getRsvpResponseString(status)
        }

    companion object {
        const val RSVP_YES = 1
        const val RSVP_NO = 2
        const val RSVP_MAYBE = 3
        const val RSVP_PENDING = 4
        const val RSVP_NOT_SENT = 5
        const val REMINDER_NO_RESPONSE = "no_response"
        const val RSVP_YES_VALUE = "yes"
        const val RSVP_NO_VALUE = "no"
        const val RSVP_MAYBE_VALUE = "maybe"
        const val RSVP_PENDING_VALUE = "pending"
        const val RSVP_NOT_SENT_VALUE = "awaiting"

        /**
         * An unknown code such as 9 maps to "awaiting", so writing it and reading it back gives 5.
         */
        fun getRsvpResponseString(status: Int): String {
            return when (status) {
                RSVP_YES -> RSVP_YES_VALUE
                RSVP_NO -> RSVP_NO_VALUE
                RSVP_MAYBE -> RSVP_MAYBE_VALUE
                RSVP_PENDING -> RSVP_PENDING_VALUE
                else -> RSVP_NOT_SENT_VALUE
            }
        }
    }
}

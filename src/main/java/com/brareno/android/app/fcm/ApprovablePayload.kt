package com.brareno.android.app.fcm

/**
 * App content that may need approval.
 */
interface ApprovablePayload {

    /**
     * Whether the content needs approval (false) or not (true).
     */
    var isApproved: Boolean

}

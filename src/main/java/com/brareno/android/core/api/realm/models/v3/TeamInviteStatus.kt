/*
 * Lists the invite states, each paired with its lowercase string code.
 */
package com.brareno.android.core.api.realm.models.v3

enum class TeamInviteStatus(var code: String) {
    CREATED("created"),
    SENT("sent"),
    CANCELLED("cancelled"),
    ACCEPTED("accepted"),
    UNINVITED("uninvited")
}

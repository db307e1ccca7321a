/*
 * Request body that names a persona, a display name and a roster for adding a chat member, with
 * the role set to "staff" unless given.
 */
package com.brareno.android.core.api.retrofit.models

import com.google.gson.annotations.SerializedName

class AdminRosterChatToAdd(
    @SerializedName("persona_id") val personaId: Int,
    @SerializedName("name") val name: String,
    @SerializedName("roster_id") val rosterId: String,
    @SerializedName("roster_role") val rosterRole: String = "staff"
)

/*
 * Carries a single team permission string under "team_permission".
 */
package com.brareno.android.core.api.retrofit.models

import com.google.gson.annotations.SerializedName

data class RosterPersonaPermissions(@SerializedName("team_permission") val teamPermission: String)

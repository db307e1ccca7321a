/*
 * JSON model of a user's favorite team that records which system and entity created it.
 */
package com.brareno.android.core.api.retrofit.models

import com.google.gson.annotations.SerializedName

/**
 * Callers may omit id and userId, which default to null; teamId is nullable but has no default,
 * and all three originator fields are required non-null strings.
 */
data class UserFavoriteTeam(@SerializedName("id") val id: String? = null,
                            @SerializedName("user_id") val userId: String? = null,
                            @SerializedName("team_id") val teamId: String?,
                            @SerializedName("originator_system") val originatorSystem: String,
                            @SerializedName("originator_type") val originatorType: String,
                            @SerializedName("originator_id") val originatorId: String)

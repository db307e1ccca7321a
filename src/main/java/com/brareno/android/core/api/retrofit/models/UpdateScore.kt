/*
 * Wraps a full game detail under the "game_details" key for a score update.
 */
package com.brareno.android.core.api.retrofit.models

import com.google.gson.annotations.SerializedName
import com.brareno.android.core.api.realm.models.v3.GameDetail

data class UpdateScore(@SerializedName("game_details") val gameDetails: GameDetail)

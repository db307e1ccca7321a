package com.brareno.android.core.api.retrofit.models

import com.google.gson.annotations.SerializedName

/**
 * Request body for creating a team's opponent; the server makes the abbreviation from the name.
 */
class CreateOpponent(@SerializedName("name") val name: String)

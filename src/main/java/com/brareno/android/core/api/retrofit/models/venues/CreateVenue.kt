/*
 * Request body that creates a venue under an org id, with a name and a nested address.
 */
package com.brareno.android.core.api.retrofit.models.venues

import com.google.gson.annotations.SerializedName

class CreateVenue(
    @SerializedName("org_id") val orgId: Int,
    @SerializedName("name") val name: String,
    @SerializedName("address") val address: CreateVenueAddress
)

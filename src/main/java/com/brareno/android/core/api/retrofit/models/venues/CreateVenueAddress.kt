package com.brareno.android.core.api.retrofit.models.venues

import com.google.gson.annotations.SerializedName

/**
 * The address of a new venue, under the same keys VenueAddress reads back; the street goes out
 * as address_1.
 */
class CreateVenueAddress(
    @SerializedName("address_1") val street: String,
    @SerializedName("city") val city: String,
    @SerializedName("state") val state: String,
    @SerializedName("country") val country: String,
    @SerializedName("postal_code") val postalCode: String
)

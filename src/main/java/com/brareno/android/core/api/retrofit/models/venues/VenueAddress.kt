/*
 * Realm-stored postal address of a venue, filled from JSON.
 */
package com.brareno.android.core.api.retrofit.models.venues

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * It declares no primary key, so Realm cannot find or upsert it by id.
 */
open class VenueAddress : RealmObject() {
    @SerializedName("id") var id: String? = null
    /**
     * The JSON key "address_1" maps to firstAddress.
     */
    @SerializedName("address_1") var firstAddress: String? = null
    @SerializedName("city") var city: String? = null
    @SerializedName("state") var state: String? = null
    @SerializedName("country") var country: String? = null
    @SerializedName("postal_code") var postalCode: String? = null
}

/*
 * Realm-persisted venue with an org id and a nested address; its mapper also converts that
 * address.
 */
package com.brareno.android.core.api.retrofit.models.venues

import com.google.gson.annotations.SerializedName
import com.brareno.android.core.domain.VenueModel
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The fields are nullable with null defaults because Realm and Gson build the object empty and
 * then fill it in.
 */
open class Venue : RealmObject() {
    @PrimaryKey @SerializedName("id") var id: String? = null
    @SerializedName("org_id") var orgId: Int? = null
    @SerializedName("name") var name: String? = null
    @SerializedName("address") var address: VenueAddress? = null
}

fun Venue.toVenueModel(): VenueModel = VenueModel().also {
    it.id = id
    it.orgId = orgId
    it.name = name
    // A missing address stays null instead of becoming an empty model.
    it.address = address?.toVenueAddressModel()
}

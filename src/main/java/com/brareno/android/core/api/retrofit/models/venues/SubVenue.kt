/*
 * Realm-persisted sub-venue that carries its parent venue's id and name, plus a mapper to the
 * domain model.
 */
package com.brareno.android.core.api.retrofit.models.venues

import com.google.gson.annotations.SerializedName
import com.brareno.android.core.domain.SubVenueModel
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Realm needs model classes to be open and to keep the no-argument constructor.
 */
open class SubVenue : RealmObject() {
    @PrimaryKey @SerializedName("id") var id: String? = null
    @SerializedName("name") var name: String? = null
    @SerializedName("venue_id") var venueId: String? = null
    @SerializedName("venue_name") var venueName: String? = null
}

/**
 * Copies all four fields one to one, nulls included.
 */
fun SubVenue.toSubVenueModel(): SubVenueModel = SubVenueModel().also {
    it.id = id
    it.name = name
    it.venueId = venueId
    it.venueName = venueName
}

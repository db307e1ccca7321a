/*
 * A data class holding a location's name, address, coordinates and team, org and venue
 * identifiers, made Parcelable so toIntent can carry it as an Intent extra. The parcel constructor
 * must read fields in exactly the order writeToParcel writes them, and CREATOR hands that
 * constructor to the framework. isComplete judges the fields by locationType.
 */
package com.brareno.android.app.team.events.venues.model

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

/**
 * Details of a location that comes either from Google Places or from the Venues API.
 */
data class LocationModel(
    val locationType: LocationType = LocationType.GOOGLE_PLACES,
    val locationName: String = "",
    val locationAddress: String = "",
    val locationCity: String = "",
    val locationPostalCode: String = "",
    val locationCountry: String = "",
    val locationDetails: String? = null,
    val locationId: String? = null,
    val locationLatLng: LatLng? = null,
    val teamId: String? = null,
    val orgId: Int? = null,
    val venueId: String? = null,
    val subvenueId: String? = null,
    val locationState: String? = null
) : Parcelable {

    /**
     * The first six strings are asserted with !!, so a parcel holding null in those slots throws;
     * locationType is restored from its name by valueOf.
     */
    constructor(parcel: Parcel) : this(
        LocationType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(LatLng::class.java.classLoader),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(locationType.name)
        parcel.writeString(locationName)
        parcel.writeString(locationAddress)
        parcel.writeString(locationCity)
        parcel.writeString(locationPostalCode)
        parcel.writeString(locationCountry)
        parcel.writeString(locationDetails)
        parcel.writeString(locationId)
        parcel.writeParcelable(locationLatLng, flags)
        parcel.writeString(teamId)
        // writeValue keeps a null orgId; the constructor reads it back with as? Int.
        parcel.writeValue(orgId)
        parcel.writeString(venueId)
        parcel.writeString(subvenueId)
        parcel.writeString(locationState)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: "Park" and "1 Main St" give "Park, 1 Main St"; if either is empty, the other is
     * returned alone with no separator.
     */
    fun getLocationNameAndAddress(): String {
        val separator = if (locationName.isNotEmpty() && locationAddress.isNotEmpty()) ", " else ""
        return locationName + separator + locationAddress
    }

    fun toIntent(): Intent = Intent().putExtra("locationModel", this)

    /**
     * GOOGLE_PLACES needs a name or an address; VENUES needs both venueId and subvenueId
     * non-empty; NOT_AVAILABLE always counts as complete.
     */
    fun isComplete(): Boolean {
        var complete = true
        when (locationType) {
            LocationType.GOOGLE_PLACES -> {
                if (locationName.isEmpty() && locationAddress.isEmpty()) complete = false
            }
            LocationType.VENUES -> {
                if (venueId.isNullOrEmpty()) complete = false
                if (subvenueId.isNullOrEmpty()) complete = false
            }
            else -> {}
        }
        return complete
    }

    fun isVenue() = locationType == LocationType.VENUES

    /**
     * The Parcelable framework looks up this object by the name CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<LocationModel> {
        override fun createFromParcel(parcel: Parcel): LocationModel {
            return LocationModel(parcel)
        }

        override fun newArray(size: Int): Array<LocationModel?> {
            return arrayOfNulls(size)
        }
    }
}

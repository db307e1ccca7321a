/*
 * Holds a venue's address parts and joins the non-null ones into one comma-separated line.
 */
package com.brareno.android.core.domain

open class VenueAddressModel{
    var id: String?=null
    var firstAddress: String?=null
    var city: String?=null
    var state: String?=null

    fun generateConcatenatedAddress(): String{
        val concatenatedAddress = StringBuilder()
        if(firstAddress != null) {
            concatenatedAddress.append(firstAddress)
        } else {
            // Appending an empty string changes nothing, so a null street leaves the builder
            // empty.
            concatenatedAddress.append("")
        }
        if(city != null) {
            // A separator is added only when text already precedes it; for example, null
            // firstAddress with city "A" and state "B" gives "A, B".
            if(concatenatedAddress.isNotEmpty()) concatenatedAddress.append(", ${city}")
            else concatenatedAddress.append(city)
        }

        if(state != null) {
            if(concatenatedAddress.isNotEmpty()) concatenatedAddress.append(", ${state}")
            else concatenatedAddress.append(state)
        }
        return concatenatedAddress.toString()
    }
}

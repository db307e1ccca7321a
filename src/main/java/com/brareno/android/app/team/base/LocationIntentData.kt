/*
 * Name and id of the place chosen in the location picker.
 */
package com.brareno.android.app.team.base

class LocationIntentData(val locationName: String, val locationId: String): IntentData()

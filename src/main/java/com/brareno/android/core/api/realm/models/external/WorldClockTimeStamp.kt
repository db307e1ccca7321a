package com.brareno.android.core.api.realm.models.external

import io.realm.RealmObject

/**
 * All fields are nullable, so any value not set stays null.
 */
open class WorldClockTimeStamp : RealmObject() {
        var currentDateTime: String? = null
        var utcOfset: String? = null
        var isDayLightSavingsTime:  Boolean? = null
        var dayOfTheWeek: String? = null
        var timeZoneName: String? = null
}

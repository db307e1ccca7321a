/*
 * Realm record of one world clock reading, with every field nullable and currentDateTime as
 * primary key, so two records cannot share it.
 */
package com.brareno.android.core.api.realm.models.external

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class WorldClockTimeStamp : RealmObject() {
        @PrimaryKey var currentDateTime: String? = null
        var utcOfset: String? = null
        var isDayLightSavingsTime:  Boolean? = null
        var dayOfTheWeek: String? = null
        var timeZoneName: String? = null
}

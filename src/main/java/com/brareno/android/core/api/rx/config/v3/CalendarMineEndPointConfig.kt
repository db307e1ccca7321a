/*
 * Calendar endpoint at "calendar/mine" that adds optional include_favorites and games_only flags
 * to the shared date fields.
 */
package com.brareno.android.core.api.rx.config.v3

class CalendarMineEndPointConfig : BaseCalendarEndpointConfig() {

    override fun getPath(): String = PATH

    private val PATH = "calendar/mine"

    @JvmField
    var include_favorites: Boolean? = null
    @JvmField
    var games_only: Boolean? = null
}

/*
 * Records taps on the place search, location naming, venue list and facility list screens as
 * analytics events. Each public function takes no arguments and keeps no state, so they can be
 * called in any order. Each one posts a fixed action, category and label through
 * createAndPostEvent. The three nested enums hold those strings, and each Label is built from
 * Category and Action values when the Label enum is first loaded.
 */
package com.brareno.android.app.team.events.venues.analytics

import com.brareno.android.core.utils.analytics.AnalyticsUtils
import com.brareno.android.core.utils.analytics.EventAction
import com.brareno.android.core.utils.analytics.EventCategory
import com.brareno.android.core.utils.analytics.EventLabel

/**
 * Every event here goes out under the single CyneLioMobile category, with the screen carried
 * in the label.
 */
object VenuesAnalytics: AnalyticsUtils() {

    /**
     * Shares Action.BACK with locationNamingGoBack, so only the label tells the two screens apart.
     */
    fun placesGoBack() {
        createAndPostEvent(Action.BACK, Category.SPORTS_ENGINE_MOBILE, Label.PLACES_BACK)
    }

    fun placesClear() {
        createAndPostEvent(Action.CLEAR, Category.SPORTS_ENGINE_MOBILE, Label.PLACES_CLEAR)
    }

    fun placesSelectLocation() {
        createAndPostEvent(Action.SELECT_LOCATION, Category.SPORTS_ENGINE_MOBILE, Label.PLACES_SELECT_LOCATION)
    }

    /**
     * Sends the same action as placesGoBack, but its label carries LocationNamingScreen instead of
     * GooglePlaces.
     */
    fun locationNamingGoBack() {
        createAndPostEvent(Action.BACK, Category.SPORTS_ENGINE_MOBILE, Label.LOCATION_NAMING_BACK)
    }

    fun locationNamingAdd() {
        createAndPostEvent(Action.ADD, Category.SPORTS_ENGINE_MOBILE, Label.LOCATION_NAMING_ADD)
    }

    /**
     * Sends Action.CANCEL, as subVenueListCancel does; the labels CANCEL and CANCEL_FACILITY keep
     * the venue list and the facility list separate.
     */
    fun venueListCancel() {
        createAndPostEvent(Action.CANCEL, Category.SPORTS_ENGINE_MOBILE, Label.CANCEL)
    }

    fun venueListNewLocation() {
        createAndPostEvent(Action.NEW_LOCATION, Category.SPORTS_ENGINE_MOBILE, Label.NEW_LOCATION)
    }

    fun venueListChooseVenue() {
        createAndPostEvent(Action.CHOOSE_VENUE, Category.SPORTS_ENGINE_MOBILE, Label.CHOOSE_VENUE)
    }

    fun subVenueListCancel() {
        createAndPostEvent(Action.CANCEL, Category.SPORTS_ENGINE_MOBILE, Label.CANCEL_FACILITY)
    }

    fun subVenueListNewFacility() {
        createAndPostEvent(Action.NEW_FACILITY, Category.SPORTS_ENGINE_MOBILE, Label.NEW_FACILITY)
    }

    fun subVenueListChooseFacility() {
        createAndPostEvent(Action.CHOOSE_FACILITY, Category.SPORTS_ENGINE_MOBILE, Label.CHOOSE_FACILITY)
    }

    /**
     * Uses its own NEW_FACILITY_CANCEL action rather than the shared CANCEL, so it is counted
     * apart from leaving the whole facility list.
     */
    fun subVenueListNewFacilityCancel() {
        createAndPostEvent(Action.NEW_FACILITY_CANCEL, Category.SPORTS_ENGINE_MOBILE, Label.NEW_FACILITY_CANCEL)
    }


    fun subVenueListNewFacilityAdd() {
        createAndPostEvent(Action.NEW_FACILITY_ADD, Category.SPORTS_ENGINE_MOBILE, Label.NEW_FACILITY_ADD)
    }

    /**
     * A single category is used by every function, so renaming its string moves all events and
     * rewrites every label prefix.
     */
    enum class Category(override val category: String) : EventCategory {
        SPORTS_ENGINE_MOBILE("CyneLioMobile"),
    }

    /**
     * Each action string is used twice: as the event action, and as the last segment of a label.
     */
    enum class Action(override val action: String): EventAction {
        BACK("Back"),
        CLEAR("Clear"),
        SELECT_LOCATION("SelectLocation"),
        ADD("Add"),
        CANCEL("Cancel"),
        NEW_LOCATION("NewLocation"),
        CHOOSE_VENUE("ChooseVenue"),
        NEW_FACILITY("NewFacility"),
        CHOOSE_FACILITY("ChooseFacility"),
        NEW_FACILITY_CANCEL("NewFacilityCancel"),
        NEW_FACILITY_ADD("NewFacilityAdd"),
    }

    /**
     * Each label joins the category, a screen name and the action with dots, so PLACES_BACK reads
     * "CyneLioMobile.GooglePlaces.Back". Changing an Action or Category string also changes
     * every label built from it.
     */
    enum class Label(override val label: String): EventLabel {
        PLACES_BACK("${Category.SPORTS_ENGINE_MOBILE.category}.GooglePlaces.${Action.BACK.action}"),
        PLACES_CLEAR("${Category.SPORTS_ENGINE_MOBILE.category}.GooglePlaces.${Action.CLEAR.action}"),
        PLACES_SELECT_LOCATION("${Category.SPORTS_ENGINE_MOBILE.category}.GooglePlaces.${Action.SELECT_LOCATION.action}"),
        LOCATION_NAMING_BACK("${Category.SPORTS_ENGINE_MOBILE.category}.LocationNamingScreen.${Action.BACK.action}"),
        LOCATION_NAMING_ADD("${Category.SPORTS_ENGINE_MOBILE.category}.LocationNamingScreen.${Action.ADD.action}"),
        /**
         * The label named CANCEL belongs to the venue list and reads
         * "CyneLioMobile.VenueList.Cancel".
         */
        CANCEL("${Category.SPORTS_ENGINE_MOBILE.category}.VenueList.${Action.CANCEL.action}"),
        NEW_LOCATION("${Category.SPORTS_ENGINE_MOBILE.category}.VenueList.${Action.NEW_LOCATION.action}"),
        CHOOSE_VENUE("${Category.SPORTS_ENGINE_MOBILE.category}.VenueList.${Action.CHOOSE_VENUE.action}"),
        /**
         * Reuses Action.CANCEL under the FacilityList screen, giving
         * "CyneLioMobile.FacilityList.Cancel".
         */
        CANCEL_FACILITY("${Category.SPORTS_ENGINE_MOBILE.category}.FacilityList.${Action.CANCEL.action}"),
        NEW_FACILITY("${Category.SPORTS_ENGINE_MOBILE.category}.FacilityList.${Action.NEW_FACILITY.action}"),
        CHOOSE_FACILITY("${Category.SPORTS_ENGINE_MOBILE.category}.FacilityList.${Action.CHOOSE_FACILITY.action}"),
        NEW_FACILITY_CANCEL("${Category.SPORTS_ENGINE_MOBILE.category}.FacilityList.${Action.NEW_FACILITY_CANCEL.action}"),
        /**
         * The last segment comes from Action.NEW_FACILITY_ADD, giving
         * "CyneLioMobile.FacilityList.NewFacilityAdd", distinct from LOCATION_NAMING_ADD.
         */
        NEW_FACILITY_ADD("${Category.SPORTS_ENGINE_MOBILE.category}.FacilityList.${Action.NEW_FACILITY_ADD.action}"),
    }



}

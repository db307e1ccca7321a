/*
 * Defines the contract that each analytics destination implements: identifying or clearing the
 * user, setting user properties, reporting screen views and sending action events.
 * AnalyticsManager implements this same contract and forwards every call to a list of
 * implementations, so a caller can use one object or many in the same way. The nested object holds
 * shared string keys and fixed values for building analytics payloads.
 */
package com.brareno.android.core.utils.analytics

import com.brareno.android.utils.busevents.analytics.UserActionEvent
import com.brareno.android.utils.busevents.analytics.UserScreenViewEvent

interface AnalyticsInput {
    /**
     * AnalyticsManager joins these names into the text of its log lines.
     */
    val name: String
    /**
     * Both arguments are nullable, so an implementation must accept a user with no known id or
     * email.
     */
    fun setupUser(uuid: String?, email: String?)
    fun clearUser()
    /**
     * The value is untyped. AnalyticsManager passes both strings (dob, gender) and an Int (age)
     * through this method.
     */
    fun setUserProperty(property: String, value: Any)
    fun screenViewVisible(screenViewEvent: UserScreenViewEvent)
    fun sendEvent(event: UserActionEvent)

    /**
     * Property names and fixed values are kept as compile-time constants, so they can be shared by
     * every input without an instance.
     */
    object AnalyticsFields {
        const val ENVIRONMENT = "platform_environment"
        const val ENVIRONMENT_STAGING = "staging"
        const val ENVIRONMENT_PRODUCTION = "production"
        const val SCREEN_VIEW = "screen_view"
        const val CUSTOM_EVENT = "custom_event"
        const val USER_LOGGED_IN = "user_logged_in"
        const val SITE_MEMBERSHIP_ORGANIZATION_ID = "site_membership_organization_id"
        const val BOSS_ORGANIZATION_ID = "boss_organization_id"
        const val BOSS_ORGANIZATION_NAME = "boss_organization_name"
        const val BOSS_ORGANIZATION_SPORTS = "boss_organization_sports"
        const val BOSS_ORGANIZATION_ADDRSTATE = "boss_organization_addrState"
        const val CUSTOMER_ID = "sso_customer_id"
        const val CYNELIO_EMPLOYEE = "cynelio_employee"
        const val USER_ROLES = "user_roles"
        const val FAVORITED_TEAMS = "favorited_teams"
        const val FAVORITED_ORGANIZATION_IDS = "favorited_organization_ids"
        const val PROGRAM_ID = "program_id"
        const val PROGRAM_NAME = "program_name"
        const val PROGRAM_TYPE = "program_type"
        const val ROSTER_PLAYER_ID = "roster_player_id"
        const val ROSTER_PLAYER_TYPE = "roster_player_type"
        const val ACTING_PERSONA_ID = "acting_persona_id"
        const val TEAM_ID = "team_id"
        const val SEASON_ID = "season_id"
        const val USER_LINKED_PROFILE_GENDER_DOB = "user_linked_profile_gender_dob"
        const val USER_ADDR_STATE = "user_addrState"
        // The five depth keys are numbered slots, depth1 through depth5.
        const val DEPTH_1 = "depth1"
        const val DEPTH_2 = "depth2"
        const val DEPTH_3 = "depth3"
        const val DEPTH_4 = "depth4"
        const val DEPTH_5 = "depth5"
        const val EVENT_ACTION_GENDERS = "event_action_genders"
        const val EVENT_ACTION_DOBS = "event_action_dobs"
        const val SPORT = "event_action_sports"
        // APP and DEPTH_APP hold the same string.
        const val APP = "CyneLioMobile"
        const val DEPTH_APP = "CyneLioMobile"
        const val ACTIVITY = "activity"
        const val ACTION = "action"
        const val CATEGORY = "category"
        const val LABEL = "label"
        const val VALUE = "value"
        // These two keys contain a dot, unlike the snake_case keys above.
        const val GOOGLE_PAGE = "Google.Page"
        const val GOOGLE_TITLE = "Google.Title"
    }

}

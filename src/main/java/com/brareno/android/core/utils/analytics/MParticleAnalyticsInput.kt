/*
 * Sends screen views and action events to mParticle and keeps the mParticle identity in step with
 * the app's signed-in user. Creating an instance starts the SDK for a development or production
 * environment and registers a listener that logs the current user whenever the identity changes.
 * Each screen view or event is flattened by the add helpers into one string map, then logged
 * through the SDK. setupUser starts a login or modify; while a login is in flight, setUserProperty
 * queues properties, and the success listener replays them and records the uuid in sessionData,
 * which clearUser resets.
 */
package com.brareno.android.core.utils.analytics

import android.content.Context
import com.mparticle.MPEvent
import com.mparticle.MParticle
import com.mparticle.MParticleOptions
import com.mparticle.identity.IdentityApi
import com.mparticle.identity.IdentityApiRequest
import com.mparticle.identity.IdentityHttpResponse
import com.mparticle.identity.MParticleUser
import com.brareno.android.utils.busevents.analytics.ActionAnalyticsData
import com.brareno.android.utils.busevents.analytics.MyTeamsAnalyticsData
import com.brareno.android.utils.busevents.analytics.OrganizationAnalyticsData
import com.brareno.android.utils.busevents.analytics.RosterMemberActionEvent
import com.brareno.android.utils.busevents.analytics.RosterMemberAnalyticsData
import com.brareno.android.utils.busevents.analytics.ScreenAnalyticsData
import com.brareno.android.utils.busevents.analytics.SessionAnalyticsData
import com.brareno.android.utils.busevents.analytics.TeamAnalyticsData
import com.brareno.android.utils.busevents.analytics.UserActionEvent
import com.brareno.android.utils.busevents.analytics.UserAnalyticsData
import com.brareno.android.utils.busevents.analytics.UserScreenViewEvent
import com.brareno.android.utils.busevents.analytics.UserTeamActionEvent
import com.brareno.android.utils.busevents.analytics.UserTeamScreenViewEvent
import com.brareno.android.utils.logging.SNLog
import com.brareno.android.utils.strings.StringUtils

/**
 * Construction has side effects: it calls MParticle.start. isStaging also sets the
 * platform_environment attribute on every screen view and event.
 */
class MParticleAnalyticsInput(appContext: Context,
                               apiKey: String,
                               apiSecret: String,
                               private val isStaging: Boolean) : AnalyticsInput {

    companion object {
        private val TAG = MParticleAnalyticsInput::class.java.simpleName
    }

    override val name = "mParticle"
    /**
     * Set from a null uuid at construction and on logout, and replaced only when a login or modify
     * succeeds. Events sent in between report the previous value.
     */
    private var sessionData = SessionAnalyticsData(null)
    /**
     * Properties are replayed in insertion order, so if one property is queued twice, the later
     * value is the one that sticks.
     */
    private val queuedUserProperties = mutableListOf<Pair<String, Any>>()
    /**
     * Set only by the login branch of signIn, never by modify. It is cleared by either listener of
     * that request.
     */
    private var loggingIn = false

    init {
        val environment = if (isStaging) MParticle.Environment.Development else MParticle.Environment.Production
        MParticle.start(MParticleOptions.builder(appContext)
                .credentials(apiKey, apiSecret)
                .environment(environment)
                .build())
        SNLog.v(TAG, "starting mParticle for environment:${environment.name}")

        // The listener ignores both callback arguments and reads the current user again. If
        // getInstance returns null, no listener is registered.
        MParticle.getInstance()?.Identity()?.addIdentityStateListener { _, _ ->
            getCurrentUser()?.let { logUser(it, "user changed -> ") }
        }
    }

    private fun getCurrentUser() = MParticle.getInstance()?.Identity()?.currentUser

    /**
     * A login or modify starts only if both uuid and email are present; otherwise the identity is
     * left unchanged.
     */
    override fun setupUser(uuid: String?, email: String?) {
        if (uuid == null) return
        if (email == null) return
        signIn(uuid, email)
    }

    override fun screenViewVisible(screenViewEvent: UserScreenViewEvent) {

        val attributes = mutableMapOf<String, String>()

        addScreenData(attributes, screenViewEvent.screenData)
        addUserData(attributes, screenViewEvent.userAnalyticsData)
        addMyTeamsData(attributes, screenViewEvent.myTeamsAnalyticsData)
        addSessionData(attributes, sessionData)

        // Team and organization keys are only added for team screen views. They are written after
        // the session keys.
        if (screenViewEvent is UserTeamScreenViewEvent) {
            addTeamData(attributes, screenViewEvent.teamData)
            addOrganizationData(attributes, screenViewEvent.organizationAnalyticsData)
        }

        MParticle.getInstance()?.logScreen("screen_view", attributes)
        SNLog.v(TAG, "Sending mParticle screen view ${screenViewEvent.screenData.screenName} with params $attributes")
    }

    override fun sendEvent(event: UserActionEvent) {

        val attributes = mutableMapOf<String, String>()
        addScreenData(attributes, event.screenData)

        addUserData(attributes, event.userAnalyticsData)

        addMyTeamsData(attributes, event.myTeamsAnalyticsData)

        addSessionData(attributes, sessionData)

        if (event is UserTeamActionEvent) {
            addTeamData(attributes, event.teamData)
            addOrganizationData(attributes, event.organizationAnalyticsData)
        }

        // A roster event is checked separately from the team check, so an event can add both sets
        // of keys.
        if (event is RosterMemberActionEvent) {
            addRosterMemberData(attributes, event.rosterMemberData)
        }

        // Action data is written last, so an extras key that matches an earlier name, such as
        // "activity" or "team_id", replaces that value.
        addActionData(attributes, event.actionData)

        // Every action is logged under the same name, "custom_event". Actions are told apart only
        // by their category, action and label attributes.
        val mpEvent = MPEvent.Builder("custom_event", MParticle.EventType.Other)
                .customAttributes(attributes)
                .build()

        MParticle.getInstance()?.logEvent(mpEvent)
        SNLog.v(TAG, "Sending mParticle event with params $attributes")

    }

    override fun clearUser() {
        SNLog.v(TAG, "logging out user from mParticle")
        // sessionData is cleared before the logout result arrives. Events sent after clearUser
        // report an empty sso_customer_id even if the logout later fails.
        sessionData = SessionAnalyticsData(null)
        MParticle.getInstance()?.Identity()?.logout()?.run {
            addFailureListener { handleIdSyncError(it) }
            addSuccessListener {
                SNLog.v(TAG, "--> logout successful")
            }
        }
    }

    override fun setUserProperty(property: String, value: Any) {
        // Properties set while a login is in flight are applied once it succeeds
        if (loggingIn) {
            queuedUserProperties.add(Pair(property, value))
            SNLog.v(TAG, "queuing set property $property as user is logging")
            return
        }
        SNLog.v(TAG, "setting user $property to $value")
        // If there is no current user, the property is dropped without being queued.
        getCurrentUser()?.setUserAttribute(property, value)
    }

    private fun addScreenData(properties: MutableMap<String, String>, screenData: ScreenAnalyticsData) {
        // Google.Page and the depth keys use the single-word form of the name, while Google.Title
        // keeps the full screen name.
        val screen = StringUtils.singleWord(screenData.screenName)
        properties["activity"] = screenData.localClassName ?: ""
        properties["Google.Page"] = screen
        properties["Google.Title"] = screenData.screenName
        properties["depth1"] = "CyneLioMobile"
        // depth2 to depth5 all carry the same single-word screen name under the fixed
        // "CyneLioMobile" prefix.
        properties["depth2"] = "CyneLioMobile.$screen"
        properties["depth3"] = "CyneLioMobile.$screen"
        properties["depth4"] = "CyneLioMobile.$screen"
        properties["depth5"] = "CyneLioMobile.$screen"
    }

    private fun addSessionData(properties: MutableMap<String, String>, sessionData: SessionAnalyticsData) {
        properties["sso_customer_id"] = sessionData.userUUID ?: ""
        properties["user_logged_in"] = sessionData.isLoggedIn().toString()
        properties["platform_environment"] = if (isStaging) "staging" else "production"
    }

    private fun addTeamData(properties: MutableMap<String, String>, teamData: TeamAnalyticsData) {
        properties["event_action_sports"] = teamData.sport ?: ""
        properties["team_id"] = teamData.teamId ?: ""
        // seasonId is not a String, so it is converted with toString; null becomes "".
        properties["season_id"] = teamData.seasonId?.toString() ?: ""
        properties["program_id"] = teamData.programId ?: ""
        properties["program_name"] = teamData.programName ?: ""
        properties["program_type"] = teamData.programType ?: ""
    }

    private fun addRosterMemberData(properties: MutableMap<String, String>, rosterMemberData: RosterMemberAnalyticsData) {
        properties["roster_player_id"] = rosterMemberData.id ?: ""
        properties["roster_player_type"] = rosterMemberData.type ?: ""
    }

    private fun addActionData(properties: MutableMap<String, String>, actionData: ActionAnalyticsData) {
        properties["category"] = actionData.category ?: ""
        properties["action"] = actionData.action ?: ""
        properties["label"] = actionData.label ?: ""
        // When hasValue is false, the "value" key is left out entirely rather than set to "".
        if (actionData.hasValue) {
            properties["value"] = actionData.value.toString()
        }
        actionData.extras?.forEach {
            properties[it.key] = it.value
        }
    }

    private fun addUserData(properties: MutableMap<String, String>, userData: UserAnalyticsData) {
        properties["acting_persona_id"] = userData.personaId.toString()
        properties["user_addrState"] = userData.addressState ?: ""
        // Lists are joined with commas and no spaces, e.g. roles ["a", "b"] becomes "a,b"; a null
        // list becomes "".
        properties["user_roles"] = userData.roles?.joinToString(separator = ",") ?: ""
        properties["user_linked_profile_gender_dob"] =
                userData.gendersAndDOBs?.joinToString(separator = ",") { "${it.first} - ${it.second}" } ?: ""
        properties["cynelio_employee"] = userData.cyneLioEmployee.toString()
    }

    private fun addOrganizationData(properties: MutableMap<String, String>, organizationData: OrganizationAnalyticsData) {
        properties["boss_organization_id"] = organizationData.bossOrganizationId?.toString() ?: ""
        properties["boss_organization_name"] = organizationData.bossOrganizationName ?: ""
        properties["boss_organization_sports"] = organizationData.bossOrganizationSports?.joinToString(separator = ",") ?: ""
        properties["boss_organization_addrState"] = organizationData.bossOrganizationAddressState ?: ""
    }

    private fun addMyTeamsData(properties: MutableMap<String, String>, myTeamsData: MyTeamsAnalyticsData) {
        properties["favorited_teams"] = myTeamsData.ids?.joinToString(separator = ",") ?: ""
        properties["favorited_organization_ids"] = myTeamsData.orgIds?.joinToString(separator = ",") ?: ""
    }

    private fun signIn(uuid: String, email: String) {
        // This comparison is true only when a current user exists and is not logged in. A null
        // user or null instance takes the modify branch instead.
        val logAction = if (getCurrentUser()?.isLoggedIn == false) {
            loggingIn = true
            val request = IdentityApiRequest.withEmptyUser()
                    .email(email)
                    .customerId(uuid)
                    .build()
            SNLog.v(TAG, "starting login user")
            // The pair holds the identity task, which is null when there is no instance, and a
            // label used in the success log line.
            MParticle.getInstance()?.Identity()?.login(request) to "Login"

        } else {
            val request = IdentityApiRequest.withUser(getCurrentUser())
                    .email(email)
                    .customerId(uuid)
                    .build()
            SNLog.v(TAG, "starting modify user")
            MParticle.getInstance()?.Identity()?.modify(request) to "Modify"
        }

        logAction.first?.run {
            // On failure the queue is kept, so its properties wait for the next successful login
            // or modify.
            addFailureListener {
                loggingIn = false
                handleIdSyncError(it)
            }
            addSuccessListener {
                // loggingIn is cleared before the replay. Each replayed setUserProperty call
                // therefore goes straight to the current user instead of queuing again.
                loggingIn = false
                sessionData = SessionAnalyticsData(uuid)
                SNLog.v(TAG, "--> ${logAction.second} successful for user")
                if (queuedUserProperties.isEmpty()) return@addSuccessListener
                queuedUserProperties.forEach {
                    setUserProperty(it.first, it.second)
                }
                // The queue is cleared only after the replay, and a modify success also replays
                // and clears it.
                queuedUserProperties.clear()

            }
        }
    }

    /**
     * A null response is ignored with nothing logged. Otherwise the httpCode is mapped to a
     * message and the full response is logged after it.
     */
    private fun handleIdSyncError(it: IdentityHttpResponse?) {

        it?.let {
            when (it.httpCode) {
                IdentityApi.SERVER_ERROR -> SNLog.e(TAG, "failed from server error")
                IdentityApi.UNKNOWN_ERROR -> SNLog.e(TAG, "failed from offline most likely")
                IdentityApi.THROTTLE_ERROR -> SNLog.e(TAG, "failed from throttling error")
                IdentityApi.BAD_REQUEST -> SNLog.e(TAG, "failed from bad request")
                else -> SNLog.e(TAG, "Unknown mParticle exception")
            }

            SNLog.e(TAG, "Failure - $it")
        }
    }

    /**
     * preAppend prefixes the line; the identity listener produces, for example, "user changed ->
     * loggedIn:true|{identities}|{attributes}".
     */
    private fun logUser(mParticleUser: MParticleUser, preAppend: String = "") {

        val loggedIn = mParticleUser.isLoggedIn
        val userIdentities = mParticleUser.userIdentities
        val userAttributes = mParticleUser.userAttributes

        SNLog.v(TAG, "$preAppend" +
                "loggedIn:$loggedIn|" +
                "$userIdentities|$userAttributes")

    }

}

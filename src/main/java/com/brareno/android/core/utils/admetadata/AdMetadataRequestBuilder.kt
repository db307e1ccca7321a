/*
 * Collects optional ad-targeting attributes and turns them into an AdManagerAdRequest.Builder
 * whose custom targeting carries each non-null attribute under its AttributeKey code. Enum
 * properties are sent as their value codes, numbers as decimal strings, arrays as string lists and
 * the roster flag as 1 or 0. Callers set the var fields, call getBuilder, then build the request
 * themselves.
 */
package com.brareno.android.core.utils.admetadata

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.brareno.android.utils.logging.SNLog

data class AdMetadataRequestBuilder(
    var screen: String? = null,
    var position: Int? = null,
    var sports: Array<Int>? = null,
    var gender: Gender? = null,
    var household: Household? = null,
    var numProfiles: Int? = null,
    var roles: Array<Role>? = null,
    var onRoster: Boolean? = null,
    var age: Int? = null,
    var adTimeframe: Timeframe? = null,
) {
    /**
     * Each call returns a new builder, and a null field adds no key, so an all-null instance
     * yields no custom targeting. For example, position = 3 and onRoster = false give POSITION "3"
     * and ON_ROSTER "0".
     */
    fun getBuilder(): AdManagerAdRequest.Builder {
        return AdManagerAdRequest.Builder().apply {
            screen?.let { addCustomTargeting(AttributeKey.SCREEN.value, it) }
            position?.let { addCustomTargeting(AttributeKey.POSITION.value, it.toString()) }
            // Array fields use the list overload, so sports [1, 2] is sent as one key with the
            // values "1" and "2".
            sports?.let { addCustomTargeting(AttributeKey.SPORTS.value, it.map(Int::toString)) }
            gender?.let { addCustomTargeting(AttributeKey.GENDER.value, it.value) }
            household?.let { addCustomTargeting(AttributeKey.HOUSEHOLD.value, it.value) }
            numProfiles?.let { addCustomTargeting(AttributeKey.NUM_PROFILES.value, it.toString()) }
            roles?.let { addCustomTargeting(AttributeKey.ROLES.value, it.map(Role::value)) }
            onRoster?.let { addCustomTargeting(AttributeKey.ON_ROSTER.value, if (it) "1" else "0") }
            age?.let { addCustomTargeting(AttributeKey.AGE.value, it.toString()) }
            adTimeframe?.let { addCustomTargeting(AttributeKey.AD_TIMEFRAME.value, it.value) }
            SNLog.v(this@AdMetadataRequestBuilder, "Building PublisherAdRequest with metadata ${this@AdMetadataRequestBuilder}")
        }
    }

    /**
     * @property value ad platform targeting attribute keys
     */
    enum class AttributeKey(val value: String) {
        /**
         * These codes are the exact keys sent to the ad server, so changing one changes which
         * targeting key the value lands under.
         */
        SCREEN("roY3R"),
        POSITION("1v3KV"),
        SPORTS("LO4ya"),
        GENDER("uUQjc"),
        HOUSEHOLD("MYOJ8"),
        NUM_PROFILES("WeFGa"),
        ROLES("qNSKj"),
        ON_ROSTER("iOmk"),
        AGE("Y8EVS"),
        AD_TIMEFRAME("0yWZx"),
    }

    /**
     * @property value ad platform targeting values for profile gender
     */
    enum class Gender(val value: String) {
        NOT_SPECIFIED("VLYFA"),
        FEMALE("0Q2DQ"),
        MALE("nKkIl"),
    }

    /**
     * @property value ad platform targeting values for profile household
     */
    enum class Household(val value: String) {
        SELF("qB8Tc"),
        GUARDIAN("raz5X"),
        CO_GUARDIAN("wL1L0")
    }

    /**
     * @property value ad platform targeting values for role in a profile
     */
    enum class Role(val value: String) {
        ORG_ADMIN("mVQej"),
        COACH("nCL8c"),
    }

    /**
     * @property value ad platform targeting values for Interstitial/Rewarded content timeframe
     */
    enum class Timeframe(val value: String) {
        PRE_GAMEDAY("wboDy"),
        GAMEDAY("ZZpto"),
        POSTGAME("nbXLC"),
        PRE_EVENT("ONmcV"),
        EVENT_DAY("1WVff"),
        POSTEVENT("1Bdus"),
    }
}

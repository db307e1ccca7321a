/*
 * Enumerates the app's feature flags, each giving the key that providers look up, display text, a
 * fallback value and whether the remote provider may answer for it.
 */
package com.brareno.android.core.featureflag

/**
 * When omitted, defaultValue and remoteFlag are both false, so such a flag is off unless a runtime
 * override turns it on.
 */
enum class FeatureFlag(
    override val key: String,
    override val title: String?,
    override val explanation: String,
    override val defaultValue: Boolean = false,
    override val remoteFlag: Boolean = false
) :
    Feature {

    INDEPENDENT_TEAMS(
        "independent_teams",
        "Independent Teams",
        "Enables independent teams features",
        true,
        false
    ),

    LEAGUE_2(
        "league_2",
        "Enable League 2.0",
        "Enables League 2.0 teams (read-only mode)",
        true,
        false
    ),

    /**
     * Off by default, but remoteFlag lets remote config switch it on without an app update.
     */
    ONE_TRUST(
        "one_trust_enabled",
        "OneTrust",
        "Enables OneTrust integration",
        false,
        true
    ),

    ALLOW_SFMC_INAPP_MSG(
        "sfmc_inapp_messaging",
        "SFMC In-App messages",
        "Allows showing SFMC In-App messages",
        true,
        true
    ),

    /**
     * On by default, and remote config can still turn it off because remoteFlag is true.
     */
    DARK_MODE(
        "dark_mode_enabled",
        "Dark theme",
        "Enabled dark mode",
        true,
        true
    ),

    /**
     * Leaving out remoteFlag means the remote provider never claims this flag, so only a local
     * runtime override can change it from false.
     */
    CHECK_TIMEOUT(
        "check_timeout",
        "Check timeout",
        "Checks if a timeout happens when loading events",
        false
    ),

    DISABLE_CALLS_LIMITER(
        "disable_calls_limiter",
        "Disable service call limiter",
        "Disables the debounce of service calls in Stores",
        false
    ),

    DISABLE_CALLS_THROTTLING(
        "disable_calls_throttling",
        "Disable service call throttling",
        "Disables the throttling when receiving server errors -exponential waiting times-",
        false
    ),
    ENABLE_CHAT_SPONSOR(
        "chat_sponsor_ads_enabled",
        "Enables chat sponsor ads",
        "Enables sponsor ads located in the chat channels and in the chat conversation screens",
        false,
        true
    ),
    ENABLE_WELCOME_SPONSOR(
        "app_sponsor_ads_enabled",
        "Enables welcome and home sponsor ads",
        "Enables sponsor ads located in the welcome screen and also in the my teams list",
        false,
        true
    )
}

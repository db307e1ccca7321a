/*
 * Reads named text entries from a team's extended attributes map. Each entry is offered as a
 * function and as a property that delegates to it, so both forms always return the same value.
 */
package com.brareno.android.core.api.realm.models.v3

/**
 * Returns null both when the map itself is null and when the key is absent, so callers cannot tell
 * the two cases apart.
 */
private fun Team.getExtendedValue(key: String): String? =
    extended_attributes?.get(key)

fun Team.getOrgName(): String? = getExtendedValue("org_name")

fun Team.getLocationCityName(): String? = getExtendedValue("location_city")

fun Team.getLocationStateName(): String? = getExtendedValue("location_state")

fun Team.getAgeGroupName(): String? = getExtendedValue("age_group")

// Property forms for Kotlin callers; own JVM names, as the functions above hold getOrgName etc.
val Team.orgName: String? @JvmName("orgNameOf") get() = getOrgName()
val Team.ageGroupName: String? @JvmName("ageGroupNameOf") get() = getAgeGroupName()
val Team.locationCityName: String? @JvmName("locationCityNameOf") get() = getLocationCityName()
val Team.locationStateName: String? @JvmName("locationStateNameOf") get() = getLocationStateName()

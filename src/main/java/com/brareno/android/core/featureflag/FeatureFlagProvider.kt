/*
 * Provider contract. When several providers claim a feature, the one with the lower priority
 * number wins.
 */
package com.brareno.android.core.featureflag

const val MAX_PRIORITY = 1
const val MEDIUM_PRIORITY = 2
const val MIN_PRIORITY = 3
const val TEST_PRIORITY = 0

interface FeatureFlagProvider {

    fun isFeatureEnabled(feature: Feature): Boolean
    fun hasFeature(feature: Feature): Boolean
    val priority: Int
}

package com.brareno.android.featureflag

/**
 * Feature flag definition.
 */
interface Feature {
    /**
     * Identifier of the feature. It is used to identify the feature while checking if it is enabled.
     */
    val key: String

    /**
     * Title of the feature.
     */
    val title: String

    /**
     * Explanation of the feature. It explains what the feature is.
     */
    val explanation: String

    /**
     * Default value of the feature, used when no feature flag provider knows anything about the feature.
     */
    val defaultValue: Boolean

    /**
     * Feature flags that will be remotely set on firebase as a bool.
     */
    val remoteFlag: Boolean
}

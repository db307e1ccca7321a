/*
 * Describes a toggleable feature: its lookup key, display text, default value and remote
 * eligibility.
 */
package com.brareno.android.core.featureflag

interface Feature {
    val key: String
    val title: String?
    val explanation: String
    val defaultValue: Boolean
    val remoteFlag: Boolean
}

/*
 * Holds an age group's display name and key, both defaulting to empty.
 */
package com.brareno.android.core.api.firestore

data class AgeGroup(
    val name: String? = "",
    val key: String? = ""
)

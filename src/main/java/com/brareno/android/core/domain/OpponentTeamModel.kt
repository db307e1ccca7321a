/*
 * Holds an opponent team's id, name and abbreviation, all mutable; name and abbreviation may be
 * null.
 */
package com.brareno.android.core.domain

data class OpponentTeamModel(
    var id: String = "",
    var name: String? = null,
    var abbrev: String? = null
)

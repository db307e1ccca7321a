package com.brareno.android.core.domain

/**
 * One interval's score in a box score: the interval's name (e.g. "1", "OT") and the points.
 */
data class IntervalScoreModel(val name: String, val value: String)

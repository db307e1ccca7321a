/*
 * Returns a new list of teams ordered newest-first by originator_updated_at, leaving the receiver
 * untouched.
 */
@file:JvmName("TeamListExtensions")

package com.brareno.android.app.utils.teams

import com.brareno.android.core.api.realm.models.v3.MyTeam

fun List<MyTeam>.sort() = sortedByDescending { it.originator_updated_at }

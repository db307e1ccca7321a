/*
 * Carries the form fields of a team being created or edited; every field is nullable and defaults
 * to null, so partly filled input can be held.
 */
package com.brareno.android.app.independentteams

import com.brareno.android.core.api.firestore.AgeGroup
import com.brareno.android.core.api.realm.models.v3.BossSport

data class IndependentTeamsCrudInfo(
  val teamName: String? = null,
  val sport: BossSport? = null,
  val ageGroup: AgeGroup? = null,
  val location: String? = null,
  val color: Int? = null,
  val orgName: String? = null,
  val teamId: String? = null
)

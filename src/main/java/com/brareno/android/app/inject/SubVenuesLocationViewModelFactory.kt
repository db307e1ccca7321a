/*
 * Builds a SubVenuesLocationViewModel within a Koin scope from a team id and an event id.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.team.events.venues.subvenues.SubVenuesLocationViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SubVenuesLocationViewModelFactory : ScopedViewModelFactory<SubVenuesLocationViewModel>() {
  override fun Scope.build(params: DefinitionParameters): SubVenuesLocationViewModel {
    // Order matters: the first parameter is taken as teamId and the second as eventId, both
    // Strings.
    val (teamId: String, eventId: String) = params
    return SubVenuesLocationViewModel(
      teamId,
      eventId
    )
  }
}

/*
 * Supplies a new LocationNamingViewModel to a Koin scope.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.team.events.venues.locationnaming.LocationNamingViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LocationNamingViewModelFactory : ScopedViewModelFactory<LocationNamingViewModel>() {

  /**
   * Any definition parameters are ignored because the constructor takes none.
   */
  override fun Scope.build(params: DefinitionParameters) = LocationNamingViewModel()
}

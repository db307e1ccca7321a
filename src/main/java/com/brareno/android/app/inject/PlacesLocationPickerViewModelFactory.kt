/*
 * Supplies a PlacesLocationPickerViewModel to a Koin scope without using any parameters.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.team.events.venues.places.PlacesLocationPickerViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PlacesLocationPickerViewModelFactory : ScopedViewModelFactory<PlacesLocationPickerViewModel>() {
  /**
   * A new instance is returned on every call to build.
   */
  override fun Scope.build(params: DefinitionParameters): PlacesLocationPickerViewModel {
    return PlacesLocationPickerViewModel()
  }
}

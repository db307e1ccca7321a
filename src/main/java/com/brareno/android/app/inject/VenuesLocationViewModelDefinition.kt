/*
 * Creates a VenuesLocationViewModel from an address String and an Int venue id passed as Koin
 * parameters.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.team.events.venues.venues.VenuesLocationViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VenuesLocationViewModelDefinition :
    Function2<Scope, DefinitionParameters, VenuesLocationViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): VenuesLocationViewModel {
        // Parameters are read by position, so callers pass the address String first and the Int
        // venueId second.
        val (address: String, venueId: Int) = parameters
        return VenuesLocationViewModel(address, venueId)
    }
}

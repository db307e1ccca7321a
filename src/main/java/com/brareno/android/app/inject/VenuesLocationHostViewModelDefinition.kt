/*
 * Creates a VenuesLocationHostViewModel from one Int venue id passed as a Koin parameter.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.team.events.venues.VenuesLocationHostViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VenuesLocationHostViewModelDefinition :
    Function2<Scope, DefinitionParameters, VenuesLocationHostViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): VenuesLocationHostViewModel {
        // The first parameter must be an Int, because the venue id is numeric here, unlike the
        // String ids that most other definitions take.
        val (venueId: Int) = parameters
        return VenuesLocationHostViewModel(venueId)
    }
}

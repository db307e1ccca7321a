/*
 * Returns a new Places location-picker repository on each invocation, needing neither the scope
 * nor any parameters.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.team.events.venues.places.PlacesLocationPickerRepository
import com.brareno.android.app.team.events.venues.places.PlacesLocationPickerRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PlacesLocationPickerRepositoryDefinition : Function2<Scope, DefinitionParameters, PlacesLocationPickerRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PlacesLocationPickerRepository {
        // Whether one instance is shared depends on how the definition is registered, as single or
        // factory.
        return PlacesLocationPickerRepositoryImpl()
    }
}

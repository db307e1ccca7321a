/*
 * Provides the venue list repository, constructed without any scope lookups or definition
 * parameters.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.team.events.venues.venues.VenueListRepository
import com.brareno.android.app.team.events.venues.venues.VenueListRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VenueListRepositoryDefinition : Function2<Scope, DefinitionParameters, VenueListRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): VenueListRepository {
        // Each call returns a new instance, so its state is shared only if the definition is
        // registered as a single.
        return VenueListRepositoryImpl()
    }
}

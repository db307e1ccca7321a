/*
 * Provides the venue CRUD repository, built with no inputs from the scope or the caller.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.team.events.venues.VenueCrudRepository
import com.brareno.android.app.team.events.venues.VenueCrudRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VenueCrudRepositoryDefinition : Function2<Scope, DefinitionParameters, VenueCrudRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): VenueCrudRepository {
        // Each call yields a fresh instance, and any parameters passed by a caller are ignored.
        return VenueCrudRepositoryImpl()
    }
}

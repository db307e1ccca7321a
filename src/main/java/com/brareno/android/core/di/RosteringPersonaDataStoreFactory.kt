/*
 * Koin definition function returning a new RosteringPersonaDataStore on each call; the scope and
 * parameters are unused, so it takes no dependencies.
 */
package com.brareno.android.core.di

import com.brareno.android.core.repositories.stores.RosteringPersonaDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RosteringPersonaDataStoreFactory: (Scope, DefinitionParameters) -> RosteringPersonaDataStore {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = RosteringPersonaDataStore()
}

/*
 * Koin definition function returning a new RosterPersonaDataStore on each call; the scope and
 * parameters are unused, so nothing is injected.
 */
package com.brareno.android.core.di

import com.brareno.android.core.repositories.stores.RosterPersonaDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RosterPersonaDataStoreFactory: (Scope, DefinitionParameters) -> RosterPersonaDataStore {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = RosterPersonaDataStore()
}

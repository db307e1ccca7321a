/*
 * Koin definition function returning a new RosterPlayerDataStore on each call; the scope and
 * parameters are unused, so nothing is injected.
 */
package com.brareno.android.core.di

import com.brareno.android.core.repositories.stores.RosterPlayerDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RosterPlayerDataStoreFactory: (Scope, DefinitionParameters) -> RosterPlayerDataStore {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = RosterPlayerDataStore()
}

/*
 * Koin definition function returning a new PositionsDataStore on each call; neither scope nor
 * parameters are read, so nothing is injected.
 */
package com.brareno.android.core.di

import com.brareno.android.core.repositories.stores.PositionsDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PositionsDataStoreFactory : (Scope, DefinitionParameters) -> PositionsDataStore {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = PositionsDataStore()
}

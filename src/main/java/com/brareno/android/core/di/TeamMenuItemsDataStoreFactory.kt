/*
 * Koin definition function returning a new TeamMenuItemsDataStore on each call; neither scope nor
 * parameters are read, so nothing is injected.
 */
package com.brareno.android.core.di

import com.brareno.android.core.repositories.stores.TeamMenuItemsDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TeamMenuItemsDataStoreFactory : (Scope, DefinitionParameters) -> TeamMenuItemsDataStore {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = TeamMenuItemsDataStore()
}

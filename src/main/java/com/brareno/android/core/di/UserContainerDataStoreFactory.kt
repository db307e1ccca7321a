/*
 * Koin definition function returning a new UserContainerDataStore on each call; neither scope nor
 * parameters are read, so nothing is injected.
 */
package com.brareno.android.core.di

import com.brareno.android.core.repositories.stores.UserContainerDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserContainerDataStoreFactory : (Scope, DefinitionParameters) -> UserContainerDataStore {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = UserContainerDataStore()
}

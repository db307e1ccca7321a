/*
 * Koin definition function returning a new PermissionsDataStore on each call; neither scope nor
 * parameters are read, so nothing is injected.
 */
package com.brareno.android.core.di

import com.brareno.android.core.repositories.stores.PermissionsDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PermissionsDataStoreFactory : (Scope, DefinitionParameters) -> PermissionsDataStore {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = PermissionsDataStore()
}

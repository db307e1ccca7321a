/*
 * Koin definition function returning a new MyAdminTeamsDataStore on each call; neither scope nor
 * parameters are read, so nothing is injected.
 */
package com.brareno.android.core.di

import com.brareno.android.core.repositories.stores.MyAdminTeamsDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MyAdminTeamsDataStoreFactory : (Scope, DefinitionParameters) -> MyAdminTeamsDataStore {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = MyAdminTeamsDataStore()
}

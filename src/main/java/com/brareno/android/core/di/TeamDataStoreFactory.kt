/*
 * Koin definition function that constructs a new TeamDataStore on every call with no arguments and
 * ignores its scope and parameters.
 */
package com.brareno.android.core.di

import com.brareno.android.core.repositories.stores.TeamDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TeamDataStoreFactory : (Scope, DefinitionParameters) -> TeamDataStore {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = TeamDataStore()
}

/*
 * Koin definition function that constructs a new NginTeamDataStore on every call with no arguments
 * and ignores its scope and parameters.
 */
package com.brareno.android.core.di

import com.brareno.android.core.repositories.stores.NginTeamDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NginTeamDataStoreFactory : (Scope, DefinitionParameters) -> NginTeamDataStore {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = NginTeamDataStore()
}

/*
 * Koin definition function that constructs a new NginGameDataStore on every call with no arguments
 * and ignores its scope and parameters.
 */
package com.brareno.android.core.di

import com.brareno.android.core.repositories.stores.NginGameDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NginGameDataStoreFactory : (Scope, DefinitionParameters) -> NginGameDataStore {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = NginGameDataStore()
}

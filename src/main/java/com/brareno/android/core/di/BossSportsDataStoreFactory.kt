/*
 * Koin definition function that ignores its scope and parameters and returns a new
 * BossSportsDataStoreDataStoreImpl, exposed only as the declared BossSportsDataStore type.
 */
package com.brareno.android.core.di

import com.brareno.android.core.repositories.stores.BossSportsDataStore
import com.brareno.android.core.repositories.stores.BossSportsDataStoreDataStoreImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BossSportsDataStoreFactory : (Scope, DefinitionParameters) -> BossSportsDataStore {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BossSportsDataStore =
        BossSportsDataStoreDataStoreImpl()
}

/*
 * Koin definition function returning a new TeamByOriginatorDataStore on each call; the scope and
 * parameters are unused, so it takes no dependencies.
 */
package com.brareno.android.core.di

import com.brareno.android.core.repositories.stores.TeamByOriginatorDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TeamByOriginatorDataStoreFactory : (Scope, DefinitionParameters) -> TeamByOriginatorDataStore {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = TeamByOriginatorDataStore()
}

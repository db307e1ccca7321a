/*
 * Koin definition function returning a new TimeZonesDataStore on each call; neither scope nor
 * parameters are read, so nothing is injected.
 */
package com.brareno.android.core.di

import com.brareno.android.core.repositories.stores.TimeZonesDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TimeZonesDataStoreFactory : (Scope, DefinitionParameters) -> TimeZonesDataStore {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = TimeZonesDataStore()
}

/*
 * Koin definition function that constructs a new ScheduleDataStore on every call with no arguments
 * and ignores its scope and parameters.
 */
package com.brareno.android.core.di

import com.brareno.android.core.repositories.stores.ScheduleDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ScheduleDataStoreFactory : (Scope, DefinitionParameters) -> ScheduleDataStore {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = ScheduleDataStore()
}

/*
 * Koin definition function that constructs a new VenueDataStore on every call with no arguments
 * and ignores its scope and parameters.
 */
package com.brareno.android.core.di

import com.brareno.android.core.repositories.stores.VenueDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VenueDataStoreFactory : (Scope, DefinitionParameters) -> VenueDataStore {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = VenueDataStore()
}

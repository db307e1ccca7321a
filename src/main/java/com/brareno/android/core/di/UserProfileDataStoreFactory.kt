/*
 * Koin definition function returning a new UserProfileDataStore on each call; neither scope nor
 * parameters are read, so nothing is injected.
 */
package com.brareno.android.core.di

import com.brareno.android.core.repositories.stores.UserProfileDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserProfileDataStoreFactory : (Scope, DefinitionParameters) -> UserProfileDataStore {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = UserProfileDataStore()
}

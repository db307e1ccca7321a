/*
 * Koin definition function returning a new NginRosterMembersDataStore on each call; the scope and
 * parameters are unused, so it takes no dependencies.
 */
package com.brareno.android.core.di

import com.brareno.android.core.repositories.stores.NginRosterMembersDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NginRosterMembersDataStoreFactory : (Scope, DefinitionParameters) -> NginRosterMembersDataStore {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = NginRosterMembersDataStore()
}

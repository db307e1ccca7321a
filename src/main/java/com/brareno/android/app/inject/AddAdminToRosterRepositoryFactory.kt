/*
 * Gives Koin a fresh AddAdminToRosterRepositoryImpl each time this function runs. It reads no
 * parameters and does no scope lookups.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.messaging.repositories.AddAdminToRosterRepository
import com.brareno.android.app.messaging.repositories.AddAdminToRosterRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@PublishedApi
internal object AddAdminToRosterRepositoryFactory : (Scope, DefinitionParameters) -> AddAdminToRosterRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AddAdminToRosterRepository {
        // Whether this instance is shared depends on how the definition is registered, not on this
        // factory.
        return AddAdminToRosterRepositoryImpl()
    }
}

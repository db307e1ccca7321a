/*
 * Gives Koin a new UserUnreadRepositoryImpl on each call, with no parameters or scope lookups
 * involved.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.messaging.repositories.UserUnreadRepository
import com.brareno.android.app.messaging.repositories.UserUnreadRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@PublishedApi
internal object UserUnreadRepositoryFactory : (Scope, DefinitionParameters) -> UserUnreadRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserUnreadRepository {
        // Any parameters supplied by the caller are ignored.
        return UserUnreadRepositoryImpl()
    }
}

/*
 * Resolves the channel users repository by reading a path string from the first definition
 * parameter and passing it to the implementation.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.messaging.repositories.ChannelUsersRepository
import com.brareno.android.app.messaging.repositories.ChannelUsersRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@PublishedApi
internal object ChannelUsersRepositoryFactory : (Scope, DefinitionParameters) -> ChannelUsersRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChannelUsersRepository {
        // The caller must supply the path first. Any later parameters are ignored.
        val path: String = parameters.component1()
        return ChannelUsersRepositoryImpl(path)
    }
}

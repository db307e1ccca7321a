/*
 * Builds the channel last-read repository for a path string taken from the first Koin definition
 * parameter.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.messaging.repositories.ChannelLastReadRepository
import com.brareno.android.app.messaging.repositories.ChannelLastReadRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@PublishedApi
internal object ChannelLastReadRepositoryFactory : (Scope, DefinitionParameters) -> ChannelLastReadRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChannelLastReadRepository {
        // The path is handed to the implementation unchanged, with no checks here.
        val path: String = parameters.component1()
        return ChannelLastReadRepositoryImpl(path)
    }
}

/*
 * Creates a channel message repository with no inputs. Both the Koin scope and the definition
 * parameters are ignored.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.messaging.repositories.ChannelMessageRepository
import com.brareno.android.app.messaging.repositories.ChannelMessageRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@PublishedApi
internal object ChannelMessageRepositoryFactory : (Scope, DefinitionParameters) -> ChannelMessageRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChannelMessageRepository {
        // Any parameters a caller passes are left unused here.
        return ChannelMessageRepositoryImpl()
    }
}

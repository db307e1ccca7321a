/*
 * Returns a user-channels repository with no constructor inputs, ignoring the Koin scope and
 * parameters.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.messaging.repositories.UserChannelsRepository
import com.brareno.android.app.messaging.repositories.UserChannelsRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserChannelsRepositoryDefinition : Function2<Scope, DefinitionParameters, UserChannelsRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserChannelsRepository {
        // A new instance per invocation; sharing across callers is decided by how this definition
        // is registered.
        return UserChannelsRepositoryImpl()
    }
}

/*
 * Builds the messages repository for a path string read from the first Koin definition parameter.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.messaging.repositories.MessagesRepository
import com.brareno.android.app.messaging.repositories.MessagesRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@PublishedApi
internal object MessagesRepositoryFactory : (Scope, DefinitionParameters) -> MessagesRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MessagesRepository {
        // The path is passed straight to the implementation without checks.
        val path: String = parameters.component1()
        return MessagesRepositoryImpl(path)
    }
}

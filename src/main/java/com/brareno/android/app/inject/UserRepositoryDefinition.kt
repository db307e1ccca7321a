/*
 * Binds UserRepository to UserRepositoryImpl for Koin, built without arguments, so resolving it
 * needs no other registered definitions and ignores any parameters the caller passes.
 */
package com.brareno.android.app.inject

import com.brareno.android.core.repositories.meta.UserRepository
import com.brareno.android.core.repositories.meta.UserRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserRepositoryDefinition : Function2<Scope, DefinitionParameters, UserRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserRepository {
        return UserRepositoryImpl()
    }
}

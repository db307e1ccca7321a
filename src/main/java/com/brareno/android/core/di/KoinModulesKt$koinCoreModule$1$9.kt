/*
 * Koin definition that binds MyTeamsRepository to MyTeamsRepositoryImpl, constructed with no
 * arguments.
 */
package com.brareno.android.core.di

import com.brareno.android.core.repositories.MyTeamsRepository
import com.brareno.android.core.repositories.MyTeamsRepositoryImpl

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MyTeamsRepositoryDefinition : Function2<Scope, DefinitionParameters, MyTeamsRepository> {

    /**
     * Returned as the interface type, with scope and parameters left unread.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): MyTeamsRepository = MyTeamsRepositoryImpl()

}

/*
 * Provides Koin with the independent teams CRUD repository; its implementation takes no
 * constructor arguments, so it needs no other definitions from the scope, and any caller
 * parameters are ignored.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.independentteams.IndependentTeamsCrudRepository
import com.brareno.android.app.independentteams.IndependentTeamsCrudRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object IndependentTeamsCrudRepositoryDefinition :
    Function2<Scope, DefinitionParameters, IndependentTeamsCrudRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): IndependentTeamsCrudRepository {
        return IndependentTeamsCrudRepositoryImpl()
    }
}

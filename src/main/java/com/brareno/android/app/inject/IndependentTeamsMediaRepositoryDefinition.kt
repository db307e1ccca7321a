/*
 * Builds the independent-teams media repository for one username, read as the sole definition
 * parameter.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.independentteams.IndependentTeamsMediaRepository
import com.brareno.android.app.independentteams.IndependentTeamsMediaRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object IndependentTeamsMediaRepositoryDefinition : Function2<Scope, DefinitionParameters, IndependentTeamsMediaRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): IndependentTeamsMediaRepository {
        // Only the first parameter is read and must be a String; any further ones are ignored.
        val (username: String) = parameters
        return IndependentTeamsMediaRepositoryImpl(username)
    }
}

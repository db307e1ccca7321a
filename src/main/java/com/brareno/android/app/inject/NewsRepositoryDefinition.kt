/*
 * Builds a news repository tied to one team, whose id the caller passes when resolving it.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.team.news.NewsRepository
import com.brareno.android.app.team.news.NewsRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NewsRepositoryDefinition : Function2<Scope, DefinitionParameters, NewsRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NewsRepository {
        // The team id is read as the first positional parameter; nothing else is taken from the
        // parameters.
        val (teamId: String) = parameters

        return NewsRepositoryImpl(
            teamId = teamId,
        )
    }
}

/*
 * Koin definition that returns a new SearchRepositoryImpl, typed as SearchRepository, through its
 * no-argument constructor, reading neither the scope nor the parameters.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.search.SearchRepository
import com.brareno.android.app.search.SearchRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchRepositoryDefinition : Function2<Scope, DefinitionParameters, SearchRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SearchRepository {
        return SearchRepositoryImpl()
    }
}

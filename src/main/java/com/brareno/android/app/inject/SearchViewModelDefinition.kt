/*
 * Koin factory that returns a new SearchViewModel and needs no parameters from the caller.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.search.SearchViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchViewModelDefinition : (Scope, DefinitionParameters) -> SearchViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters): SearchViewModel = SearchViewModel()
}

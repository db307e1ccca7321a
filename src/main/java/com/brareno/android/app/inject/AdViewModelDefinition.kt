/*
 * Koin factory that builds an AdViewModel from the one AdViewModel.Params value the caller passes
 * when it injects.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.ads.AdViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AdViewModelDefinition : (Scope, DefinitionParameters) -> AdViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AdViewModel {
        // Parameters are read by position, so the first one must be an AdViewModel.Params.
        val (params: AdViewModel.Params) = parameters
        return AdViewModel(params)
    }
}

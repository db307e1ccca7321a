/*
 * Creates a PopupAdViewModel from one AdViewModel.Params value passed as a Koin parameter.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.ads.AdViewModel
import com.brareno.android.app.launch.PopupAdViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PopupAdViewModelDefinition : Function2<Scope, DefinitionParameters, PopupAdViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PopupAdViewModel {
        // Only the first parameter is used, and it must be an AdViewModel.Params, the same type
        // WelcomeAdViewModelDefinition expects.
        val (params: AdViewModel.Params) = parameters
        return PopupAdViewModel(params)
    }
}

/*
 * Creates a WelcomeAdViewModel from one AdViewModel.Params value passed as a Koin parameter.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.ads.AdViewModel
import com.brareno.android.app.launch.WelcomeAdViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WelcomeAdViewModelDefinition : Function2<Scope, DefinitionParameters, WelcomeAdViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): WelcomeAdViewModel {
        // This mirrors PopupAdViewModelDefinition: the first parameter must be an
        // AdViewModel.Params, and any later ones are ignored.
        val (params: AdViewModel.Params) = parameters
        return WelcomeAdViewModel(params)
    }
}

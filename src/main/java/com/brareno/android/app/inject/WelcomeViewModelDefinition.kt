/*
 * Koin factory that returns a new WelcomeViewModel, takes no parameters and ignores any that are
 * supplied.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.onboarding.WelcomeViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WelcomeViewModelDefinition : (Scope, DefinitionParameters) -> WelcomeViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters): WelcomeViewModel = WelcomeViewModel()
}

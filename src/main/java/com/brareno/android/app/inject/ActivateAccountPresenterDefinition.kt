/*
 * Builds the activate-account presenter as a Koin definition function, unpacking three
 * caller-supplied parameters by position and passing them straight to the constructor.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.account.activateaccount.ActivateAccountContract
import com.brareno.android.app.account.activateaccount.ActivateAccountPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ActivateAccountPresenterDefinition : Function2<Scope, DefinitionParameters, ActivateAccountContract.Presenter> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ActivateAccountContract.Presenter {
        // The caller's parametersOf must list view, screen type and token in exactly this order
        // and type.
        val (view: ActivateAccountContract.View, screenType: ActivateAccountContract.ScreenType, token: String) = parameters
        return ActivateAccountPresenter(view, screenType, token)
    }
}

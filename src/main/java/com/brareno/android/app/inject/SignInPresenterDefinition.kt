/*
 * Builds the sign-in presenter around the single view passed when it is resolved.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.account.signin.SignInContract
import com.brareno.android.app.account.signin.SignInPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SignInPresenterDefinition : Function2<Scope, DefinitionParameters, SignInContract.Presenter> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SignInContract.Presenter {
        // Only the first parameter is read, and it must be a SignInContract.View.
        val (view: SignInContract.View) = parameters
        return SignInPresenter(view)
    }
}

/*
 * Produces the create-account presenter, bound to whichever view the caller passes as the first
 * Koin parameter. The scope is not consulted.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.account.createaccount.CreateAccountContract
import com.brareno.android.app.account.createaccount.CreateAccountPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@PublishedApi
internal object CreateAccountPresenterFactory : (Scope, DefinitionParameters) -> CreateAccountContract.Presenter {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CreateAccountContract.Presenter {
        // The typed assignment fixes the expected parameter type to this contract's View.
        val view: CreateAccountContract.View = parameters.component1()
        return CreateAccountPresenter(view)
    }
}

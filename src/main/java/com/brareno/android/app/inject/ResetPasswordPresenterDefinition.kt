/*
 * Creates the reset-password presenter from a view and first and last names, with the same
 * parameter layout as the password presenter.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.account.resetpassword.ResetPasswordContract
import com.brareno.android.app.account.resetpassword.ResetPasswordPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ResetPasswordPresenterDefinition : Function2<Scope, DefinitionParameters, ResetPasswordContract.Presenter> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ResetPasswordContract.Presenter {
        // Order is view, first name, last name; both names are Strings, so only position separates
        // them.
        val (view: ResetPasswordContract.View, firstName: String, lastName: String) = parameters
        return ResetPasswordPresenter(view, firstName, lastName)
    }
}

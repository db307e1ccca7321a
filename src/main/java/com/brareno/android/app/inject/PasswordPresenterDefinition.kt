/*
 * Creates the password presenter from a view and the user's first and last names given at
 * resolution.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.account.password.PasswordContract
import com.brareno.android.app.account.password.PasswordPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PasswordPresenterDefinition : Function2<Scope, DefinitionParameters, PasswordContract.Presenter> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PasswordContract.Presenter {
        // First name precedes last name; both are Strings, so a reversed call runs without error
        // and passes the names swapped.
        val (view: PasswordContract.View, firstName: String, lastName: String) = parameters
        return PasswordPresenter(view, firstName, lastName)
    }
}

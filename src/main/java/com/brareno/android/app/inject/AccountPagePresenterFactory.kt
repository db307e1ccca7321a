/*
 * Builds the account page presenter for Koin. It wraps the view that the caller passes as the
 * first definition parameter and never reads the scope.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.account.accountpage.AccountPageContract
import com.brareno.android.app.account.accountpage.AccountPagePresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@PublishedApi
internal object AccountPagePresenterFactory : (Scope, DefinitionParameters) -> AccountPageContract.Presenter {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AccountPageContract.Presenter {
        // Parameters are read by position, so the caller's first parameter must be the view.
        val view: AccountPageContract.View = parameters.component1()
        return AccountPagePresenter(view)
    }
}

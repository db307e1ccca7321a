/*
 * Produces the deep-link sign-in presenter, wrapping the view passed as the first Koin definition
 * parameter. The scope goes unused.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.account.deeplinksignin.DeepLinkSignInContract
import com.brareno.android.app.account.deeplinksignin.DeepLinkSignInPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@PublishedApi
internal object DeepLinkSignInPresenterFactory : (Scope, DefinitionParameters) -> DeepLinkSignInContract.Presenter {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DeepLinkSignInContract.Presenter {
        // The first parameter must be this contract's View, or the typed assignment fails.
        val view: DeepLinkSignInContract.View = parameters.component1()
        return DeepLinkSignInPresenter(view)
    }
}

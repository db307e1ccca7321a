/*
 * Supplies the account settings presenter to Koin, built around the view passed as the first
 * definition parameter. Nothing is read from the scope.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.account.accountpage.settings.AccountSettingsContract
import com.brareno.android.app.account.accountpage.settings.AccountSettingsPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@PublishedApi
internal object AccountSettingsPresenterFactory : (Scope, DefinitionParameters) -> AccountSettingsContract.Presenter {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AccountSettingsContract.Presenter {
        // A missing first parameter makes the lookup fail before the presenter is created.
        val view: AccountSettingsContract.View = parameters.component1()
        return AccountSettingsPresenter(view)
    }
}

/*
 * Builds the user profile CRUD presenter from two positional Koin parameters: the view first, then
 * an Int request type.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.account.accountpage.profile.crud.UserProfileCrudContract
import com.brareno.android.app.account.accountpage.profile.crud.UserProfileCrudPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@PublishedApi
internal object UserProfileCrudPresenterFactory : (Scope, DefinitionParameters) -> UserProfileCrudContract.Presenter {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserProfileCrudContract.Presenter {
        val view: UserProfileCrudContract.View = parameters.component1()
        // This is the second parameter. Passing the Int first would fail the View assignment above
        // and abort the lookup.
        val requestType: Int = parameters.component2()
        return UserProfileCrudPresenter(view, requestType)
    }
}

/*
 * Koin factory that builds a UserProfileViewModel for the user id passed when it injects.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.account.accountpage.profile.UserProfileViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserProfileViewModelDefinition : (Scope, DefinitionParameters) -> UserProfileViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserProfileViewModel {
        // The user id must be an Int, passed in first position.
        val (userId: Int) = parameters
        return UserProfileViewModel(userId)
    }
}

/*
 * Creates the guardian-invite presenter from five positional parameters: view, role, association
 * id, manager flag and token.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.guardians.invite.GuardianInviteContract
import com.brareno.android.app.guardians.invite.GuardianInvitePresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GuardianInvitePresenterDefinition : Function2<Scope, DefinitionParameters, GuardianInviteContract.Presenter> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GuardianInviteContract.Presenter {
        // associationId must be an Int and isManager a Boolean; role and token are both Strings,
        // so only their position tells them apart.
        val (view: GuardianInviteContract.View, role: String, associationId: Int, isManager: Boolean, token: String) = parameters
        return GuardianInvitePresenter(view, role, associationId, isManager, token)
    }
}

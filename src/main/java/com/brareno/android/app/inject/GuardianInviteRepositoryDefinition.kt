/*
 * Creates the guardian-invite repository tied to a lifecycle owner plus role, association id and
 * token, the presenter's values without the view and manager flag.
 */
package com.brareno.android.app.inject

import androidx.lifecycle.LifecycleOwner
import com.brareno.android.app.guardians.invite.GuardianInviteContract
import com.brareno.android.app.guardians.invite.GuardianInviteRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GuardianInviteRepositoryDefinition : Function2<Scope, DefinitionParameters, GuardianInviteContract.Repository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GuardianInviteContract.Repository {
        // Unlike the presenter, the order here is lifecycle owner, role, association id, token,
        // with no Boolean between the id and the token.
        val (lifecycleOwner: LifecycleOwner, role: String, associationId: Int, token: String) = parameters
        return GuardianInviteRepository(lifecycleOwner, role, associationId, token)
    }
}

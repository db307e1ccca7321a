/*
 * Creates a ChatMembersViewModel from the team id and API path passed as Koin parameters.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.messaging.chat.members.ChatMembersViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChatMembersViewModelDefinition :
    Function2<Scope, DefinitionParameters, ChatMembersViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChatMembersViewModel {
        // Destructuring is positional, so teamId must come before apiPath at the call site.
        val (teamId: String, apiPath: String) = parameters
        return ChatMembersViewModel(teamId, apiPath)
    }
}

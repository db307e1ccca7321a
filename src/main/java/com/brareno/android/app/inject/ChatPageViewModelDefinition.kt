/*
 * Supplies a new ChatPageViewModel whenever Koin resolves this definition.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.messaging.chatchannels.ChatPageViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChatPageViewModelDefinition : Function2<Scope, DefinitionParameters, ChatPageViewModel> {
    /**
     * Both scope and params go unused because the view model takes no constructor arguments.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters) = ChatPageViewModel()
}

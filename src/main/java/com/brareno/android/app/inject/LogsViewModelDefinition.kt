/*
 * Supplies a new LogsViewModel on each resolution.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.account.accountpage.logs.LogsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LogsViewModelDefinition : Function2<Scope, DefinitionParameters, LogsViewModel> {
    /**
     * Takes nothing from scope or params, because the constructor has no arguments.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters) = LogsViewModel()
}

/*
 * Supplies a new GeneralNotificationsViewModel each time Koin resolves it, and needs no
 * parameters.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.account.accountpage.settings.generalnotifications.GeneralNotificationsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GeneralNotificationsViewModelDefinition :
    Function2<Scope, DefinitionParameters, GeneralNotificationsViewModel> {
    /**
     * The scope and params arguments exist only to fit Function2 and are ignored.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters) = GeneralNotificationsViewModel()
}

/*
 * Supplies a new PushNotificationViewModel each time Koin resolves it.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.account.accountpage.settings.teamnotifications.PushNotificationViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PushNotificationViewModelDefinition :
    Function2<Scope, DefinitionParameters, PushNotificationViewModel> {
    /**
     * Scope and params are accepted only to match Function2 and are otherwise unused.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters) = PushNotificationViewModel()
}

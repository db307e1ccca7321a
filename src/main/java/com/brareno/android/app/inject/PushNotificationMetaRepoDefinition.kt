/*
 * Koin definition that returns a new PushNotificationMetaRepoImpl behind the
 * PushNotificationMetaRepo interface. Nothing is taken from the scope or the parameters passed at
 * resolution.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.account.accountpage.settings.teamnotifications.PushNotificationMetaRepo
import com.brareno.android.app.account.accountpage.settings.teamnotifications.PushNotificationMetaRepoImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PushNotificationMetaRepoDefinition : Function2<Scope, DefinitionParameters, PushNotificationMetaRepo> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): PushNotificationMetaRepo {
    return PushNotificationMetaRepoImpl()
  }
}

/*
 * Koin definition function that, whenever invoked, returns a new AccountSettingsRepository built
 * with a null argument; it reads neither the scope nor the definition parameters.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.account.accountpage.settings.AccountSettingsContract
import com.brareno.android.app.account.accountpage.settings.AccountSettingsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AccountSettingsRepositoryDefinition : Function2<Scope, DefinitionParameters, AccountSettingsContract.Repository> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): AccountSettingsContract.Repository {
    return AccountSettingsRepository(null)
  }
}

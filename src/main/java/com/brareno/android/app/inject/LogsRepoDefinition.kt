/*
 * Koin definition that creates a fresh LogsRepo with no arguments on each call, leaving the scope
 * and the parameters unused.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.account.accountpage.logs.LogsRepo
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LogsRepoDefinition : Function2<Scope, DefinitionParameters, LogsRepo> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): LogsRepo {
    return LogsRepo()
  }
}

/*
 * Koin definition that returns a new CrashlyticsManagerImpl, typed as the CrashlyticsManager
 * interface, on every invocation, and reads nothing from the scope or the parameters.
 */
package com.brareno.android.app.inject

import com.brareno.android.utils.logging.CrashlyticsManager
import com.brareno.android.utils.logging.CrashlyticsManagerImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CrashlyticsManagerDefinition : Function2<Scope, DefinitionParameters, CrashlyticsManager> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): CrashlyticsManager {
    return CrashlyticsManagerImpl()
  }
}

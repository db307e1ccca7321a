/*
 * Koin definition that wraps the Android application taken from the Koin scope in a new
 * MarketingCloudManager. Resolving androidApplication() requires an Android context to have been
 * given to Koin at startup.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.utils.managers.MarketingCloudManager
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MarketingCloudManagerDefinition : Function2<Scope, DefinitionParameters, MarketingCloudManager> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): MarketingCloudManager {
    return MarketingCloudManager(
      scope.androidApplication(),
    )
  }
}

/*
 * Gives Koin a ConfigurationManager built on the Android Application from the scope; the
 * ads-enabled repository definition resolves it through scope.get, and creation fails unless Koin
 * holds an Android context.
 */
package com.brareno.android.app.inject

import com.brareno.android.core.utils.managers.ConfigurationManager
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ConfigurationManagerDefinition : Function2<Scope, DefinitionParameters, ConfigurationManager> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ConfigurationManager {
        return ConfigurationManager(scope.androidApplication())
    }
}

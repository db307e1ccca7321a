/*
 * Creates the AppConfig implementation for Koin from the Android Application held by the scope,
 * which requires Koin to have been started with an Android context.
 */
package com.brareno.android.app.inject

import com.brareno.android.core.api.AppConfig
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AppConfigDefinition : Function2<Scope, DefinitionParameters, AppConfig> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AppConfig {
        return AppConfigImpl(context = scope.androidApplication())
    }
}

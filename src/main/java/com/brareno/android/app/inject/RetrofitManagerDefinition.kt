/*
 * Builds the RetrofitManager from the Android Application and an AppConfig resolved from the same
 * scope, so an AppConfig definition, such as AppConfigDefinition, must be registered alongside it
 * in the graph.
 */
package com.brareno.android.app.inject

import com.brareno.android.core.api.AppConfig
import com.brareno.android.core.api.retrofit.RetrofitManager
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RetrofitManagerDefinition : Function2<Scope, DefinitionParameters, RetrofitManager> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RetrofitManager {
        return RetrofitManager(
            context = scope.androidApplication(),
            appConfig = scope.get<AppConfig>(),
        )
    }
}

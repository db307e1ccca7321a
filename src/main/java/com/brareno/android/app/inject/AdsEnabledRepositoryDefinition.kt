/*
 * Builds the ads-enabled repository for Koin by resolving its ConfigurationManager from the same
 * scope, so a ConfigurationManager definition, such as ConfigurationManagerDefinition, must be
 * registered in the graph.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.ads.AdsEnabledRepository
import com.brareno.android.app.ads.AdsEnabledRepositoryImpl
import com.brareno.android.core.utils.managers.ConfigurationManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AdsEnabledRepositoryDefinition :
    Function2<Scope, DefinitionParameters, AdsEnabledRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AdsEnabledRepository {
        return AdsEnabledRepositoryImpl(
            configurationManager = scope.get<ConfigurationManager>(),
        )
    }
}

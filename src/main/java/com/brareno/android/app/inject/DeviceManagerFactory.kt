/*
 * Builds a DeviceManager whose preferences helper is resolved from the Koin scope instead of from
 * call parameters.
 */
package com.brareno.android.app.inject

import com.brareno.android.core.utils.managers.DeviceManager
import com.brareno.android.utils.prefs.ISharedPreferencesHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

@PublishedApi
internal object DeviceManagerFactory : (Scope, DefinitionParameters) -> DeviceManager {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DeviceManager {
        // The qualifier selects the helper registered under this name. If no helper is registered
        // under that name, this get call fails.
        return DeviceManager(
            scope.get(
                ISharedPreferencesHelper::class.java,
                qualifier = named("DevicePreferences")
            )
        )
    }
}

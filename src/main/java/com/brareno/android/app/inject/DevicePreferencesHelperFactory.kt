/*
 * Creates a shared-preferences helper named DevicePreferences, using the Android application from
 * the Koin scope as its context.
 */
package com.brareno.android.app.inject

import com.brareno.android.utils.prefs.ISharedPreferencesHelper
import com.brareno.android.utils.prefs.SharedPreferencesHelper
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@PublishedApi
internal object DevicePreferencesHelperFactory : (Scope, DefinitionParameters) -> ISharedPreferencesHelper {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ISharedPreferencesHelper {
        // This needs the Koin setup to have registered the Android context; otherwise
        // androidApplication() throws.
        return SharedPreferencesHelper(
            "DevicePreferences",
            scope.androidApplication()
        )
    }
}

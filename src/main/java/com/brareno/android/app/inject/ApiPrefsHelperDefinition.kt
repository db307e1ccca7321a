/*
 * Supplies the API shared-preferences helper, ignoring any definition parameters and taking only
 * the Android application from the Koin scope.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.utils.managers.SharedPrefsManager
import com.brareno.android.utils.prefs.ISharedPreferencesHelper
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ApiPrefsHelperDefinition : Function2<Scope, DefinitionParameters, ISharedPreferencesHelper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ISharedPreferencesHelper {
        // androidApplication() works only when Koin was started with an Android context.
        return SharedPrefsManager.getApiPrefsHelper(scope.androidApplication())
    }
}

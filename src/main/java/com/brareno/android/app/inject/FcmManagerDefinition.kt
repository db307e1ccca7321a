/*
 * Creates an FcmManager for Koin directly, as a concrete class with no interface, using neither
 * scope nor parameters.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.fcm.FcmManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FcmManagerDefinition : Function2<Scope, DefinitionParameters, FcmManager> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FcmManager {
        return FcmManager()
    }
}

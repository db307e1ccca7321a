/*
 * Koin factory that returns a new FcmMetaManager on each invocation and ignores any parameters
 * passed in.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.fcm.FcmMetaManager

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FcmMetaManagerDefinition : (Scope, DefinitionParameters) -> FcmMetaManager {
    override fun invoke(scope: Scope, it: DefinitionParameters): FcmMetaManager {
        return FcmMetaManager()
    }
}

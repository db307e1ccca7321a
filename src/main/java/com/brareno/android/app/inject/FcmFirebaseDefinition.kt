/*
 * Binds the FcmFirebase interface to its implementation for Koin, constructing it without
 * arguments and leaving both scope and parameters unused.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.fcm.FcmFirebase
import com.brareno.android.app.fcm.FcmFirebaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FcmFirebaseDefinition : Function2<Scope, DefinitionParameters, FcmFirebase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FcmFirebase {
        return FcmFirebaseImpl()
    }
}

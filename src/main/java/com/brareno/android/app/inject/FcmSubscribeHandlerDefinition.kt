/*
 * Supplies the FCM subscribe handler implementation to Koin through a no-argument constructor,
 * ignoring scope and parameters, so resolving it depends on no other definition.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.fcm.FcmSubscribeHandler
import com.brareno.android.app.fcm.FcmSubscribeHandlerImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FcmSubscribeHandlerDefinition : Function2<Scope, DefinitionParameters, FcmSubscribeHandler> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FcmSubscribeHandler {
        return FcmSubscribeHandlerImpl()
    }
}

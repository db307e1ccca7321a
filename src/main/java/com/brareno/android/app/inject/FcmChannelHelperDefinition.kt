/*
 * Creates the FCM channel helper for Koin with no dependencies from the scope and ignores any
 * definition parameters, so callers need not supply any.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.fcm.FcmChannelHelper
import com.brareno.android.app.fcm.FcmChannelHelperImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FcmChannelHelperDefinition : Function2<Scope, DefinitionParameters, FcmChannelHelper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FcmChannelHelper {
        return FcmChannelHelperImpl()
    }
}

/*
 * Provides Koin with the FCM chat channel manager implementation; the constructor takes nothing,
 * so neither the scope nor any parameters passed at resolution affect the result.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.fcm.FcmChatChannelManager
import com.brareno.android.app.fcm.FcmChatChannelManagerImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FcmChatChannelManagerDefinition : Function2<Scope, DefinitionParameters, FcmChatChannelManager> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FcmChatChannelManager {
        return FcmChatChannelManagerImpl()
    }
}

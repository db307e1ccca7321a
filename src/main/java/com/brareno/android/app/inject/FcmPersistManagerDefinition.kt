/*
 * Maps the FcmPersistManager interface to FcmPersistManagerImpl in Koin; the implementation is
 * built with no arguments, so no other definition must be registered first.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.fcm.FcmPersistManager
import com.brareno.android.app.fcm.FcmPersistManagerImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FcmPersistManagerDefinition : Function2<Scope, DefinitionParameters, FcmPersistManager> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FcmPersistManager {
        return FcmPersistManagerImpl()
    }
}

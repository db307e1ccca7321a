/*
 * Creates a SessionManager for Koin with its no-argument constructor; neither the scope nor any
 * parameters are used, so it has no other dependencies.
 */
package com.brareno.android.app.inject

import com.brareno.android.core.api.retrofit.SessionManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SessionManagerDefinition : Function2<Scope, DefinitionParameters, SessionManager> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SessionManager {
        return SessionManager()
    }
}

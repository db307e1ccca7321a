/*
 * Koin factory that binds the TimeManager interface to a new TimeManagerImpl, so injected code
 * sees only the TimeManager type.
 */
package com.brareno.android.app.inject

import com.brareno.android.utils.datetime.TimeManager
import com.brareno.android.utils.datetime.TimeManagerImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TimeManagerDefinition : (Scope, DefinitionParameters) -> TimeManager {
    override fun invoke(scope: Scope, it: DefinitionParameters): TimeManager = TimeManagerImpl()
}

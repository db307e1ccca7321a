/*
 * Koin definition that returns a new TeamPermissionsManagerImpl behind the TeamPermissionsManager
 * interface and ignores both the scope and any definition parameters.
 */
package com.brareno.android.app.inject

import com.brareno.android.core.utils.managers.TeamPermissionsManager
import com.brareno.android.core.utils.managers.TeamPermissionsManagerImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TeamPermissionsManagerDefinition : Function2<Scope, DefinitionParameters, TeamPermissionsManager> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TeamPermissionsManager {
        return TeamPermissionsManagerImpl()
    }
}

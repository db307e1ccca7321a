/*
 * Builds a team repository bound to one view and one team id, both passed in by position when the
 * definition is resolved.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.team.base.BaseTeamContract
import com.brareno.android.app.team.base.BaseTeamRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BaseTeamRepositoryDefinition : Function2<Scope, DefinitionParameters, BaseTeamContract.Repository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BaseTeamContract.Repository {
        // The view comes first and the team id second, and each must have the type declared here.
        val (view: BaseTeamContract.View, teamId: String) = parameters
        return BaseTeamRepository(view, teamId)
    }
}

/*
 * Creates a ShareScheduleViewModel for the team id passed as the single Koin parameter.
 */
package com.brareno.android.app.inject

import com.brareno.android.schedule.share.ShareScheduleViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ShareScheduleViewModelDefinition : Function2<Scope, DefinitionParameters, ShareScheduleViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ShareScheduleViewModel {
        // Only the first parameter is read, so any extra values the caller passes are ignored.
        val (teamId: String) = parameters
        return ShareScheduleViewModel(teamId)
    }
}

/*
 * Koin factory that returns a new MyTeamsViewModel, takes no parameters and ignores any that are
 * passed.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.myteams.MyTeamsViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MyTeamsViewModelDefinition : (Scope, DefinitionParameters) -> MyTeamsViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters): MyTeamsViewModel = MyTeamsViewModel()
}

/*
 * Builds an IndependentTeamsCrudViewModel within a Koin scope, passing along the user id given as
 * a definition parameter.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.independentteams.IndependentTeamsCrudViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object IndependentTeamsCrudViewModelFactory: ScopedViewModelFactory<IndependentTeamsCrudViewModel>() {
  override fun Scope.build(params: DefinitionParameters): IndependentTeamsCrudViewModel {
    // The first parameter must be the user id String.
    val (userId: String) = params
    return IndependentTeamsCrudViewModel(
      userId
    )
  }
}

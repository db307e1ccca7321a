/*
 * Supplies a new IntentViewModel to a Koin scope.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.team.base.IntentViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object IntentViewModelFactory : ScopedViewModelFactory<IntentViewModel>() {

  /**
   * Parameters are ignored, since the view model takes no arguments.
   */
  override fun Scope.build(params: DefinitionParameters): IntentViewModel {
    return IntentViewModel()
  }
}

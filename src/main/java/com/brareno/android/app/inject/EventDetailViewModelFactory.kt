/*
 * Builds an EventDetailViewModel inside a Koin scope from a Bundle passed as a definition
 * parameter.
 */
package com.brareno.android.app.inject

import android.os.Bundle

import com.brareno.android.app.team.events.EventDetailViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object EventDetailViewModelFactory : ScopedViewModelFactory<EventDetailViewModel>() {
  override fun Scope.build(params: DefinitionParameters) : EventDetailViewModel {
    // Only the first parameter is used, typed as Bundle.
    val (bundle: Bundle) = params
    return EventDetailViewModel(
      bundle
    )
  }
}

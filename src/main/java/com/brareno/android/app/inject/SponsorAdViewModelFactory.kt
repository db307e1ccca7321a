/*
 * Builds a SponsorAdViewModel within a Koin scope from ad parameters supplied at resolution time.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.ads.AdViewModel
import com.brareno.android.app.launch.SponsorAdViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SponsorAdViewModelFactory : ScopedViewModelFactory<SponsorAdViewModel>() {
  override fun Scope.build(params: DefinitionParameters): SponsorAdViewModel {
    // The first definition parameter must be an AdViewModel.Params, which goes straight to the
    // constructor.
    val (adParams: AdViewModel.Params) = params
    return SponsorAdViewModel(
      adParams
    )
  }
}

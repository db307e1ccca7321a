/*
 * Builds a NewsViewModel within a Koin scope for the team id passed as a parameter.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.team.news.NewsViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object NewsViewModelFactory : ScopedViewModelFactory<NewsViewModel>() {
  override fun Scope.build(params: DefinitionParameters): NewsViewModel {
    // The first parameter must be a String.
    val (teamId: String) = params
    return NewsViewModel(
      teamId
    )
  }
}

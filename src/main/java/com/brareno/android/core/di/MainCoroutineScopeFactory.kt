/*
 * Builds a CoroutineScope on Dispatchers.Main whose Job comes from the Koin scope, so cancelling
 * that Job cancels the coroutines launched here.
 */
package com.brareno.android.core.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MainCoroutineScopeFactory : (Scope, DefinitionParameters) -> CoroutineScope {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        CoroutineScope(Dispatchers.Main + scope.get<Job>())
}

/*
 * Koin definition function that builds a new default CoroutineConfig on each call and ignores its
 * scope and parameters.
 */
package com.brareno.android.core.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CoroutineConfigFactory : (Scope, DefinitionParameters) -> CoroutineConfig {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = CoroutineConfig()
}

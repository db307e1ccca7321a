package com.brareno.android.app.inject

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * A Koin definition for a view model that takes parameters: subclasses build it in [build], with
 * the resolving scope as receiver, from the parameters the caller passed.
 */
abstract class ScopedViewModelFactory<T> : (Scope, DefinitionParameters) -> T {

    abstract fun Scope.build(params: DefinitionParameters): T

    override fun invoke(scope: Scope, parameters: DefinitionParameters): T = scope.build(parameters)
}

/*
 * Lazily supplies a MyTeamsRepository. It keeps a Koin scope, an optional qualifier and an
 * optional parameter definition from construction, and each invoke call performs a new lookup with
 * them.
 */
package com.brareno.android.schedule.ui

import com.brareno.android.core.repositories.MyTeamsRepository
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.scope.Scope

/** Resolves the [MyTeamsRepository] from the given Koin scope. */
internal class MyTeamsRepositoryInjection : () -> MyTeamsRepository {

    private val scope: Scope
    private val qualifier: org.koin.core.qualifier.Qualifier?
    private val parameters: ParametersDefinition?

    constructor(scope: Scope, qualifier: org.koin.core.qualifier.Qualifier?, parameters: ParametersDefinition?) {
        this.scope = scope
        this.qualifier = qualifier
        this.parameters = parameters
    }

    /**
     * Nothing is cached here, so whether repeated calls share an instance depends on the scope's
     * declaration.
     */
    override fun invoke(): MyTeamsRepository {
        return scope.get(MyTeamsRepository::class, qualifier, parameters)
    }
}

/*
 * Lazily supplies a RemoteConfigManager. It keeps a Koin scope, an optional qualifier and an
 * optional parameter definition from construction, and each call to invoke performs a fresh lookup
 * with them.
 */
package com.brareno.android.schedule.ui

import com.brareno.android.core.utils.managers.RemoteConfigManager
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.scope.Scope

/** Resolves the [RemoteConfigManager] from the given Koin scope. */
internal class RemoteConfigManagerInjection : () -> RemoteConfigManager {

    private val scope: Scope
    private val qualifier: org.koin.core.qualifier.Qualifier?
    private val parameters: ParametersDefinition?

    constructor(scope: Scope, qualifier: org.koin.core.qualifier.Qualifier?, parameters: ParametersDefinition?) {
        this.scope = scope
        this.qualifier = qualifier
        this.parameters = parameters
    }

    /**
     * Nothing is cached here, so whether repeated calls get the same manager depends on how the
     * scope declares it.
     */
    override fun invoke(): RemoteConfigManager {
        return scope.get(RemoteConfigManager::class, qualifier, parameters)
    }
}

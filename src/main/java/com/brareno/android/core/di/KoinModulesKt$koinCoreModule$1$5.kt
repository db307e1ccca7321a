/*
 * Koin definition for SchedulerConfig, a type from this same package, created without arguments.
 */
package com.brareno.android.core.di

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SchedulerConfigDefinition : Function2<Scope, DefinitionParameters, SchedulerConfig> {

    /**
     * Scope and parameters go unused, and a new config is built per call.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): SchedulerConfig = SchedulerConfig()

}

/*
 * Koin definition that returns a BackgroundTracker created with no arguments.
 */
package com.brareno.android.core.di

import com.brareno.android.core.utils.BackgroundTracker

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BackgroundTrackerDefinition : Function2<Scope, DefinitionParameters, BackgroundTracker> {

    /**
     * Scope and parameters are ignored, and each call returns a new tracker.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): BackgroundTracker = BackgroundTracker()

}

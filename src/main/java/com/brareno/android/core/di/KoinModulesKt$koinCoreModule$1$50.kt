/*
 * Koin definition that supplies a StandingsDataStore via its no-argument constructor.
 */
package com.brareno.android.core.di

import com.brareno.android.core.repositories.stores.StandingsDataStore

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StandingsDataStoreDefinition : Function2<Scope, DefinitionParameters, StandingsDataStore> {

    /**
     * Ignores the scope and any passed parameters, and constructs a new store every time.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): StandingsDataStore = StandingsDataStore()

}

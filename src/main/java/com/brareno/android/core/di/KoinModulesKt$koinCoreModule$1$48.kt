/*
 * Koin definition for SubVenueDataStore, made with no constructor arguments.
 */
package com.brareno.android.core.di

import com.brareno.android.core.repositories.stores.SubVenueDataStore

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SubVenueDataStoreDefinition : Function2<Scope, DefinitionParameters, SubVenueDataStore> {

    /**
     * Nothing is resolved from scope and parameters are ignored, so each call builds a new
     * instance.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): SubVenueDataStore = SubVenueDataStore()

}

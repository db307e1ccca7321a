/*
 * Koin definition returning a SubVenuesDataStore constructed with no arguments.
 */
package com.brareno.android.core.di

import com.brareno.android.core.repositories.stores.SubVenuesDataStore

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SubVenuesDataStoreDefinition : Function2<Scope, DefinitionParameters, SubVenuesDataStore> {

    /**
     * Does not touch scope or parameters, and creates a new store on each call.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): SubVenuesDataStore = SubVenuesDataStore()

}

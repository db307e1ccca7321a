/*
 * Koin definition producing a VenuesDataStore from its empty constructor.
 */
package com.brareno.android.core.di

import com.brareno.android.core.repositories.stores.VenuesDataStore

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VenuesDataStoreDefinition : Function2<Scope, DefinitionParameters, VenuesDataStore> {

    /**
     * Scope and parameters are unused, and a new store is returned per call.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): VenuesDataStore = VenuesDataStore()

}

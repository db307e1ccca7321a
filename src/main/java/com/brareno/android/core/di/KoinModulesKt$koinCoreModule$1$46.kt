/*
 * Koin definition that yields a FeatureInstancesDataStore created through its no-argument
 * constructor.
 */
package com.brareno.android.core.di

import com.brareno.android.core.repositories.stores.FeatureInstancesDataStore

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FeatureInstancesDataStoreDefinition : Function2<Scope, DefinitionParameters, FeatureInstancesDataStore> {

    /**
     * Neither argument is read, and every invocation creates a new instance.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): FeatureInstancesDataStore = FeatureInstancesDataStore()

}

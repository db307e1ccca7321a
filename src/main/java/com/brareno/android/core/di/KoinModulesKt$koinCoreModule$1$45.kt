/*
 * Koin definition that supplies a RoleAssignmentsDataStore built with its no-argument constructor.
 */
package com.brareno.android.core.di

import com.brareno.android.core.repositories.stores.RoleAssignmentsDataStore

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RoleAssignmentsDataStoreDefinition : Function2<Scope, DefinitionParameters, RoleAssignmentsDataStore> {

    /**
     * Ignores both scope and parameters, so each call constructs a new store.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): RoleAssignmentsDataStore = RoleAssignmentsDataStore()

}

/*
 * Koin definition for the cache nested in MyTeamsDataStoreImpl, which is consumed when the
 * MyTeamsDataStore definition runs.
 */
package com.brareno.android.core.di

import com.brareno.android.core.repositories.stores.MyTeamsDataStoreImpl

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MyTeamsCacheDefinition : Function2<Scope, DefinitionParameters, MyTeamsDataStoreImpl.MyTeamsCache> {

    /**
     * Creates the cache with no arguments, and both inputs are ignored.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): MyTeamsDataStoreImpl.MyTeamsCache = MyTeamsDataStoreImpl.MyTeamsCache()

}

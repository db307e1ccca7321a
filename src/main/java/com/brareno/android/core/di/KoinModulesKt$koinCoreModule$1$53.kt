/*
 * Koin definition that assembles MyTeamsDataStoreImpl from a fetcher and a cache that are
 * themselves resolved from the container.
 */
package com.brareno.android.core.di

import com.brareno.android.core.repositories.stores.MyTeamsDataStore
import com.brareno.android.core.repositories.stores.MyTeamsDataStoreImpl

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MyTeamsDataStoreDefinition : Function2<Scope, DefinitionParameters, MyTeamsDataStore> {

    /**
     * Exposed under the MyTeamsDataStore interface. Both scope.get calls need matching
     * MyTeamsFetcher and MyTeamsCache definitions, or Koin fails resolution here.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): MyTeamsDataStore = MyTeamsDataStoreImpl(
        scope.get<MyTeamsDataStoreImpl.MyTeamsFetcher>(),
        scope.get<MyTeamsDataStoreImpl.MyTeamsCache>()
    )

}

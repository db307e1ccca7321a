/*
 * Koin definition for the fetcher nested in MyTeamsDataStoreImpl, which the MyTeamsDataStore
 * definition resolves from the scope.
 */
package com.brareno.android.core.di

import com.brareno.android.core.repositories.stores.MyTeamsDataStoreImpl

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MyTeamsFetcherDefinition : Function2<Scope, DefinitionParameters, MyTeamsDataStoreImpl.MyTeamsFetcher> {

    /**
     * Builds the fetcher with no arguments and reads neither scope nor parameters.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): MyTeamsDataStoreImpl.MyTeamsFetcher = MyTeamsDataStoreImpl.MyTeamsFetcher()

}

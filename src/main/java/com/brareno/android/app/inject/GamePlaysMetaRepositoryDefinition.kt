/*
 * Builds the game plays meta repository from an Info object that the caller must pass when
 * resolving it, since nothing is pulled from the scope.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.team.events.gameplays.GamePlaysMetaRepository
import com.brareno.android.app.team.events.gameplays.GamePlaysMetaRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GamePlaysMetaRepositoryDefinition :
    Function2<Scope, DefinitionParameters, GamePlaysMetaRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GamePlaysMetaRepository {
        // Reads the first parameter by position as GamePlaysMetaRepositoryImpl.Info, the
        // implementation's own nested type rather than one on the interface.
        val (info: GamePlaysMetaRepositoryImpl.Info) = parameters

        return GamePlaysMetaRepositoryImpl(
            info = info,
        )
    }
}

/*
 * Koin definition that returns a new MyTeamsMetaRepositoryImpl, exposed as the
 * MyTeamsMetaRepository interface, without reading the scope or the definition parameters.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.myteams.MyTeamsMetaRepository
import com.brareno.android.app.myteams.MyTeamsMetaRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MyTeamsMetaRepositoryDefinition : Function2<Scope, DefinitionParameters, MyTeamsMetaRepository> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): MyTeamsMetaRepository {
    return MyTeamsMetaRepositoryImpl()
  }
}

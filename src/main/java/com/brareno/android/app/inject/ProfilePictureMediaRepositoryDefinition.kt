/*
 * Koin definition that produces a ProfilePictureMediaRepositoryImpl typed as
 * ProfilePictureMediaRepository, using its no-argument constructor and ignoring both the scope and
 * the definition parameters.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.account.accountpage.ProfilePictureMediaRepository
import com.brareno.android.app.account.accountpage.ProfilePictureMediaRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProfilePictureMediaRepositoryDefinition : Function2<Scope, DefinitionParameters, ProfilePictureMediaRepository> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): ProfilePictureMediaRepository {
    return ProfilePictureMediaRepositoryImpl()
  }
}

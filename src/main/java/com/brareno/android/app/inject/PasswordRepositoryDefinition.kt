/*
 * Builds the password repository around the lifecycle owner passed as its only parameter, using
 * nothing else from Koin.
 */
package com.brareno.android.app.inject

import androidx.lifecycle.LifecycleOwner
import com.brareno.android.app.account.password.PasswordContract
import com.brareno.android.app.account.password.PasswordRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PasswordRepositoryDefinition : Function2<Scope, DefinitionParameters, PasswordContract.Repository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PasswordContract.Repository {
        // The lifecycle owner must be the first parameter and typed as a LifecycleOwner; passing
        // the view here instead does not fit this unpack.
        val (lifecycleOwner: LifecycleOwner) = parameters
        return PasswordRepository(lifecycleOwner)
    }
}

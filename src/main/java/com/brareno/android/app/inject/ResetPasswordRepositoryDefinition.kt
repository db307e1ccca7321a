/*
 * Returns a reset-password repository that takes no inputs, ignoring both the scope and the
 * parameters.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.account.resetpassword.ResetPasswordContract
import com.brareno.android.app.account.resetpassword.ResetPasswordRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ResetPasswordRepositoryDefinition : Function2<Scope, DefinitionParameters, ResetPasswordContract.Repository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ResetPasswordContract.Repository {
        // Any parameters a caller supplies are dropped, and each invocation builds a new
        // repository.
        return ResetPasswordRepository()
    }
}

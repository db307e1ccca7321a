/*
 * Creates the sign-in repository around a LifecycleOwner that the caller passes as the first
 * definition parameter. The scope is not used.
 */
package com.brareno.android.app.inject

import androidx.lifecycle.LifecycleOwner
import com.brareno.android.app.account.signin.SignInContract
import com.brareno.android.app.account.signin.SignInRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@PublishedApi
internal object SignInRepositoryFactory : (Scope, DefinitionParameters) -> SignInContract.Repository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SignInContract.Repository {
        val lifecycleOwner: LifecycleOwner = parameters.component1()
        // Only the owner reaches the repository, and later parameters are ignored.
        return SignInRepository(lifecycleOwner)
    }
}

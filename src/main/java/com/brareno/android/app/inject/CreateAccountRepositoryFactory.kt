/*
 * Builds the create-account repository around a LifecycleOwner taken from the first definition
 * parameter, so every lookup must pass the owner.
 */
package com.brareno.android.app.inject

import androidx.lifecycle.LifecycleOwner
import com.brareno.android.app.account.createaccount.CreateAccountContract
import com.brareno.android.app.account.createaccount.CreateAccountRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@PublishedApi
internal object CreateAccountRepositoryFactory : (Scope, DefinitionParameters) -> CreateAccountContract.Repository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CreateAccountContract.Repository {
        val lifecycleOwner: LifecycleOwner = parameters.component1()
        // No scope dependencies are resolved, so the owner is the repository's only input.
        return CreateAccountRepository(lifecycleOwner)
    }
}

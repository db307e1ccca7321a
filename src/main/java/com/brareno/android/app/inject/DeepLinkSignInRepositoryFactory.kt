/*
 * Builds the deep-link sign-in repository from a LifecycleOwner supplied as the first definition
 * parameter. Nothing is resolved from the scope.
 */
package com.brareno.android.app.inject

import androidx.lifecycle.LifecycleOwner
import com.brareno.android.app.account.deeplinksignin.DeepLinkSignInContract
import com.brareno.android.app.account.deeplinksignin.DeepLinkSignInRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@PublishedApi
internal object DeepLinkSignInRepositoryFactory : (Scope, DefinitionParameters) -> DeepLinkSignInContract.Repository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DeepLinkSignInContract.Repository {
        val lifecycleOwner: LifecycleOwner = parameters.component1()
        // The owner is the only value handed to the repository, and any extra parameters are
        // ignored.
        return DeepLinkSignInRepository(lifecycleOwner)
    }
}

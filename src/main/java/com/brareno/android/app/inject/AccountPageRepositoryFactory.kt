/*
 * Creates the account page repository from two positional Koin parameters: a lifecycle owner
 * first, then an Int request type. The scope is never consulted.
 */
package com.brareno.android.app.inject

import androidx.lifecycle.LifecycleOwner
import com.brareno.android.app.account.accountpage.AccountPageContract
import com.brareno.android.app.account.accountpage.AccountPageRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@PublishedApi
internal object AccountPageRepositoryFactory : (Scope, DefinitionParameters) -> AccountPageContract.Repository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AccountPageContract.Repository {
        val lifecycleOwner: LifecycleOwner = parameters.component1()
        // This is the second parameter. Swapping it with the owner would fail the typed assignment
        // above.
        val requestType: Int = parameters.component2()
        return AccountPageRepository(lifecycleOwner, requestType)
    }
}

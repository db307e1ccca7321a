package com.brareno.android.app.account.accountpage

import androidx.lifecycle.LifecycleOwner
import com.brareno.android.core.api.realm.models.v2.User
import com.brareno.android.core.api.realm.models.v2.UserProfile
import com.brareno.android.core.base.BaseRepository
import com.brareno.android.core.repositories.meta.MyProfilesRepository
import com.brareno.android.utils.extensions.findAllAsFlowable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Data of the account page: the signed-in user (userId, or the stored user when 0) together with
 * the user's profiles (self, sub profiles and their guardians). Emits again whenever either changes
 * in the local store; refreshFromApi also fetches the profiles from the server.
 */
class AccountPageRepository(lifecycleOwner: LifecycleOwner?, private val userId: Int) :
    BaseRepository(lifecycleOwner), AccountPageContract.Repository, KoinComponent {

    private val myProfilesRepository: MyProfilesRepository by inject()

    override fun getData(useCache: Boolean, refreshFromApi: Boolean): Observable<AccountPageContract.AccountPageRepoData> {
        val user = User().findAllAsFlowable {
            if (userId > 0) it.equalTo("id", userId)
        }.filter { it.isNotEmpty() }.map { it.first() }.toObservable()
        val profiles = myProfilesRepository.getData(useCache, refreshFromApi)
        return Observables.combineLatest(user, profiles) { me: User, myProfiles: List<UserProfile> ->
            AccountPageContract.AccountPageRepoData(myProfiles, me)
        }
    }
}

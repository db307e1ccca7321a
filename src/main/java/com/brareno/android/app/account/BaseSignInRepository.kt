/*
 * Implements the sign-in data contract. Profile fetching goes to the shared LoginManager, the user
 * comes from CurrentUserRepositoryImpl, and an email's status is requested from UserStatusEndPoint
 * as a Single.
 */
package com.brareno.android.app.account

import androidx.lifecycle.LifecycleOwner
import com.brareno.android.app.repositories.CurrentUserRepositoryImpl
import com.brareno.android.core.api.loginmanager.LoginManager
import com.brareno.android.core.api.realm.models.v2.User
import com.brareno.android.core.api.realm.models.v2.UserStatus
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v2.UserStatusEndPoint
import com.brareno.android.core.base.BaseRepository
import io.reactivex.Single

open class BaseSignInRepository(lifecycleOwner: LifecycleOwner) : BaseRepository(lifecycleOwner), BaseSignInRepositoryContract {
    protected val loginManager: LoginManager = LoginManager.getInstance()

    override fun getUserProfiles() {
        loginManager.getUserProfilesStoreRx()
    }

    /**
     * The endpoint gets doNotStoreModel applied before RxApi builds the Single from it.
     */
    override fun checkEmailStatus(email: String): Single<UserStatus> =
        RxApi.createSingle(UserStatusEndPoint(email).apply { doNotStoreModel() })

    /**
     * A new CurrentUserRepositoryImpl is created on every call.
     */
    override fun getUser(): Single<User> = CurrentUserRepositoryImpl().getData()
}

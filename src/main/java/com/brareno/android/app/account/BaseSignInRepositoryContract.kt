/*
 * Declares the data operations BaseSignInPresenter calls: a profile fetch with no return value and
 * two Single lookups, one for the user and one for an email's status.
 */
package com.brareno.android.app.account

import com.brareno.android.core.api.realm.models.v2.User
import com.brareno.android.core.api.realm.models.v2.UserStatus
import io.reactivex.Single

interface BaseSignInRepositoryContract {
    fun getUserProfiles()
    fun checkEmailStatus(email: String): Single<UserStatus>
    fun getUser(): Single<User>
}

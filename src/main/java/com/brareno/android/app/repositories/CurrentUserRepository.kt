/*
 * Contract for getting the current user once as a Single.
 */
package com.brareno.android.app.repositories

import com.brareno.android.core.api.realm.models.v2.User

import io.reactivex.Single

interface CurrentUserRepository {
    fun getData(): Single<User>
}

/*
 * Declares a single-method contract returning channel users as an Observable map.
 */
package com.brareno.android.app.messaging.repositories

import com.brareno.android.core.api.firebasedb.models.User
import io.reactivex.Observable

interface ChannelUsersRepository {
    fun getData(): Observable<HashMap<String, User>>
}

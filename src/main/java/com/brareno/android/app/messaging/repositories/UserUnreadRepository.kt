/*
 * Declares a source that streams UserUnread values as an RxJava Flowable.
 */
package com.brareno.android.app.messaging.repositories

import com.brareno.android.core.api.firebasedb.models.UserUnread
import io.reactivex.Flowable

interface UserUnreadRepository {
    fun getData(): Flowable<UserUnread>
}

/*
 * Builds a Retrofit service from the injected Retrofit instance and sends the persona, name and
 * roster id as one request body. It then delivers the player unwrapped from the response's result
 * on Android's main thread.
 */
package com.brareno.android.app.messaging.repositories

import com.brareno.android.core.api.realm.models.v2.RosterPlayer
import com.brareno.android.core.api.retrofit.RetrofitAddAdminRosterChatService
import com.brareno.android.core.api.retrofit.RetrofitManager
import com.brareno.android.core.api.retrofit.models.AdminRosterChatToAdd
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.java.KoinJavaComponent

class AddAdminToRosterRepositoryImpl : AddAdminToRosterRepository {

    /**
     * Koin resolves this lazily on first access, so RetrofitManager must be registered before
     * addAdminToRoster is first called.
     */
    private val retrofitManager: RetrofitManager by KoinJavaComponent.inject(RetrofitManager::class.java)

    override fun addAdminToRoster(
        personaId: Int,
        name: String,
        rosterId: String
    ): Single<RosterPlayer> {
        val service = retrofitManager.retrofit.create(RetrofitAddAdminRosterChatService::class.java)
        val adminRosterChatToAdd = AdminRosterChatToAdd(personaId, name, rosterId)
        // observeOn moves only the downstream map and the subscriber to the main thread; it does
        // not choose where the request itself runs.
        return service.addAdminRosterChat(adminRosterChatToAdd)
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.result }
    }

}

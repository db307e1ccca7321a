/*
 * Fetches the user's UserContainer from the user endpoint through RxApi and unwraps the response's
 * result field, while the Realm query hook adds no filter conditions.
 */
package com.brareno.android.core.repositories

import com.brareno.android.core.api.realm.models.v2.UserContainer
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v2.UserEndPoint
import com.brareno.android.utils.extensions.RealmInteractor
import io.reactivex.Single
import io.realm.RealmQuery

class UserContainerDataRepository : DataRepository<UserContainer>(UserContainer::class.java), RealmInteractor {

    override var shouldCheckCache: Boolean = false

    override fun loadFromApi(): Single<UserContainer> {
        val config = UserEndPoint()

        return RxApi.createResultSingle(config)
                .map { it.result }
    }

    /**
     * Empty lambda: the RealmQuery passed in is left unchanged, with no conditions added.
     */
    override fun query(): (RealmQuery<UserContainer>) -> Unit = { _ -> }
}

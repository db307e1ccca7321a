/*
 * Fetches a UTD for a user and organization through the Retrofit UserService and stores it keyed
 * by organization id, which query then uses to read it back.
 */
package com.brareno.android.core.repositories

import com.brareno.android.core.api.realm.models.v3.UTD
import com.brareno.android.core.api.retrofit.RetrofitManager
import com.brareno.android.core.api.retrofit.UserService
import com.brareno.android.utils.extensions.RealmInteractor
import io.reactivex.Single
import io.realm.Realm
import io.realm.RealmQuery
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.util.Date

class UTDDataRepository(
	private val userUUID: String = "",
	private val organizationId: Int = 0
) : DataRepository<UTD>(UTD::class.java), RealmInteractor, KoinComponent {

	private val retrofitManager: RetrofitManager by inject()

	override fun convertApiCallToRealm(realm: Realm, item: UTD) {
		item.realmUpdatedAt = Date()
		// The id is overwritten with organizationId so that query matches it, and
		// copyToRealmOrUpdate replaces any earlier row for that organization.
		item.id = organizationId
		realm.copyToRealmOrUpdate(item)
	}

	override fun loadFromApi(): Single<UTD> {
		return retrofitManager.retrofit.create(UserService::class.java).getUTD(userUUID, organizationId).map { it.result }
	}

	override fun query(): (RealmQuery<UTD>.() -> Unit) = {
		equalTo("id", organizationId)
	}
}

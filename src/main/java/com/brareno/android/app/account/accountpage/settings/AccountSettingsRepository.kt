/*
 * Fetches the user's preference list and writes the show-contact-information preference through a
 * user preferences endpoint. Each call builds its own endpoint and hands the resulting Rx single
 * straight to the caller's observer, so no state is kept between calls.
 */
package com.brareno.android.app.account.accountpage.settings

import androidx.lifecycle.LifecycleOwner
import com.brareno.android.core.api.realm.models.v2.ResultModel
import com.brareno.android.core.api.realm.models.v2.ResultsModel
import com.brareno.android.core.api.realm.models.v2.UserPreference
import com.brareno.android.core.api.rx.ApiSingleObserver
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v2.UserPreferencesEndPoint
import com.brareno.android.core.base.BaseRepository
import org.json.JSONObject

class AccountSettingsRepository(lifecycleOwner: LifecycleOwner?) : BaseRepository(lifecycleOwner), AccountSettingsContract.Repository {

    override fun getMyContactInformationStatus(singleObserver: ApiSingleObserver<ResultsModel<UserPreference>>) {
        val userPreferencesEndPoint = UserPreferencesEndPoint()
        userPreferencesEndPoint.setMethod(0)
        userPreferencesEndPoint.doNotStoreModel()

        // No filtering by key happens here, so the observer receives every returned preference,
        // not just the contact-information one.
        RxApi.createResultListSingle(userPreferencesEndPoint).subscribe(singleObserver)
    }

    override fun setMyContactInformationStatus(value: Boolean, singleObserver: ApiSingleObserver<ResultModel<UserPreference>>) {
        val userPreferencesEndPoint = UserPreferencesEndPoint()
        val obj = JSONObject()
        obj.put("key", SHOW_CONTACT_INFO)
        // The boolean is sent as text, so true becomes the string "true" rather than a JSON
        // boolean.
        obj.put("value", value.toString())
        userPreferencesEndPoint.setPayload(obj)
        userPreferencesEndPoint.setMethod(2)
        userPreferencesEndPoint.doNotStoreModel()
        // Results and errors reach only singleObserver, and nothing is returned to the caller.
        RxApi.createResultSingle(userPreferencesEndPoint).subscribe(singleObserver)
    }

    companion object {
        private const val SHOW_CONTACT_INFO = "show_contact_information"
    }
}

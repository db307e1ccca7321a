/*
 * Runs launch-time work as soon as the object is built. For a signed-in session, it triggers a
 * user-profile refresh and sets the crash-report user id from the stored user. It then initializes
 * the Places SDK with the app's key, whether or not a session exists.
 */
package com.brareno.android.app.utils.startup

import android.annotation.SuppressLint
import android.app.Application
import com.google.android.libraries.places.api.Places
import com.brareno.android.app.R
import com.brareno.android.core.api.Api
import com.brareno.android.core.api.loginmanager.LoginManager
import com.brareno.android.core.api.realm.models.v2.User
import com.brareno.android.utils.extensions.findAll
import com.brareno.android.utils.logging.CrashlyticsManager
import org.koin.core.KoinComponent
import org.koin.core.inject

class StartupTasks(app: Application) : KoinComponent {

    private val crashlyticsManager : CrashlyticsManager by inject()

    init {
        startupDataRefresh()
        logUserInfo()
        Places.initialize(app.applicationContext, app.getString(R.string.google_geo_api_key))
    }

    @SuppressLint("CheckResult")
    private fun startupDataRefresh() {
        if (Api.getInstance().isAuthenticated) {
            LoginManager.getInstance().getUserProfilesStoreRx()
        }
    }

    private fun logUserInfo() {
        if (Api.getInstance().isAuthenticated) {
            // The id comes from the first User row that findAll returns. With no rows, no id is
            // set.
            findAll(User()) {  }.let { data ->
                if(data.isNotEmpty()){
                    crashlyticsManager.setUserId(data.first().id.toString())
                }
            }
        }
    }
}

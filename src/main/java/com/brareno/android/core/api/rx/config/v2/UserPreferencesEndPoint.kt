/*
 * Endpoint config for UserPreference models, with a fixed path held in a private companion
 * constant.
 */
package com.brareno.android.core.api.rx.config.v2

import com.brareno.android.core.api.realm.models.v2.UserPreference
import com.brareno.android.core.api.rx.config.EndPointConfig

class UserPreferencesEndPoint : EndPointConfig<UserPreference>(UserPreference::class.java) {

    override fun getPath(): String = PATH

    companion object {
        private val PATH = "/user_preferences"
    }
}

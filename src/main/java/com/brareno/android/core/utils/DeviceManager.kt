/*
 * Stores a device identifier and a push token through the injected preferences helper; the token
 * is simply set, read and removed under its key.
 */
package com.brareno.android.core.utils

import com.brareno.android.utils.prefs.ISharedPreferencesHelper
import java.util.UUID
import org.koin.core.KoinComponent

class DeviceManager(
    private val devicePrefs: ISharedPreferencesHelper
) : KoinComponent {

    companion object {
        const val DEVICE_UUID = "KEY_DEVICE_UUID"
        const val FCM_TOKEN_PREF = "KEY_FCM_TOKEN"
    }

    fun getDeviceUUID(): String {
        var uuid = devicePrefs.getString(DEVICE_UUID)
        // An empty stored value is treated as unset, so a random UUID is created and saved under
        // the same key.
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString()
            devicePrefs.setString(DEVICE_UUID, uuid)
        }
        return uuid
    }

    fun clearFcmToken() {
        devicePrefs.remove(FCM_TOKEN_PREF)
    }

    fun getFcmToken(): String = devicePrefs.getString(FCM_TOKEN_PREF)

    fun storeFcmToken(token: String) {
        devicePrefs.setString(FCM_TOKEN_PREF, token)
    }

}

/*
 * Keeps a per-install device UUID and the FCM token in the injected preferences helper, reading
 * and writing them under fixed keys.
 */
package com.brareno.android.core.utils.managers

import com.brareno.android.utils.prefs.ISharedPreferencesHelper
import java.util.UUID
import org.koin.core.KoinComponent

class DeviceManager(private val devicePrefs : ISharedPreferencesHelper) : KoinComponent {
    /**
     * An empty stored value counts as absent. The first call generates and saves a random UUID, so
     * later calls return that same value until the preference is removed.
     */
    fun getDeviceUUID() : String {
        val deviceUUID = devicePrefs.getString(DEVICE_UUID)
        if(deviceUUID.isEmpty()){
            val newUUID = UUID.randomUUID()
            val newUUIDString = newUUID.toString()
            devicePrefs.setString(DEVICE_UUID, newUUIDString)
            return newUUIDString
        }
        return deviceUUID
    }
    fun clearFcmToken() {
        devicePrefs.remove(FCM_TOKEN_PREF)
    }
    fun getFcmToken(): String = devicePrefs.getString(FCM_TOKEN_PREF)
    fun storeFcmToken(token: String) {
        devicePrefs.setString(FCM_TOKEN_PREF, token)
    }

    companion object {
        /**
         * Preference keys. Changing them orphans values already stored on devices.
         */
        const val DEVICE_UUID = "KEY_DEVICE_UUID"
        const val FCM_TOKEN_PREF = "KEY_FCM_TOKEN"
    }

}

/*
 * Keeps two Realm-persisted image strings, crop and crop_icon, without a primary key; each public
 * getter and setter forwards to the proxy interface's realmGet$/realmSet$ method, whose override
 * here reads or writes the private field, so a proxy subclass overriding those methods decides
 * where the values live.
 */
package com.brareno.android.core.api.realm.models.v1

import io.realm.RealmObject
import io.realm.com_brareno_android_core_api_realm_models_v1_UserThumbnailRealmProxyInterface
import io.realm.internal.RealmObjectProxy

open class UserThumbnail : RealmObject(),
    com_brareno_android_core_api_realm_models_v1_UserThumbnailRealmProxyInterface {
    /**
     * Both strings start null and stay so until a setter assigns them.
     */
    private var crop: String? = null
    private var crop_icon: String? = null

    init {
        // Managed proxies need their Realm context before any field access.
        if (this is RealmObjectProxy) {
            `realm$injectObjectContext`()
        }
    }

    fun getCrop(): String? {
        return `realmGet$crop`()
    }

    fun setCrop(crop: String?) {
        `realmSet$crop`(crop)
    }

    fun getCrop_icon(): String? {
        return `realmGet$crop_icon`()
    }

    fun setCrop_icon(crop_icon: String?) {
        `realmSet$crop_icon`(crop_icon)
    }

    override fun `realmGet$crop`(): String? {
        return crop
    }

    override fun `realmGet$crop_icon`(): String? {
        return crop_icon
    }

    override fun `realmSet$crop`(crop: String?) {
        this.crop = crop
    }

    override fun `realmSet$crop_icon`(crop_icon: String?) {
        this.crop_icon = crop_icon
    }
}

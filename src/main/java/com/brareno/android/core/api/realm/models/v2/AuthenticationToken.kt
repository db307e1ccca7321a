/*
 * Wraps a single nullable authentication_token string as a Realm object with no primary key,
 * exposed both as a public @JvmField and through a getter and setter that forward to the
 * realmGet$/realmSet$ accessors reading and writing that same field.
 */
package com.brareno.android.core.api.realm.models.v2

import io.realm.RealmObject
import io.realm.com_brareno_android_core_api_realm_models_v2_AuthenticationTokenRealmProxyInterface
import io.realm.internal.RealmObjectProxy

open class AuthenticationToken : RealmObject(),
        com_brareno_android_core_api_realm_models_v2_AuthenticationTokenRealmProxyInterface {
    /**
     * With no primary key, storing several instances keeps each one as a separate row.
     */
    @JvmField var authentication_token: String? = null

    init {
        // Managed proxies need their Realm context before any field access.
        if (this is RealmObjectProxy) {
            `realm$injectObjectContext`()
        }
    }

    fun getAuthentication_token(): String? {
        return `realmGet$authentication_token`()
    }

    fun setAuthentication_token(authentication_token: String?) {
        `realmSet$authentication_token`(authentication_token)
    }

    override fun `realmGet$authentication_token`(): String? {
        return authentication_token
    }

    override fun `realmSet$authentication_token`(authentication_token: String?) {
        this.authentication_token = authentication_token
    }
}

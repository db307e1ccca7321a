/*
 * Holds one e-mail address for a user in Realm, keyed by an Int id, with a primary flag, two
 * separate validation flags and an update timestamp. Public getters and setters delegate to
 * realmGet$/realmSet$ overrides that read and write the backing fields. address, is_primary and id
 * are also public @JvmField fields, reachable without those accessors.
 */
package com.brareno.android.core.api.realm.models.v2

import io.realm.RealmObject
import io.realm.com_brareno_android_core_api_realm_models_v2_EmailAddressRealmProxyInterface
import io.realm.internal.RealmObjectProxy
import io.realm.annotations.PrimaryKey
import java.util.Date

open class EmailAddress : RealmObject(),
    com_brareno_android_core_api_realm_models_v2_EmailAddressRealmProxyInterface {
    @JvmField var address: String? = null
    @JvmField var is_primary: Boolean = false
    /**
     * user_id is a primitive Int that defaults to 0, and nothing here links it to a user object or
     * checks it.
     */
    private var user_id: Int = 0
    /**
     * is_validated and validated are independent stored flags. Setting one leaves the other
     * unchanged, so code that updates validation state has to decide which one to write, or both.
     */
    private var is_validated: Boolean = false
    private var validated: Boolean = false
    @PrimaryKey @JvmField var id: Int = 0
    private var realmUpdatedAt: Date? = null

    init {
        // Managed proxies need their Realm context before any field access.
        if (this is RealmObjectProxy) {
            `realm$injectObjectContext`()
        }
    }

    fun getId(): Int {
        return `realmGet$id`()
    }

    fun setId(id: Int) {
        `realmSet$id`(id)
    }

    fun getAddress(): String? {
        return `realmGet$address`()
    }

    fun setAddress(address: String?) {
        `realmSet$address`(address)
    }

    /**
     * The boolean accessors for is_primary and is_validated use is_/set_ names instead of get/set.
     */
    fun is_primary(): Boolean {
        return `realmGet$is_primary`()
    }

    fun set_primary(is_primary: Boolean) {
        `realmSet$is_primary`(is_primary)
    }

    fun is_validated(): Boolean {
        return `realmGet$is_validated`()
    }

    fun set_validated(is_validated: Boolean) {
        `realmSet$is_validated`(is_validated)
    }

    fun getValidated(): Boolean {
        return `realmGet$validated`()
    }

    fun setValidated(validated: Boolean) {
        `realmSet$validated`(validated)
    }

    fun getUser_id(): Int {
        return `realmGet$user_id`()
    }

    fun setUser_id(user_id: Int) {
        `realmSet$user_id`(user_id)
    }

    fun getRealmUpdatedAt(): Date? {
        return `realmGet$realmUpdatedAt`()
    }

    fun setRealmUpdatedAt(realmUpdatedAt: Date?) {
        `realmSet$realmUpdatedAt`(realmUpdatedAt)
    }

    override fun `realmGet$address`(): String? {
        return address
    }

    override fun `realmGet$id`(): Int {
        return id
    }

    override fun `realmGet$is_primary`(): Boolean {
        return is_primary
    }

    override fun `realmGet$is_validated`(): Boolean {
        return is_validated
    }

    override fun `realmGet$realmUpdatedAt`(): Date? {
        return realmUpdatedAt
    }

    override fun `realmGet$user_id`(): Int {
        return user_id
    }

    override fun `realmGet$validated`(): Boolean {
        return validated
    }

    override fun `realmSet$address`(address: String?) {
        this.address = address
    }

    override fun `realmSet$id`(id: Int) {
        this.id = id
    }

    override fun `realmSet$is_primary`(is_primary: Boolean) {
        this.is_primary = is_primary
    }

    override fun `realmSet$is_validated`(is_validated: Boolean) {
        this.is_validated = is_validated
    }

    override fun `realmSet$realmUpdatedAt`(realmUpdatedAt: Date?) {
        this.realmUpdatedAt = realmUpdatedAt
    }

    override fun `realmSet$user_id`(user_id: Int) {
        this.user_id = user_id
    }

    override fun `realmSet$validated`(validated: Boolean) {
        this.validated = validated
    }
}

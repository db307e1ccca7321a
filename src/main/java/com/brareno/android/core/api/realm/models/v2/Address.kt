/*
 * Represents a postal address stored in Realm under an Int primary key, with two street lines,
 * zip, state_or_province and country as nullable strings. Public getters and setters delegate to
 * the realmGet$/realmSet$ overrides from the proxy interface, which touch the private fields. That
 * gives the proxy path and the plain-object path one shared entry point.
 */
package com.brareno.android.core.api.realm.models.v2

import io.realm.RealmObject
import io.realm.com_brareno_android_core_api_realm_models_v2_AddressRealmProxyInterface
import io.realm.internal.RealmObjectProxy
import io.realm.annotations.PrimaryKey

open class Address : RealmObject(),
    com_brareno_android_core_api_realm_models_v2_AddressRealmProxyInterface {
    /**
     * Every string part is optional and null until set, and nothing here checks its format.
     */
    private var street_1: String? = null
    private var country: String? = null
    @JvmField var state_or_province: String? = null
    private var zip: String? = null
    private var street_2: String? = null
    /**
     * The primitive Int primary key defaults to 0. Primary keys must be unique in a Realm table,
     * so a new Address needs its id set before storing, or it collides with any other record left
     * at 0.
     */
    @PrimaryKey private var id: Int = 0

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

    fun getStreet_1(): String? {
        return `realmGet$street_1`()
    }

    fun setStreet_1(street_1: String?) {
        `realmSet$street_1`(street_1)
    }

    fun getStreet_2(): String? {
        return `realmGet$street_2`()
    }

    fun setStreet_2(street_2: String?) {
        `realmSet$street_2`(street_2)
    }

    fun getZip(): String? {
        return `realmGet$zip`()
    }

    fun setZip(zip: String?) {
        `realmSet$zip`(zip)
    }

    fun getState_or_province(): String? {
        return `realmGet$state_or_province`()
    }

    fun setState_or_province(state_or_province: String?) {
        `realmSet$state_or_province`(state_or_province)
    }

    fun getCountry(): String? {
        return `realmGet$country`()
    }

    fun setCountry(country: String?) {
        `realmSet$country`(country)
    }

    override fun `realmGet$country`(): String? {
        return country
    }

    override fun `realmGet$id`(): Int {
        return id
    }

    override fun `realmGet$state_or_province`(): String? {
        return state_or_province
    }

    override fun `realmGet$street_1`(): String? {
        return street_1
    }

    override fun `realmGet$street_2`(): String? {
        return street_2
    }

    override fun `realmGet$zip`(): String? {
        return zip
    }

    override fun `realmSet$country`(country: String?) {
        this.country = country
    }

    override fun `realmSet$id`(id: Int) {
        this.id = id
    }

    override fun `realmSet$state_or_province`(state_or_province: String?) {
        this.state_or_province = state_or_province
    }

    override fun `realmSet$street_1`(street_1: String?) {
        this.street_1 = street_1
    }

    override fun `realmSet$street_2`(street_2: String?) {
        this.street_2 = street_2
    }

    override fun `realmSet$zip`(zip: String?) {
        this.zip = zip
    }
}

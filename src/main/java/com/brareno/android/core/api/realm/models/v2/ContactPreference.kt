/*
 * Stores one contact preference in Realm, keyed by an Int id: a contact_preference_value string
 * with enabled and is_primary flags, the persona_id it belongs to, and a target given as
 * resource_type plus resource_id. AlertPreference links to this type through its
 * contact_preference field. Each public accessor forwards to a realmGet$/realmSet$ override from
 * the proxy interface that reads or writes the private field. A proxy subclass that overrides
 * those methods therefore takes over storage for all of them.
 */
package com.brareno.android.core.api.realm.models.v2

import io.realm.RealmObject
import io.realm.com_brareno_android_core_api_realm_models_v2_ContactPreferenceRealmProxyInterface
import io.realm.internal.RealmObjectProxy
import io.realm.annotations.PrimaryKey
import java.util.Date

open class ContactPreference : RealmObject(),
        com_brareno_android_core_api_realm_models_v2_ContactPreferenceRealmProxyInterface {
    private var contact_preference_value: String? = null
    /**
     * Both flags default to false, so a fresh object is neither enabled nor primary until set.
     */
    private var enabled: Boolean = false
    private var is_primary: Boolean = false
    private var realmUpdatedAt: Date? = null
    /**
     * resource_type is a nullable string that pairs with resource_id. The two are written by
     * separate setters, so a caller updating the target must set both.
     */
    private var resource_type: String? = null
    /**
     * persona_id and resource_id are primitive Int with 0 as the unset value, and nothing here
     * tells 0 apart from a real id.
     */
    private var persona_id: Int = 0
    /**
     * The primary key stays 0 until setId runs, and it must be unique per table before storing.
     */
    @PrimaryKey private var id: Int = 0
    private var resource_id: Int = 0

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

    fun getPersona_id(): Int {
        return `realmGet$persona_id`()
    }

    fun setPersona_id(persona_id: Int) {
        `realmSet$persona_id`(persona_id)
    }

    fun getResource_type(): String? {
        return `realmGet$resource_type`()
    }

    fun setResource_type(resource_type: String?) {
        `realmSet$resource_type`(resource_type)
    }

    fun getResource_id(): Int {
        return `realmGet$resource_id`()
    }

    fun setResource_id(resource_id: Int) {
        `realmSet$resource_id`(resource_id)
    }

    fun getContact_preference_value(): String? {
        return `realmGet$contact_preference_value`()
    }

    fun setContact_preference_value(contact_preference_value: String?) {
        `realmSet$contact_preference_value`(contact_preference_value)
    }

    /**
     * The is_primary flag uses is_primary()/set_primary() rather than get/set names; both still go
     * through the realm accessors.
     */
    fun is_primary(): Boolean {
        return `realmGet$is_primary`()
    }

    fun set_primary(is_primary: Boolean) {
        `realmSet$is_primary`(is_primary)
    }

    fun getEnabled(): Boolean {
        return `realmGet$enabled`()
    }

    fun setEnabled(enabled: Boolean) {
        `realmSet$enabled`(enabled)
    }

    fun getRealmUpdatedAt(): Date? {
        return `realmGet$realmUpdatedAt`()
    }

    fun setRealmUpdatedAt(realmUpdatedAt: Date?) {
        `realmSet$realmUpdatedAt`(realmUpdatedAt)
    }

    override fun `realmGet$contact_preference_value`(): String? {
        return contact_preference_value
    }

    override fun `realmGet$enabled`(): Boolean {
        return enabled
    }

    override fun `realmGet$id`(): Int {
        return id
    }

    override fun `realmGet$is_primary`(): Boolean {
        return is_primary
    }

    override fun `realmGet$persona_id`(): Int {
        return persona_id
    }

    override fun `realmGet$realmUpdatedAt`(): Date? {
        return realmUpdatedAt
    }

    override fun `realmGet$resource_id`(): Int {
        return resource_id
    }

    override fun `realmGet$resource_type`(): String? {
        return resource_type
    }

    /**
     * The value is stored as given, with no parsing or validation here.
     */
    override fun `realmSet$contact_preference_value`(contact_preference_value: String?) {
        this.contact_preference_value = contact_preference_value
    }

    override fun `realmSet$enabled`(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun `realmSet$id`(id: Int) {
        this.id = id
    }

    override fun `realmSet$is_primary`(is_primary: Boolean) {
        this.is_primary = is_primary
    }

    override fun `realmSet$persona_id`(persona_id: Int) {
        this.persona_id = persona_id
    }

    override fun `realmSet$realmUpdatedAt`(realmUpdatedAt: Date?) {
        this.realmUpdatedAt = realmUpdatedAt
    }

    override fun `realmSet$resource_id`(resource_id: Int) {
        this.resource_id = resource_id
    }

    override fun `realmSet$resource_type`(resource_type: String?) {
        this.resource_type = resource_type
    }
}

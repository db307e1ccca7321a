/*
 * Records one alert setting in Realm: an enabled flag for a target named by context_type and
 * context_id, tied to a player_id string and optionally to a linked ContactPreference object.
 * Getters and setters forward to the realmGet$/realmSet$ overrides, which read and write the
 * private fields. The link is held as a whole ContactPreference reference rather than an id.
 * realmUpdatedAt changes only through its setter, and nothing here stamps it automatically.
 */
package com.brareno.android.core.api.realm.models.v2

import io.realm.RealmObject
import io.realm.com_brareno_android_core_api_realm_models_v2_AlertPreferenceRealmProxyInterface
import io.realm.internal.RealmObjectProxy
import io.realm.annotations.PrimaryKey
import java.util.Date

open class AlertPreference : RealmObject(),
    com_brareno_android_core_api_realm_models_v2_AlertPreferenceRealmProxyInterface {
    /**
     * Defaults to false, so an alert built without calling setEnabled is off.
     */
    private var enabled: Boolean = false
    private var realmUpdatedAt: Date? = null
    private var context_type: String? = null
    /**
     * A Realm link to another object. Null means no contact preference is attached, and readers of
     * getContact_preference must handle that.
     */
    private var contact_preference: ContactPreference? = null
    /**
     * context_id and context_type are set independently. 0 is the default id, and nothing here
     * checks that the pair names something that exists.
     */
    private var context_id: Int = 0
    /**
     * The Int primary key is 0 until setId runs, and it has to be unique per table before the
     * object is stored.
     */
    @PrimaryKey private var id: Int = 0
    /**
     * player_id is a String while id and context_id are Int, so comparing it with them as numbers
     * needs a conversion first.
     */
    private var player_id: String? = null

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

    fun getContext_type(): String? {
        return `realmGet$context_type`()
    }

    fun setContext_type(context_type: String?) {
        `realmSet$context_type`(context_type)
    }

    fun getContext_id(): Int {
        return `realmGet$context_id`()
    }

    fun setContext_id(context_id: Int) {
        `realmSet$context_id`(context_id)
    }

    fun getEnabled(): Boolean {
        return `realmGet$enabled`()
    }

    fun setEnabled(enabled: Boolean) {
        `realmSet$enabled`(enabled)
    }

    fun getContact_preference(): ContactPreference? {
        return `realmGet$contact_preference`()
    }

    fun setContact_preference(contact_preference: ContactPreference?) {
        `realmSet$contact_preference`(contact_preference)
    }

    fun getPlayer_id(): String? {
        return `realmGet$player_id`()
    }

    fun setPlayer_id(player_id: String?) {
        `realmSet$player_id`(player_id)
    }

    fun getRealmUpdatedAt(): Date? {
        return `realmGet$realmUpdatedAt`()
    }

    fun setRealmUpdatedAt(realmUpdatedAt: Date?) {
        `realmSet$realmUpdatedAt`(realmUpdatedAt)
    }

    override fun `realmGet$contact_preference`(): ContactPreference? {
        return contact_preference
    }

    override fun `realmGet$context_id`(): Int {
        return context_id
    }

    override fun `realmGet$context_type`(): String? {
        return context_type
    }

    override fun `realmGet$enabled`(): Boolean {
        return enabled
    }

    override fun `realmGet$id`(): Int {
        return id
    }

    override fun `realmGet$player_id`(): String? {
        return player_id
    }

    override fun `realmGet$realmUpdatedAt`(): Date? {
        return realmUpdatedAt
    }

    override fun `realmSet$contact_preference`(contact_preference: ContactPreference?) {
        this.contact_preference = contact_preference
    }

    override fun `realmSet$context_id`(context_id: Int) {
        this.context_id = context_id
    }

    override fun `realmSet$context_type`(context_type: String?) {
        this.context_type = context_type
    }

    override fun `realmSet$enabled`(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun `realmSet$id`(id: Int) {
        this.id = id
    }

    override fun `realmSet$player_id`(player_id: String?) {
        this.player_id = player_id
    }

    override fun `realmSet$realmUpdatedAt`(realmUpdatedAt: Date?) {
        this.realmUpdatedAt = realmUpdatedAt
    }
}

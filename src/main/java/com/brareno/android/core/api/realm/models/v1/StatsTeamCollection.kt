/*
 * Holds a Realm-persisted record, keyed by a string id, that groups two lists of StatsTeam rows
 * (one under stats, one under opponent_stats) together with a realmUpdatedAt timestamp. Each
 * public getter and setter forwards to the matching realmGet$/realmSet$ method from the proxy
 * interface. Those overrides read and write the private backing fields, so a proxy subclass that
 * overrides them takes over storage without any change for callers.
 */
package com.brareno.android.core.api.realm.models.v1

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.com_brareno_android_core_api_realm_models_v1_StatsTeamCollectionRealmProxyInterface
import io.realm.internal.RealmObjectProxy
import io.realm.annotations.PrimaryKey
import java.util.Date

open class StatsTeamCollection : RealmObject(),
        com_brareno_android_core_api_realm_models_v1_StatsTeamCollectionRealmProxyInterface {
    private var realmUpdatedAt: Date? = null
    /**
     * Both lists stay null until a setter assigns them, so readers must handle null as well as an
     * empty list.
     */
    private var opponent_stats: RealmList<StatsTeam>? = null
    /**
     * The primary key is nullable and null on a new instance, so it has to be set before storing;
     * otherwise two fresh objects carry the same null key.
     */
    @PrimaryKey private var id: String? = null
    private var stats: RealmList<StatsTeam>? = null

    init {
        // Managed proxies need their Realm context before any field access.
        if (this is RealmObjectProxy) {
            `realm$injectObjectContext`()
        }
    }

    fun getId(): String? {
        return `realmGet$id`()
    }

    fun setId(id: String?) {
        `realmSet$id`(id)
    }

    fun getOpponent_stats(): RealmList<StatsTeam>? {
        return `realmGet$opponent_stats`()
    }

    fun setOpponent_stats(opponent_stats: RealmList<StatsTeam>?) {
        `realmSet$opponent_stats`(opponent_stats)
    }

    fun getStats(): RealmList<StatsTeam>? {
        return `realmGet$stats`()
    }

    fun setStats(stats: RealmList<StatsTeam>?) {
        `realmSet$stats`(stats)
    }

    fun getRealmUpdatedAt(): Date? {
        return `realmGet$realmUpdatedAt`()
    }

    fun setRealmUpdatedAt(realmUpdatedAt: Date?) {
        `realmSet$realmUpdatedAt`(realmUpdatedAt)
    }

    override fun `realmGet$id`(): String? {
        return id
    }

    override fun `realmGet$opponent_stats`(): RealmList<StatsTeam>? {
        return opponent_stats
    }

    override fun `realmGet$realmUpdatedAt`(): Date? {
        return realmUpdatedAt
    }

    override fun `realmGet$stats`(): RealmList<StatsTeam>? {
        return stats
    }

    override fun `realmSet$id`(id: String?) {
        this.id = id
    }

    override fun `realmSet$opponent_stats`(opponent_stats: RealmList<StatsTeam>?) {
        this.opponent_stats = opponent_stats
    }

    override fun `realmSet$realmUpdatedAt`(realmUpdatedAt: Date?) {
        this.realmUpdatedAt = realmUpdatedAt
    }

    override fun `realmSet$stats`(stats: RealmList<StatsTeam>?) {
        this.stats = stats
    }
}

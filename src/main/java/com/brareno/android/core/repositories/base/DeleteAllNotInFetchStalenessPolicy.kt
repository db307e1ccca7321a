package com.brareno.android.core.repositories.base

import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmQuery

/**
 * Before a fetched value is stored, the rows the key covers that the fetch no longer holds are
 * deleted. Rows are matched by [HasKey.key]; a row without a key is always deleted (the store
 * writes the fetched rows again right after, in the same transaction).
 */
class DeleteAllNotInFetchStalenessPolicy<K, T : RealmObject> : StalenessPolicy<K, T> {

    override fun removeStaleEntityInRealm(bgRealm: Realm, cache: RealmCache<K, T>, key: K, entity: T) {
        deleteNotIn(bgRealm.where(cache.klass).apply(cache.query(key)), listOf(entity))
    }

    override fun removeStaleListInRealm(bgRealm: Realm, cache: RealmListCache<K, T>, key: K, entity: List<T>) {
        deleteNotIn(bgRealm.where(cache.klass).apply(cache.query(key)), entity)
    }

    private fun deleteNotIn(storedRows: RealmQuery<T>, fetched: List<T>) {
        val fetchedKeys = fetched.mapNotNull { (it as? HasKey)?.key }.toSet()
        // Collected first, so deleting does not disturb the live results being walked.
        storedRows.findAll()
            .filter { row -> (row as? HasKey)?.key.let { it == null || it !in fetchedKeys } }
            .forEach { it.deleteFromRealm() }
    }
}

package com.brareno.android.core.repositories

import io.realm.RealmQuery

/**
 * Narrows a Realm query on [T] to the rows a repository or cache covers.
 */
typealias TypedQueryBuilder<T> = RealmQuery<T>.() -> Unit

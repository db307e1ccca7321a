package com.brareno.android.utils.extensions

import io.realm.OrderedCollectionChangeSet
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmResults
import io.reactivex.subjects.PublishSubject

/**
 * Emits an unmanaged copy of the Realm results to the subject whenever they change.
 */
internal class FindAllAsFlowableChangeListener<T : RealmModel>(
    private val subject: PublishSubject<List<T>>,
    private val realm: Realm
) : OrderedRealmCollectionChangeListener<RealmResults<T>> {

    override fun onChange(results: RealmResults<T>, changeSet: OrderedCollectionChangeSet?) {
        // Each change emits a full unmanaged copy; the change set itself is ignored.
        subject.onNext(realm.copyFromRealm(results))
    }
}

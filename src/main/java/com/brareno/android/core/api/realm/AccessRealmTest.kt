/*
 * Sets up two Realm-backed streams over every TestObject row when constructed, and checkRealm then
 * writes to Realm to drive them. Each stream opens its own Realm, runs an async query, and pushes
 * detached copies of the results through a subject into a Flowable that is logged. One stream logs
 * each list with a change flag from mapToChanged; the other logs whatever mapToChangedOnly emits.
 * checkRealm disposes both streams midway, so only its earlier writes can reach these subscribers.
 */
package com.brareno.android.core.api.realm

import com.brareno.android.core.api.realm.models.local.TestObject
import com.brareno.android.core.api.realm.models.local.TestObjects
import com.brareno.android.utils.extensions.RealmInteractor
import com.brareno.android.utils.extensions.deleteAll
import com.brareno.android.utils.extensions.executeRealmTransaction
import com.brareno.android.utils.extensions.mapToChanged
import com.brareno.android.utils.extensions.mapToChangedOnly
import com.brareno.android.utils.logging.SNLog

import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.realm.Realm
import io.realm.RealmQuery

import org.koin.core.KoinComponent

class AccessRealmTest : RealmInteractor, KoinComponent {

    /**
     * Disposing this cancels the first Flowable, which runs its doOnCancel cleanup.
     */
    private val disposable: Disposable
    private val disposableTwo: Disposable

    init {
        // The instance stays open for the stream's lifetime, and only the cancel handler closes
        // it.
        disposable = Realm.getDefaultInstance()
                .let { realm: Realm ->
                    val query: RealmQuery<TestObject> = realm.where(TestObject::class.java)
                    // A PublishSubject replays nothing, so only results delivered after
                    // subscription reach the log.
                    val subject: PublishSubject<List<TestObject>> = PublishSubject.create()
                    // Disposing the subscription cancels the Flowable, which removes the listener and
                    // closes the Realm.
                    // LATEST keeps only the newest list when the consumer is slow.
                    query.findAllAsync()
                            .apply {
                                // copyFromRealm detaches the results, so the emitted list stays
                                // readable after the Realm closes.
                                addChangeListener { results, changeSet ->
                                    subject.onNext(realm.copyFromRealm(results))
                                }
                            }
                            .let { results ->
                                subject.toFlowable(BackpressureStrategy.LATEST)
                                        .doOnCancel {
                                            // Listeners are removed before the Realm is closed.
                                            results.removeAllChangeListeners()
                                            realm.close()
                                        }
                            }
                }
                .map {
                    // Wraps each copied list in TestObjects, whose list property the subscribers
                    // log.
                    TestObjects(it)
                }
                .mapToChanged()
                .subscribe(
                        { (objects, didChange) ->
                            SNLog.v(TAG, "withChanged:$didChange -> ${objects.list}")
                        }, { error ->
                    SNLog.v(TAG, "uh oh - > ${error.message}")
                }
                )

        // This stream is built the same way as the first but uses mapToChangedOnly, whose
        // emissions are logged without a flag.
        disposableTwo = Realm.getDefaultInstance()
                .let { realm: Realm ->
                    val query: RealmQuery<TestObject> = realm.where(TestObject::class.java)
                    val subject: PublishSubject<List<TestObject>> = PublishSubject.create()
                    query.findAllAsync()
                            .apply {
                                addChangeListener { results, changeSet ->
                                    subject.onNext(realm.copyFromRealm(results))
                                }
                            }
                            .let { results ->
                                subject.toFlowable(BackpressureStrategy.LATEST)
                                        .doOnCancel {
                                            results.removeAllChangeListeners()
                                            realm.close()
                                        }
                            }
                }
                .map {
                    TestObjects(it)
                }
                .mapToChangedOnly()
                .subscribe(
                        { objects ->
                            SNLog.v(TAG, objects.list.toString())
                        }, { error ->
                    SNLog.e(TAG, "Uh oh -> ${error.message}")
                }
                )
    }

    /**
     * Two inserts, an update of row "a", then a delete all run while both streams are live. The
     * insert and delete after dispose() run with both streams cancelled and their Realms closed.
     */
    fun checkRealm() {
        repeatInsert()
        repeatInsert()
        updateTestObject("a")
        deleteAll()

        disposable.dispose()
        disposableTwo.dispose()

        repeatInsert()
        deleteAll()

    }

    /**
     * The transaction's Realm is handed to the deleteAll extension on a blank TestObject.
     */
    private fun deleteAll() {
        executeRealmTransaction {
            TestObject().deleteAll(it)
        }
    }

    private fun updateTestObject(newId: String) {
        executeRealmTransaction {
            // copyToRealmOrUpdate upserts by primary key. After repeatInsert, the row with id "a"
            // has someOtherText changed from "a" to "changed".
            it.copyToRealmOrUpdate(
                    TestObject()
                            .apply {
                                id = newId
                                someOtherText = "changed"
                            }
            )
        }
    }


    private fun repeatInsert() {
        executeRealmTransaction {
            // Writes the same five ids on every call. The second call in checkRealm re-upserts
            // rows with unchanged values rather than adding five more.
            listOf("a", "b", "c", "d", "e")
                    .forEach { id ->
                        it.copyToRealmOrUpdate(
                                TestObject()
                                        .apply {
                                            this.id = id
                                            someOtherText = id
                                        }
                        )
                    }
        }
    }

    companion object {
        /**
         * Log tag shared by all SNLog calls, taken from the class's simple name.
         */
        private val TAG = AccessRealmTest::class.java.simpleName

    }
}

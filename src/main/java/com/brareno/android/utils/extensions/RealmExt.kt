/*
 * Wraps Realm reads, deletes and write transactions in helpers that open the default Realm
 * instance, apply a caller-supplied lambda to a RealmQuery and close the instance again.
 * Synchronous helpers close before returning and hand back unmanaged copies made with
 * copyFromRealm, except the "Managed" ones, which pass live objects to a callback or stream. The
 * RxJava variants run async queries observed on the Android main thread and tie closing the Realm
 * to the stream's end, disposal or cancellation. The query lambdas are applied with `also`, so
 * they add conditions to the query they receive rather than returning a new one.
 */
package com.brareno.android.utils.extensions

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.PublishSubject
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.Realm
import io.realm.RealmAsyncTask
import io.realm.RealmObject
import io.realm.RealmQuery
import io.realm.RealmResults

/**
 * Uses only the receiver's runtime class, not its field values. The match is copied out before the
 * Realm closes because a managed object would be invalid afterwards. Returns null when nothing
 * matches.
 */
fun <T : RealmObject> T.findFirst(runQuery: (RealmQuery<T>) -> Unit = {}): T? {
    val realm = Realm.getDefaultInstance()
    // With the default empty lambda the query has no conditions, so the first row of the class is
    // returned.
    val query = realm.where(javaClass).also(runQuery)
    val result = query.findFirst()?.let {
        realm.copyFromRealm(it)
    }
    realm.close()
    return result
}

/**
 * Copies every match into a detached list before closing; no match gives an empty list, never
 * null.
 */
fun <T : RealmObject> T.findAll(runQuery: (RealmQuery<T>) -> Unit = {}): List<T> {
    val realm = Realm.getDefaultInstance()
    val query = realm.where(javaClass).also(runQuery)
    val result = realm.copyFromRealm(query.findAll())
    realm.close()
    return result
}

/** The same as model.findFirst / model.findAll, for callers that pass the model as an argument. */
@JvmName("findFirstOf")
fun <T : RealmObject> findFirst(model: T, runQuery: (RealmQuery<T>) -> Unit = {}): T? = model.findFirst(runQuery)
/**
 * Each extension compiles to a static method taking the receiver as its first parameter, so
 * without JvmName these two-argument forms would have the same JVM signature.
 */
@JvmName("findAllOf")
fun <T : RealmObject> findAll(model: T, runQuery: (RealmQuery<T>) -> Unit = {}): List<T> = model.findAll(runQuery)

fun <T : RealmObject> T.findFirstAsSingle(
        runQuery: (RealmQuery<T>) -> Unit = {}
): Single<Optional<T>> {
    // The Realm is opened only when a subscriber arrives, inside create, not when this method is
    // called.
    return Single.create<Optional<T>> { emitter ->
        val realm = Realm.getDefaultInstance()
        val query = realm.where(javaClass).also(runQuery)
        // findFirstAsync first emits a placeholder whose isLoaded is false; the filter waits for
        // the finished query.
        val subscription = query.findFirstAsync()
                .asFlowable<T>()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .filter { it.isLoaded }
                .subscribe({ result ->
                    // A loaded but invalid object means nothing matched the query
                    if (result.isValid) {
                        // The copy is taken while the Realm is still open, so the emitted object
                        // stays readable after the close in the disposable below.
                        emitter.onSuccess(realm.copyFromRealm(result).asOptional())
                    } else {
                        emitter.onSuccess(Optional())
                    }
                }, {
                    emitter.onError(it)
                })
        // After onSuccess or onError the emitter disposes this resource, so the inner subscription
        // ends and the Realm closes once the result is delivered, or earlier if the subscriber
        // disposes.
        emitter.setDisposable(Disposables.fromAction {
            subscription.dispose()
            realm.close()
        })
    }
}

fun <T : RealmObject> T.findAllAsSingle(
        runQuery: (RealmQuery<T>) -> Unit = {}
): Single<List<T>> {
    // Same shape as findFirstAsSingle; a query with no matches emits an empty list.
    return Single.create<List<T>> { emitter ->
        val realm = Realm.getDefaultInstance()
        val query = realm.where(javaClass).also(runQuery)
        val subscription = query.findAllAsync()
                .asFlowable()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .filter { it.isLoaded }
                .subscribe({ result ->
                    emitter.onSuccess(realm.copyFromRealm(result))
                }, {
                    emitter.onError(it)
                })
        emitter.setDisposable(Disposables.fromAction {
            subscription.dispose()
            realm.close()
        })
    }
}

fun <T : RealmObject> T.findAllAsChangeSetObservable(
        runQuery: (RealmQuery<T>) -> Unit = {}
): Observable<List<T>> {
    // The Realm opens when this method is called, not on subscription, and closes only in
    // doOnDispose. Each change set emits a fresh copy of the whole collection until the subscriber
    // disposes.
    val realm = Realm.getDefaultInstance()
    val query = realm.where(javaClass).also(runQuery)
    return query.findAllAsync()
            .asChangesetObservable()
            .map { realm.copyFromRealm(it.collection) }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose {
                realm.close()
            }
}

fun <T : RealmObject> T.findAllAsFlowable(
    apiDisposable: Disposable? = null,
    runQuery: (RealmQuery<T>) -> Unit = {}
): Flowable<List<T>> {
    // The Realm opens at call time; doFinally closes it on completion, error or cancellation and
    // also disposes apiDisposable, tying that other subscription's lifetime to this stream.
    val realm = Realm.getDefaultInstance()
    val query = realm.where(javaClass).also(runQuery)
    return query.findAllAsync()
            .asFlowable().onBackpressureDrop()
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { !realm.isClosed && it.isLoaded }
            .map { realm.copyFromRealm(it) }
            .doFinally {
                apiDisposable?.dispose()
                realm.close()
            }
}

fun <T : RealmObject> T.findFirstAsFlowable(
    apiDisposable: Disposable? = null,
    runQuery: (RealmQuery<T>) -> Unit = {}
): Flowable<T> {
    // Result sets with no rows are skipped, so nothing is emitted until at least one row matches;
    // after that each non-empty set emits its first row.
    return findAllAsFlowable(apiDisposable, runQuery)
        .filter { it.isNotEmpty() }
        .map { it.first() }
}

/**
 * A null value gives false, an empty list gives false, and any other value, including 0 or an
 * empty string, gives true.
 */
val <T> Optional<T>.hasValue: Boolean
    get() = value?.let {
        if (it is List<*>)
            it.isNotEmpty()
        else
            true
    } ?: false

/**
 * Wraps any receiver, null included.
 */
fun <T> T.asOptional() = Optional(this)

/**
 * The RealmInteractor receiver only limits where this can be called; the body never uses it. The
 * block runs with the Realm as its receiver and the Realm closes after it returns.
 */
fun RealmInteractor.useRealm(use: Realm.() -> Unit) {
    val realm = Realm.getDefaultInstance()
    realm.use()
    realm.close()
}

fun RealmInteractor.executeRealmTransaction(use: (Realm) -> Unit) {
    val realm = Realm.getDefaultInstance()
    // executeTransaction runs synchronously on the calling thread and commits when the block
    // returns.
    realm.executeTransaction {
        use(it)
    }
    realm.close()
}

fun RealmInteractor.executeRealmAsyncTransaction(use: (Realm) -> Unit) {
    val realm = Realm.getDefaultInstance()
    // The block runs on a background thread with its own Realm instance, passed as `it`; the outer
    // instance must stay open until the success or error callback closes it. Because callbacks are
    // passed, the calling thread needs a Looper.
    realm.executeTransactionAsync({
        use(it)
    }, {
        realm.close()
    }, {
        realm.close()
    })
}

/**
 * Same as the RealmInteractor version, callable from anywhere.
 */
fun executeRealmTransaction(use: (Realm) -> Unit) {
    val realm = Realm.getDefaultInstance()
    realm.executeTransaction {
        use(it)
    }
    realm.close()
}

/**
 * Same as the RealmInteractor async version, callable from anywhere.
 */
fun executeRealmAsyncTransaction(use: (Realm) -> Unit) {
    val realm = Realm.getDefaultInstance()
    realm.executeTransactionAsync({
        use(it)
    }, {
        realm.close()
    }, {
        realm.close()
    })
}

/**
 * The returned RealmAsyncTask lets the caller cancel the transaction. The caller's callbacks run
 * before the Realm closes.
 */
fun executeRealmAsyncTransaction(
    use: (Realm) -> Unit,
    onSuccess: Realm.Transaction.OnSuccess? = null,
    onError: Realm.Transaction.OnError? = null
): RealmAsyncTask {
    val realm = Realm.getDefaultInstance()
    return realm.executeTransactionAsync({
        use(it)
    }, {
        onSuccess?.onSuccess()
        realm.close()
    }, { err ->
        onError?.onError(err)
        realm.close()
    })
}

fun <T : RealmObject> T.deleteAll(runQuery: (RealmQuery<T>) -> Unit = {}) {
    Realm.getDefaultInstance().let {
        // Inside the transaction this calls the overload below on the same receiver, so both the
        // query and the deletion happen in one write.
        it.executeTransaction { realm ->
            deleteAll(realm, runQuery)
        }
        it.close()
    }
}

/**
 * Must be called inside a write transaction on the given Realm; with the default empty lambda
 * every row of the receiver's class is deleted.
 */
fun <T : RealmObject> T.deleteAll(
        realm: Realm,
        runQuery: (RealmQuery<T>) -> Unit = {}
) {
    realm.where(javaClass).also(runQuery).findAll().deleteAllFromRealm()
}

/**
 * Same as the overload above, with the class passed explicitly.
 */
fun <T : RealmObject> deleteAll(
        javaClass: Class<T>,
        realm: Realm,
        runQuery: (RealmQuery<T>) -> Unit = {}
) {
    realm.where(javaClass).also(runQuery).findAll().deleteAllFromRealm()
}

//region Singles

fun writeAsyncAsSingle(transaction: (Realm) -> Unit) = Single.create<Boolean>({ emitter ->
    val realm = Realm.getDefaultInstance()
    // The Realm is closed before the Single signals. No disposable is set on the emitter, so
    // disposing the Single does not cancel the transaction.
    realm.executeTransactionAsync({ bgRealm ->
        transaction(bgRealm)
    }, {
        realm.close()
        emitter.onSuccess(true)
    }, { error ->
        realm.close()
        emitter.onError(error)
    })
})

inline fun <T : RealmObject> findAllAsSingle(
    javaClass: Class<T>,
    runQuery: (RealmQuery<T>) -> Unit = {}
): Single<List<T>> {
    // The Realm opens at call time. firstOrError takes the first loaded result and cancels
    // upstream, whose doFinally closes the Realm; a source that completes with no item ends in
    // NoSuchElementException.
    val realm = Realm.getDefaultInstance()
    return realm.where(javaClass)
            .also(runQuery)
            .findAllAsync()
            .asFlowable().onBackpressureDrop()
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { !realm.isClosed && it.isLoaded }
            .map { realm.copyFromRealm(it) }
            .doFinally { realm.close() }
            .firstOrError() as Single<List<T>>
}

inline fun <T : RealmObject> findFirstAsSingle(
        javaClass: Class<T>,
        runQuery: (RealmQuery<T>) -> Unit = {}
): Single<T> {
    // When nothing matches, the loaded object is invalid and filtered out, so the Single stays
    // pending until a matching row appears or it is disposed, unlike the extension version, which
    // emits an empty Optional.
    val realm = Realm.getDefaultInstance()
    return realm.where(javaClass)
        .also(runQuery)
        .findFirstAsync()
        .asFlowable<T>()
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .filter { it.isLoaded && it.isValid }
        .map { realm.copyFromRealm(it) }
        .doFinally { realm.close() }
        .firstOrError()
}

//endregion

//region Exists

inline fun <T : RealmObject> exists(
        javaClass: Class<T>,
        runQuery: (RealmQuery<T>) -> Unit = {}
): Boolean {
    // Only a Boolean leaves this method, so closing before returning leaves no managed object
    // behind.
    val realm = Realm.getDefaultInstance()
    val result = realm.where(javaClass)
            .also(runQuery)
            .findFirst() != null
    realm.close()
    return result
}

/**
 * The class comes from the reified type argument instead of a parameter.
 */
inline fun <reified T : RealmObject> exists(
        crossinline runQuery: (RealmQuery<T>) -> Unit = {}
): Boolean {
    val realm = Realm.getDefaultInstance()
    val result = realm.where(T::class.java)
            .also(runQuery)
            .findFirst() != null
    realm.close()
    return result
}

//endregion

//region Realm Do's

inline fun <T : RealmObject, U> findAllManagedAndRun(
        javaClass: Class<T>,
        runQuery: (RealmQuery<T>) -> Unit = {},
        operation: (results: List<T>) -> U
): U {
    // The operation receives live managed results and must finish with them before returning,
    // since the Realm closes right after; return a derived value such as a count or a copy, not
    // the results themselves.
    val realm = Realm.getDefaultInstance()
    val query = realm.where(javaClass)
            .also(runQuery)
            .findAll()

    val result = operation(query)

    realm.close()
    return result
}

inline fun <reified T : RealmObject, U> findAllManagedAndRun(
        crossinline runQuery: (RealmQuery<T>) -> Unit = {},
        operation: (results: List<T>) -> U
): U {
    val realm = Realm.getDefaultInstance()
    val query = realm.where(T::class.java)
            .also(runQuery)
            .findAll()

    val result = operation(query)

    realm.close()
    return result
}

inline fun <T : RealmObject, U> findFirstManagedAndRun(
        javaClass: Class<T>,
        runQuery: (RealmQuery<T>) -> Unit = {},
        operation: (result: T?) -> U
): U {
    // The operation receives null when nothing matches; the same close-after-return rule applies.
    val realm = Realm.getDefaultInstance()
    val query = realm.where(javaClass)
            .also(runQuery)
            .findFirst()

    val result = operation(query)

    realm.close()
    return result
}

inline fun <reified T : RealmObject, U> findFirstManagedAndRun(
        crossinline runQuery: (RealmQuery<T>) -> Unit = {},
        operation: (result: T?) -> U
): U {
    val realm = Realm.getDefaultInstance()
    val query = realm.where(T::class.java)
            .also(runQuery)
            .findFirst()

    val result = operation(query)

    realm.close()
    return result
}

inline fun <T : RealmObject> findAllAsFlowable(
        javaClass: Class<T>,
        runQuery: (RealmQuery<T>) -> Unit = {}
): Flowable<List<T>> {
    // Same pipeline as the apiDisposable extension version, without the extra disposable.
    val realm = Realm.getDefaultInstance()
    val query = realm.where(javaClass)
            .also(runQuery)
            .findAllAsync()
    return query.asFlowable().onBackpressureDrop()
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { !realm.isClosed && it.isLoaded }
            .map { realm.copyFromRealm(it) }
            .doFinally { realm.close() }
}

inline fun <T : RealmObject> findFirstAsFlowable(
        javaClass: Class<T>,
        runQuery: (RealmQuery<T>) -> Unit = {}
): Flowable<T> {
    // Queries all matches but copies only the first row of each non-empty result set.
    val realm = Realm.getDefaultInstance()
    val query = realm.where(javaClass)
            .also(runQuery)
            .findAllAsync()
    return query.asFlowable().onBackpressureDrop()
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { !realm.isClosed && it.isLoaded }
            .filter { it.isNotEmpty() }
            .map { it.first() }
            .map { realm.copyFromRealm(it) }
            .doFinally { realm.close() }
}

inline fun <T : RealmObject> findFirstManagedAsFlowable(
        javaClass: Class<T>,
        runQuery: (RealmQuery<T>) -> Unit = {}
): Flowable<T> {
    // Emits managed objects that become invalid once the stream ends and its Realm closes.
    return findAllManagedAsFlowable(javaClass, runQuery)
            .filter { it.isNotEmpty() }
            .map { it.first() }
}

inline fun <reified T : RealmObject> findFirstManagedAsFlowable(
        crossinline runQuery: (RealmQuery<T>) -> Unit = {}
): Flowable<T> = findFirstManagedAsFlowable(T::class.java, runQuery)

// Emits managed (not copied) results; the realm is closed once the stream terminates
inline fun <T : RealmObject> findAllManagedAsFlowable(
        javaClass: Class<T>,
        runQuery: (RealmQuery<T>) -> Unit = {}
): Flowable<List<T>> {
    val realm = Realm.getDefaultInstance()
    val query = realm.where(javaClass)
            .also(runQuery)
            .findAllAsync()
    // No schedulers are set here, so the subscribing thread must have a Looper for the async query
    // and is the thread that reads the managed results.
    return query.asFlowable().onBackpressureDrop()
            .filter { !realm.isClosed && it.isLoaded }
            .doFinally { realm.close() } as Flowable<List<T>>
}

inline fun <reified T : RealmObject> findAllManagedAsFlowable(
        crossinline runQuery: (RealmQuery<T>) -> Unit = {}
): Flowable<List<T>> = findAllManagedAsFlowable(T::class.java, runQuery)

inline fun <reified T : RealmObject> findAllAsFlowable(
        crossinline runQuery: (RealmQuery<T>) -> Unit = {}
): Flowable<List<T>> {
    // Feeds a PublishSubject from a change listener instead of asFlowable; the Realm opens at call
    // time. Only cancellation removes the listener and closes the Realm. The subject delivers only
    // to current subscribers and does not replay earlier lists, and LATEST keeps just the newest
    // list for a slow subscriber.
    val realm = Realm.getDefaultInstance()
    val query = realm.where(T::class.java).also(runQuery)
    val subject = PublishSubject.create<List<T>>()
    val liveRealmResults = query.findAllAsync()
    liveRealmResults.addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<T>> { results, _ ->
        subject.onNext(realm.copyFromRealm(results))
    })
    return subject.toFlowable(BackpressureStrategy.LATEST)
            .doOnCancel {
                liveRealmResults.removeAllChangeListeners()
                realm.close()
            }
}

//endregion

/**
 * Pairs each item with whether it differs (by equals) from the item before it; the first item
 * counts as changed. Each subscriber keeps its own previous item.
 */
fun <T : Any> Flowable<T>.mapToChanged(): Flowable<Pair<T, Boolean>> = Flowable.defer {
    var previous: T? = null
    // Items A, A, B give (A, true), (A, false), (B, true). The first item is compared with null
    // and counts as changed because T is non-null.
    map { item -> Pair(item, item != previous).also { previous = item } }
}

/**
 * Passes on only items that differ (by equals) from the item before them.
 */
fun <T : Any> Flowable<T>.mapToChangedOnly(): Flowable<T> = distinctUntilChanged()

/*
 * Serves lists of one Realm object class from the default Realm and refreshes them from a network
 * source. load uses isInCache to choose its path. With cached rows it emits them at once while an
 * API refresh runs alongside. With an empty cache it waits for loadFromApiAndCacheResults to store
 * results before it starts listening. Subclasses supply loadFromApi, narrow every read with
 * query(), and store API results in convertApiCallToRealm. returnCopy chooses between live results
 * and detached copies.
 */
package com.brareno.android.core.repositories

import com.brareno.android.utils.extensions.writeAsyncAsSingle
import com.brareno.android.utils.logging.SNLog
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmQuery

abstract class ListDataRepository<T : RealmObject>(
    private val klass: Class<T>
) : BaseListDataRepository<T> {

    private val TAG: String = javaClass.simpleName

    protected open var returnCopy: Boolean = false
    protected open var shouldCheckCache: Boolean = true

    /**
     * Opens and closes its own Realm instance and returns true when at least one row matches
     * query().
     */
    open fun isInCache(): Boolean {
        var isInCache: Boolean
        val realm = Realm.getDefaultInstance()
        with(realm.where(klass)) {
            query().invoke(this)
            isInCache = findFirst() != null
        }
        realm.close()
        return isInCache
    }

    /**
     * This updates asynchronously but will query from cache immediately
     */
    override fun load(checkApi: Boolean): Flowable<List<T>> =
            Flowable.just(shouldCheckCache && isInCache())
                    .concatMap { isInCache ->
                        if (!shouldCheckCache || isInCache) {
                            (if (checkApi) subscribeToApiSingle() else null)
                                    .run { listenToCache().doFinally { this?.dispose() } }
                        } else {
                            // With an empty cache, the listener is deferred so that it is only
                            // built after the API results have been written.
                            loadFromApiAndCacheResults()
                                    .ignoreElement()
                                    .andThen(Completable.fromAction { SNLog.v(TAG, "stored new api items. Cache was empty before") })
                                    .andThen(Flowable.defer { listenToCache() })
                        }
                    }

    abstract override fun loadFromApi(): Single<List<T>>

    /**
     * Each call opens a Realm that doFinally closes, so the instance stays open until the returned
     * stream ends or is cancelled. The cast is unchecked because asFlowable emits RealmResults.
     */
    @Suppress("UNCHECKED_CAST")
    protected open fun listenToCache(): Flowable<List<T>> =
            if(!returnCopy) {
                with(Realm.getDefaultInstance() ) {
                    val dispose: ()->Unit = {this.close()}
                    where(klass)
                            .apply(query())
                            .findAllAsync()
                            .asFlowable()
                            .onBackpressureDrop()
                            .filter { !isClosed && it.isLoaded} // filter makes sure we aren't iterating over a closed realm or unloaded realm list
                            .doFinally(dispose) as Flowable<List<T>>
                }
            } else { // Return copy of realm object
                // In this branch results are observed on the main thread, and copyFromRealm
                // detaches them so that emitted lists are not tied to this Realm once it closes.
                with(Realm.getDefaultInstance() ) {
                    val dispose: ()->Unit = {this.close()}
                    where(klass)
                            .apply(query())
                            .findAllAsync()
                            .asFlowable()
                            .onBackpressureDrop()
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .filter { !isClosed && it.isLoaded} // filter makes sure we aren't iterating over a closed realm or unloaded realm list
                            .map { this.copyFromRealm(it) }
                            .doFinally(dispose)
                }
            }

    /**
     * By default no filter is applied, so every object of klass matches, both in reads and in the
     * cache check.
     */
    open fun query(): RealmQuery<T>.() -> Unit {
        return { }
    }

    protected open fun convertApiCallToRealm(bgRealm: Realm, t: List<T>) {}

    /**
     * operation runs on the live results before the Realm closes, so any managed objects it
     * returns belong to a closed Realm.
     */
    fun <U> loadFromCacheAndRun(operation: (List<T>) -> U): U =
            with(Realm.getDefaultInstance()) {
                val result = this.where(klass)
                        .apply(query())
                        .findAll()
                        .run {
                            operation(this)
                        }
                this.close()
                result
            }

    /**
     * The API results move to the main thread and go to writeAsyncAsSingle, which calls
     * convertApiCallToRealm. The same list from the API is then emitted again.
     */
    fun loadFromApiAndCacheResults(): Single<List<T>> {
        return loadFromApi()
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { results ->
                    writeAsyncAsSingle { bgRealm -> convertApiCallToRealm(bgRealm, results) }.flatMap { Single.just(results) }
                }
    }

    /**
     * load starts this refresh when the cache already has rows, and it disposes the returned
     * Disposable when the cache stream finishes. Failures are only logged.
     */
    fun subscribeToApiSingle(): Disposable = loadFromApiAndCacheResults()
            .subscribe({
                SNLog.v(TAG, "stored new api items. Cache had items before") },
                    {SNLog.e(TAG, it.message)
            })
}

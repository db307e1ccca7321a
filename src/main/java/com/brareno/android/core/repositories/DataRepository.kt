/*
 * Serves the first Realm object that matches a subclass-supplied query, and keeps it fresh from an
 * api. load either streams the cache while refreshing from the api in the background, or fetches
 * from the api first, writes the result through convertApiCallToRealm, and then streams the cache.
 * Each read opens the default Realm; the streaming path keeps it open until its Flowable
 * terminates.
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

/**
 * Repository that serves a single Realm object from the local cache and refreshes it from the api.
 */
abstract class DataRepository<T : RealmObject>(
    private val klass: Class<T>
) : BaseDataRepository<T> {

    /**
     * When true, listenToCache emits detached copyFromRealm copies on the main thread instead of
     * managed objects.
     */
    protected open var returnCopy = false
    private val TAG = javaClass.simpleName
    /**
     * When false, load skips isInCache and always takes the cache-first path.
     */
    protected open var shouldCheckCache: Boolean = true

    /**
     * The returned filter is applied in isInCache, listenToCache and loadFromCacheAndRun, so all
     * three read the same object.
     */
    protected abstract fun query(): (RealmQuery<T>) -> Unit

    protected open fun isInCache(): Boolean {
        var result = false
        Realm.getDefaultInstance().use { realm ->
            result = realm.where(klass).apply {
                query().invoke(this)
            }.findFirst() != null
        }

        return result
    }

    /**
     * The Realm opened here is closed only in doFinally, so subscribers must dispose. Only loaded,
     * non-empty results pass, and each change emits just the first match.
     */
    protected open fun listenToCache(): Flowable<T> {
        return if (!returnCopy) {
            Realm.getDefaultInstance().let { realm ->
                realm.where(klass).apply {
                    query().invoke(this)
                }.findAllAsync().asFlowable().onBackpressureDrop()
                    .filter { realm != null && !realm.isClosed }
                    .filter { it?.isLoaded ?: false }
                    .doFinally { realm.close() }
                    .filter { it?.isNotEmpty() ?: false }
                    .map { it.first() }
            }
        } else {
            Realm.getDefaultInstance().let { realm ->
                realm.where(klass).apply {
                    query().invoke(this)
                }.findAllAsync().asFlowable().onBackpressureDrop()
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter { realm != null && !realm.isClosed }
                    .filter { it?.isLoaded ?: false }
                    .filter { it?.isNotEmpty() ?: false }
                    .map { it.first() }
                    .map { realm.copyFromRealm(it) }
                    .doFinally { realm.close() }
            }
        }
    }

    /**
     * isInCache runs eagerly when load is called, inside Flowable.just. For example, with an empty
     * cache the api result is stored before the cache stream starts; with a filled cache and
     * checkApi true, the refresh runs beside the stream.
     */
    override fun load(checkApi: Boolean): Flowable<T> {
        return Flowable.just(shouldCheckCache && isInCache())
            .concatMap { inCache ->
                if (!shouldCheckCache || inCache) { // load from cache, then network
                    // Kept so that ending the cache stream also cancels the background refresh.
                    var disposable: Disposable? = null
                    if (checkApi) {
                        disposable = subscribeToApiSingle()
                    }

                    listenToCache().doFinally {
                        disposable?.dispose()
                    }
                } else { //load from api, then cache
                    loadFromApiAndCacheResults()
                        .ignoreElement()
                        .andThen(Completable.fromAction {
                            SNLog.v(
                                TAG,
                                "Stored new api items. Cache was empty before"
                            )
                        })
                        .andThen(Flowable.defer { listenToCache() })
                }
            }
    }

    /**
     * operation runs synchronously on the first match, or on null if none, while the Realm is
     * open.
     */
    fun <U> loadFromCacheAndRun(operation: (T?) -> U): U {
        var result: U
        Realm.getDefaultInstance().use { realm ->
            result = operation.invoke(realm.where(klass).apply {
                query().invoke(this)
            }.findFirst())
        }

        return result
    }

    protected open fun convertApiCallToRealm(bgRealm: Realm, t: T) {
        // does nothing by default; subclasses write the api result into bgRealm
    }

    /**
     * Emits the original api object once the Single from writeAsyncAsSingle succeeds.
     */
    fun loadFromApiAndCacheResults(): Single<T> {
        return loadFromApi().observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                writeAsyncAsSingle { realm -> convertApiCallToRealm(realm, it) }.flatMap { t ->
                    Single.just(it)
                }
            }
    }

    /**
     * Returns a Single with the api result, which [loadFromApiAndCacheResults] writes to the cache.
     */
    abstract override fun loadFromApi(): Single<T>

    /**
     * Errors are only logged, so a failed refresh leaves the cache stream running.
     */
    private fun subscribeToApiSingle(): Disposable {
        return loadFromApiAndCacheResults()
            .subscribe({
                SNLog.v(TAG, "stored new api items. Cache had items before")
            }, {
                SNLog.e(TAG, it.message)
            })
    }
}

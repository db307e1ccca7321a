package com.brareno.android.core.api.rx;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brareno.android.core.api.realm.models.v2.ResultModel;
import com.brareno.android.core.api.realm.models.v2.ResultsModel;
import com.brareno.android.core.api.rx.config.EndPointConfig;
import com.brareno.android.core.api.rx.config.RealmQueryConfig;
import com.brareno.android.core.api.rx.observables.ApiArraySingle;
import com.brareno.android.core.api.rx.observables.ApiResultListObservable;
import com.brareno.android.core.api.rx.observables.ApiResultListSingle;
import com.brareno.android.core.api.rx.observables.ApiResultSingle;
import com.brareno.android.core.api.rx.observables.ApiSingle;
import com.brareno.android.core.api.rx.observables.PaginatingObservable;
import com.brareno.android.utils.extensions.RealmExtKt;
import com.brareno.android.utils.logging.SNLog;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Entry point of the legacy API: runs an EndPointConfig through the request class that parses its
 * answer (one model, a result wrapper, a result list, a bare array or a paged list), and stores
 * parsed models in Realm for those request classes.
 */
public final class RxApi {
    private static final String TAG = "RxApi";
    private static final String REALM_UPDATED_AT_FIELD = "realmUpdatedAt";
    private static final String REALM_UPDATED_AT_GETTER = "getRealmUpdatedAt";

    private static volatile RxApi sInstance;

    private RxApi() {
    }

    public static RxApi getInstance() {
        if (sInstance == null) {
            synchronized (RxApi.class) {
                if (sInstance == null) {
                    sInstance = new RxApi();
                }
            }
        }
        return sInstance;
    }

    /** A request whose body is the model itself. Each subscription sends the request again. */
    public static <M extends RealmObject> Single<M> createSingle(EndPointConfig<M> config) {
        return Single.defer(() -> Single.create(new ApiSingle<M, EndPointConfig<M>>(config)));
    }

    /** A request whose body wraps the model under "result". */
    public static <M extends RealmObject> Single<ResultModel<M>> createResultSingle(EndPointConfig<M> config) {
        return Single.defer(() -> Single.create(new ApiResultSingle<M, EndPointConfig<M>>(config)));
    }

    /** A request whose body holds a list of models under "result", with paging metadata. */
    public static <M extends RealmObject> Single<ResultsModel<M>> createResultListSingle(EndPointConfig<M> config) {
        return Single.defer(() -> Single.create(new ApiResultListSingle<M, EndPointConfig<M>>(config)));
    }

    /** A request whose body is a bare JSON array of models. */
    public static <M extends RealmObject> Single<List<M>> createArraySingle(EndPointConfig<M> config) {
        return Single.defer(() -> Single.create(new ApiArraySingle<M, EndPointConfig<M>>(config)));
    }

    /**
     * A paged result list: the subscriber gets one onNext per page, pages are asked for with
     * getPage / getNextPage, and done ends the stream.
     */
    public static <M extends RealmObject> PaginatingObservable<M> createPaginatingObservable(EndPointConfig<M> config) {
        ApiResultListObservable<M, EndPointConfig<M>> pages = new ApiResultListObservable<>(config);
        return new PaginatingObservable<>(Observable.create(pages), pages);
    }

    /** Stores one parsed model as the config asks (see {@link #storeModel(List, EndPointConfig)}). */
    public <M extends RealmObject> void storeModel(@Nullable M model, @NonNull EndPointConfig config) {
        if (model == null) {
            return;
        }
        storeModel(Collections.singletonList(model), config);
    }

    /**
     * Stores parsed models in Realm, in the background unless the config asks for a synchronous
     * store. Models with a primary key replace their stored copy. When the config has a Realm
     * query, the stored rows it matches that this answer did not bring (realmUpdatedAt older than
     * the answer's) are deleted; later pages of a paged list only add.
     */
    public <M extends RealmObject> void storeModel(@Nullable List<M> models, @NonNull EndPointConfig config) {
        if (models == null) {
            return;
        }
        final List<M> toStore = new ArrayList<>(models);
        final Class<?> modelClass = config.getModelClass();
        final RealmQueryConfig staleQuery = config.isFirstPage() ? config.getQueryConfig() : null;
        final Date storedAt = updatedAt(toStore);

        Function1<Realm, Unit> store = realm -> {
            if (!toStore.isEmpty()) {
                if (hasPrimaryKey(modelClass)) {
                    realm.copyToRealmOrUpdate(toStore);
                } else {
                    realm.copyToRealm(toStore);
                }
            }
            if (staleQuery != null && hasField(modelClass, REALM_UPDATED_AT_FIELD)) {
                staleQuery.getQuery(realm).lessThan(REALM_UPDATED_AT_FIELD, storedAt).findAll().deleteAllFromRealm();
            }
            return Unit.INSTANCE;
        };

        if (config.isStoreModelASync()) {
            RealmExtKt.executeRealmAsyncTransaction(store);
        } else {
            try {
                RealmExtKt.executeRealmTransaction(store);
            } catch (RuntimeException e) {
                SNLog.e(TAG, "Unable to store " + (modelClass == null ? "models" : modelClass.getSimpleName()), e);
            }
        }
    }

    /** The time the models were stamped with before storing, or now. */
    private static Date updatedAt(List<? extends RealmObject> models) {
        if (!models.isEmpty()) {
            Object first = models.get(0);
            try {
                Method getter = first.getClass().getMethod(REALM_UPDATED_AT_GETTER);
                Object date = getter.invoke(first);
                if (date instanceof Date) {
                    return (Date) date;
                }
            } catch (ReflectiveOperationException e) {
                // no realmUpdatedAt: nothing is purged by date
            }
        }
        return new Date();
    }

    private static boolean hasPrimaryKey(@Nullable Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean hasField(@Nullable Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                c.getDeclaredField(name);
                return true;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return false;
    }
}

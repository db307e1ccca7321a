/*
 * Base for endpoint API classes that build and queue Volley requests from an EndPointConfig,
 * handle HTTP errors and deserialize responses. A response string goes to one of the
 * deserialize(String) methods, which starts a ModelDeserializerWorker thread. The worker posts a
 * Message to mHandler on the main looper. handleMessage sends it by what to the matching Message
 * handler, which stores the models in Realm when the config asks for it and then calls
 * parseSuccess or parseError, but only if the lifecycle is ready. mRequest keeps the last built
 * request so a 401 can queue it again, and mResponseError keeps the last Volley error for
 * sendError.
 */
package com.brareno.android.core.api.rx.observables;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brareno.android.core.api.Api;
import com.brareno.android.core.api.baserequest.JsonStringRequest;
import com.brareno.android.core.api.realm.models.external.WorldClockTimeStamp;
import com.brareno.android.core.api.realm.models.v2.ResultModel;
import com.brareno.android.core.api.realm.models.v2.ResultsModel;
import com.brareno.android.core.api.rx.ApiErrorException;
import com.brareno.android.core.api.rx.ApiSingleObserver;
import com.brareno.android.core.api.rx.ErrorMessage;
import com.brareno.android.core.api.rx.ResponseError;
import com.brareno.android.core.api.rx.RxApi;
import com.brareno.android.core.api.rx.config.EndPointConfig;
import com.brareno.android.utils.datetime.DateUtils;
import com.brareno.android.utils.logging.SNLog;

import io.reactivex.ObservableEmitter;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.realm.Realm;
import io.realm.RealmObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.chrono.ChronoZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

@SuppressWarnings("ALL")
abstract class RxBaseApi<T extends EndPointConfig, M extends RealmObject> {

    private static final String REALM_ID_SETTER = "setRealmId";
    private static final String REALM_ID_FIELD_NAME = "realmId";
    private static final String REALM_UPDATED_AT_FIELD = "realmUpdatedAt";
    private static final String REALM_UPDATED_AT_GETTER = "getRealmUpdatedAt";
    private static final String REALM_UPDATED_AT_SETTER = "setRealmUpdatedAt";
    /**
     * Set by buildRequest and read by processError to queue the same request again after the token
     * expires.
     */
    JsonStringRequest mRequest;
    final T mApiConfig;
    /**
     * Set by processError and wrapped by sendError; null until an error has been processed.
     */
    ResponseError mResponseError;
    private Handler mHandler;

    RxBaseApi(T apiConfig) {
        mApiConfig = apiConfig;
        setupHandler();
    }

    private void setupHandler() {
        // Bound to the main looper, so every handler below runs on the main thread: caching,
        // parseSuccess and parseError, whichever worker thread posted the Message.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case ModelDeserializerWorker.DESERIALIZE_MODEL:
                        deserializeModel(msg);
                        break;
                    case ModelDeserializerWorker.DESERIALIZE_ARRAY_MODEL:
                        deserializeArrayModel(msg);
                        break;
                    case ModelDeserializerWorker.DESERIALIZE_RESULT_MODEL:
                        deserializeResultModel(msg);
                        break;
                    case ModelDeserializerWorker.DESERIALIZE_ERROR:
                        deserializeError(msg);
                        break;
                    case ModelDeserializerWorker.DESERIALIZE_RESULTS_MODEL:
                        deserializeResultsModel(msg);
                        break;
                    default:
                        super.handleMessage(msg);
                }
            }
        };
    }

    /**
     * The worker's exception reaches parseError only when the lifecycle is ready; the lifecycle
     * view is cleared either way.
     */
    private void deserializeError(Message msg) {
        if (mApiConfig.isLifecycleReady()) {
            parseError(new ApiErrorException((Exception) msg.obj));
        }
        mApiConfig.setLifecycleView(null);
    }

    /**
     * Caching happens before the lifecycle check, so data is stored even when no view is ready. If
     * caching throws, parseSuccess is skipped and the lifecycle view is not cleared on that path.
     */
    private void deserializeResultModel(Message msg) {
        try {
            ResultModel<M> resultModel = (ResultModel<M>) msg.obj;
            cacheModel(resultModel);

            if (mApiConfig.isLifecycleReady()) {
                parseSuccess(resultModel);
            }

            mApiConfig.setLifecycleView(null);
        } catch (ClassCastException | NoSuchFieldException e) {
            if (mApiConfig.isLifecycleReady()) {
                parseError(new ApiErrorException(e));
            }
        }
    }

    private void deserializeModel(Message msg) {
        try {
            M model = (M) msg.obj;
            cacheModel(model);

            if (mApiConfig.isLifecycleReady()) {
                parseSuccess(model);
            }

            mApiConfig.setLifecycleView(null);
        } catch (ClassCastException | NoSuchFieldException e) {
            if (mApiConfig.isLifecycleReady()) {
                parseError(new ApiErrorException(e));
            }

        }
    }

    private void deserializeArrayModel(Message msg) {
        try {
            // Cast to ArrayList, which is the list type the worker's array path builds.
            ArrayList<M> modelList = (ArrayList<M>) msg.obj;
            cacheModel(modelList);

            if (mApiConfig.isLifecycleReady()) {
                parseSuccess(modelList);
            }

            mApiConfig.setLifecycleView(null);
        } catch (ClassCastException | NoSuchFieldException e) {
            if (mApiConfig.isLifecycleReady()) {
                parseError(new ApiErrorException(e));
            }
        }
    }

    /**
     * Same order as the other handlers, caching first and then parseSuccess, but this one does not
     * call setLifecycleView(null).
     */
    private void deserializeResultsModel(Message msg) {
        try {
            ResultsModel<M> resultsModel = (ResultsModel<M>) msg.obj;
            cacheModel(resultsModel);

            if (mApiConfig.isLifecycleReady()) {
                parseSuccess(resultsModel);
            }

        } catch (ClassCastException | NoSuchFieldException e) {
            if (mApiConfig.isLifecycleReady()) {
                parseError(new ApiErrorException(e));
            }
        }
    }

    protected abstract void parseError(ApiErrorException e);

    protected abstract void parseSuccess(Object o);

    /**
     * If the class declares a realmId field, its setRealmId(int) is called with 0 by reflection.
     * Any failure in that call is rethrown as NoSuchFieldException, which the Message handlers
     * turn into parseError. Classes without the field are left as they are.
     */
    protected void setRealmId(@NonNull Object object, @NonNull Class<? extends RealmObject> clazz) throws NoSuchFieldException {
        if (isIdAble(clazz)) {
            try {
                Method setRealmId = clazz.getDeclaredMethod(REALM_ID_SETTER, int.class);
                setRealmId.invoke(object, 0);
            } catch (Exception e) {
                SNLog.e(this, "Error setting realm id");
                throw new NoSuchFieldException("Error setting realm id");
            }
        }
    }

    private void setRealmIds(@NonNull List<?> list, @NonNull Class<? extends RealmObject> clazz) throws NoSuchFieldException {
        for (Object o : list) {
            setRealmId(o, clazz);
        }
    }

    /**
     * Only GET requests with a positive staleness and a query config can use the cache. It takes
     * the first matching Realm object, reads its realmUpdatedAt and reports fresh data if that
     * time plus staleness seconds is still after now. Example: updated at 10:00:00 with staleness
     * 300 counts as fresh until 10:05:00. No object, no field or a null date gives false.
     */
    boolean haveCachedData() {
        if (mApiConfig.getMethod() == Request.Method.GET
                && mApiConfig.getStaleness() > 0 && mApiConfig.getQueryConfig() != null) {
            Realm realm = Realm.getDefaultInstance();

            RealmObject obj = (RealmObject) mApiConfig.getQueryConfig().getQuery(realm).findFirst();

            if (obj == null) {
                realm.close();
                return false;
            }

            Date date = getRealmUpdatedDate(obj, mApiConfig.getModelClass());
            // The date is read before close because a managed Realm object can't be accessed once
            // its instance is closed.
            realm.close();

            if (date != null) {
                ZonedDateTime updatedAtTime = DateUtils.zonedDateTimeFromDate(date);
                updatedAtTime = updatedAtTime.plusSeconds(mApiConfig.getStaleness());
                return updatedAtTime.isAfter(ZonedDateTime.now());
            }
        }
        return false;
    }

    @Nullable
    private Date getRealmUpdatedDate(@NonNull Object obj, @NonNull Class<? extends RealmObject> clazz) {
        if (hasUpdatedAt(clazz)) {
            try {
                Method getRealmUpdatedAt = clazz.getDeclaredMethod(REALM_UPDATED_AT_GETTER);
                return (Date) getRealmUpdatedAt.invoke(obj);
            } catch (Exception e) {
                SNLog.e(this, "Couldn't find method " + REALM_UPDATED_AT_GETTER);
                return null;
            }
        }
        return null;
    }

    private void setRealmUpdatedDate(@NonNull Object object, @NonNull Class<? extends RealmObject> clazz) throws NoSuchFieldException {
        setRealmUpdatedDate(object, clazz, new Date());
    }

    /**
     * Unlike setRealmId, a class without a realmUpdatedAt field throws NoSuchFieldException, so
     * caching fails for such classes. A reflection error on the setter itself is only logged.
     */
    private void setRealmUpdatedDate(@NonNull Object object, @NonNull Class<? extends RealmObject> clazz, @NonNull Date date) throws NoSuchFieldException {
        if (hasUpdatedAt(clazz)) {
            try {
                Method setRealmUpdatedAt = clazz.getDeclaredMethod(REALM_UPDATED_AT_SETTER, Date.class);
                setRealmUpdatedAt.invoke(object, date);
            } catch (Exception e){
                SNLog.e(this, "Couldn't find method " + REALM_UPDATED_AT_SETTER);
            }
        } else {
            throw new NoSuchFieldException("Realm database missing " + REALM_UPDATED_AT_FIELD + " Date field");
        }
    }

    private void setRealmUpdatedDates(@NonNull List<?> list, @NonNull Class<? extends RealmObject> clazz) throws NoSuchFieldException {
        // One Date is shared so every item in the batch gets the same timestamp.
        Date date = new Date();
        for (Object o : list) {
            setRealmUpdatedDate(o, clazz, date);
        }
    }

    private boolean isIdAble(Class<? extends RealmObject> clazz) {
        return hasField(clazz, REALM_ID_FIELD_NAME);
    }

    private boolean hasUpdatedAt(Class<? extends RealmObject> clazz) {
        return hasField(clazz, REALM_UPDATED_AT_FIELD);
    }
    private boolean hasField(Class<? extends RealmObject> clazz, String field) {
        try {
            clazz.getDeclaredField(field);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Uses the constructor that takes a body only when the config has a payload. Headers and tag
     * come from the config in both cases.
     */
    void buildRequest(Response.Listener<String> listener, Response.ErrorListener errorListener) {

        if(mApiConfig.getPayload() == null){
             mRequest = new JsonStringRequest(mApiConfig.getMethod(), mApiConfig.buildUrl(), listener, errorListener);
        }else{
            mRequest = new JsonStringRequest(mApiConfig.getMethod(), mApiConfig.buildUrl(), mApiConfig.getPayload(), listener, errorListener);
        }

        mRequest.setHeaders(mApiConfig.createHeaders());
        mRequest.setTag(mApiConfig.getTag());
    }

    /**
     * A non-network 401 whose message equals "User not authorized" (any case) or contains
     * "unauthorized" expires the token and queues mRequest again as authenticated; other 401s do
     * nothing here. Codes of 500 and above are recorded as server errors.
     */
    void processError(VolleyError volleyError) {
        mResponseError = new ResponseError(volleyError, mApiConfig == null ? null : mApiConfig.getModelClass());

        if (!mResponseError.isNetworkError() && mResponseError.getErrorCode() == 401) {
            //Not authorized

            ErrorMessage errorMessage = mResponseError.getErrorMessageClass();
            if (errorMessage != null && !TextUtils.isEmpty(errorMessage.getErrorMessage()) &&
                    ("User not authorized".equalsIgnoreCase(errorMessage.getErrorMessage()) ||
                            errorMessage.getErrorMessage().toLowerCase(Locale.getDefault()).contains("unauthorized"))) {
                Api api = Api.getInstance();
                api.expireToken();
                api.addRequestToQueue(mRequest, true);
            }

        } else if (mResponseError.getErrorCode() >= 500) {
            //500s
            Api.getInstance().recordServerError();
        }
    }

    /**
     * Every cacheModel overload does nothing when storing is off or the method is DELETE;
     * otherwise it sets realmId and realmUpdatedAt, then hands the data to RxApi.storeModel.
     */
    private void cacheModel(M model) throws NoSuchFieldException {
        if (mApiConfig.isStoreModel() && mApiConfig.getMethod() != Request.Method.DELETE) {
            setRealmId(model, mApiConfig.getModelClass());
            setRealmUpdatedDate(model, mApiConfig.getModelClass());
            RxApi.getInstance().storeModel(model, mApiConfig);
        }
    }


    /**
     * Each model gets its own new Date here, unlike the ResultsModel overload, which shares one
     * Date across the list.
     */
    private void cacheModel(List<M> modelList) throws NoSuchFieldException {
        if (mApiConfig.isStoreModel() && mApiConfig.getMethod() != Request.Method.DELETE) {
            for (M model : modelList) {
                setRealmId(model, mApiConfig.getModelClass());
                setRealmUpdatedDate(model, mApiConfig.getModelClass());
            }
            RxApi.getInstance().storeModel(modelList, mApiConfig);
        }
    }

    private void cacheModel(ResultsModel<M> results) throws NoSuchFieldException {
        if (mApiConfig.isStoreModel() && mApiConfig.getMethod() != Request.Method.DELETE) {
            setRealmIds(results.getResult(), mApiConfig.getModelClass());
            setRealmUpdatedDates(results.getResult(), mApiConfig.getModelClass());
            RxApi.getInstance().storeModel(results.getResult(), mApiConfig);
        }
    }

    private void cacheModel(ResultModel<M> resultModel) throws NoSuchFieldException {
        if (mApiConfig.isStoreModel() && mApiConfig.getMethod() != Request.Method.DELETE) {
            setRealmId(resultModel.getResult(), mApiConfig.getModelClass());
            setRealmUpdatedDate(resultModel.getResult(), mApiConfig.getModelClass());
            RxApi.getInstance().storeModel(resultModel.getResult(), mApiConfig);
        }
    }

    //*********************Parsing Methods*********************//
    void deserializeResultsModel(String json) {
        // Each call starts a new thread for one worker; the result comes back later on the main
        // thread through mHandler, not to the caller.
        Thread t = new Thread(new ModelDeserializerWorker<>(mHandler, mApiConfig, json, ModelDeserializerWorker.DESERIALIZE_RESULTS_MODEL));
        t.start();
    }

    void deserializeArrayModel(String json) {
        Thread t = new Thread(new ModelDeserializerWorker<>(mHandler, mApiConfig, json, ModelDeserializerWorker.DESERIALIZE_ARRAY_MODEL));
        t.start();
    }

    void deserializeModel(String json) {
        Thread t = new Thread(new ModelDeserializerWorker<>(mHandler, mApiConfig, json, ModelDeserializerWorker.DESERIALIZE_MODEL));
        t.start();
    }

    void deserializeResultModel(String json) {
        Thread t = new Thread(new ModelDeserializerWorker<>(mHandler, mApiConfig, json, ModelDeserializerWorker.DESERIALIZE_RESULT_MODEL));
        t.start();
    }

    /**
     * Null or disposed emitters are skipped. The error sent wraps whatever mResponseError
     * processError last set, and an exception thrown from onError is caught and logged.
     */
    void sendError(ObservableEmitter<?> e) {
        if (e != null && !e.isDisposed()) {
            try {
                e.onError(new ApiErrorException(mResponseError));
            } catch (Exception exception) {
                SNLog.e(this, "Observable onError not implemented! This is not good practice.", exception);
            }
        }
    }

    void sendError(SingleEmitter<?> e) {
        if (e != null && !e.isDisposed()) {
            try {
                e.onError(new ApiErrorException(mResponseError));
            } catch (Exception exception) {
                SNLog.e(this, "Single onError not implemented! This is not good practice.", exception);
            }
        }
    }

    void queueRequest(final Response.Listener<String> listener, final Response.ErrorListener errorListener) {
        // Unauthenticated requests that use external time first fetch the current UTC time from an
        // outside clock service and store it on the config as the timestamp; all other requests
        // are built and queued at once.
        if (!mApiConfig.isAuthenticatedRequest() && mApiConfig.isUseExternalTimeForClientAuth()) {
            Single.create(new ExternalApiSingle<>("http://worldclockapi.com/api/json/utc/now", WorldClockTimeStamp.class)).subscribe(new ApiSingleObserver<WorldClockTimeStamp>() {
                @Override
                public void onSuccess(@NonNull WorldClockTimeStamp worldClockTimeStamp) {
                    SNLog.v(this, "Received world clock timestamp: " + worldClockTimeStamp.getCurrentDateTime());
                    ChronoZonedDateTime dateTime = ZonedDateTime.parse(worldClockTimeStamp.getCurrentDateTime(), DateTimeFormatter.ISO_OFFSET_DATE_TIME);

                    // Epoch milliseconds divided by 1000 truncates to whole seconds, so 1500 ms
                    // becomes 1.
                    mApiConfig.setTimeStamp(dateTime.toInstant().toEpochMilli() / 1000);

                    buildRequest(listener, errorListener);
                    Api api = Api.getInstance();
                    api.addRequestToQueue(mRequest, mApiConfig.isAuthenticatedRequest());
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    SNLog.v(this, "error makeing world timeclock api call");
                    // A failed time call is passed to errorListener as a VolleyError, and the
                    // request itself is never built or sent.
                    errorListener.onErrorResponse(new VolleyError(e));
                }
            });
        } else {
            buildRequest(listener, errorListener);
            Api api = Api.getInstance();
            api.addRequestToQueue(mRequest, mApiConfig.isAuthenticatedRequest());
        }
    }
}

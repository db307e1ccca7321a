/*
 * Wraps an endpoint that returns one ResultModel into an RxJava Single. subscribe keeps the
 * emitter and queues the Volley request, unless haveCachedData() reports true. The raw success
 * body is deserialized by deserializeResultModel. parseSuccess or parseError then deliver the
 * outcome to the stored emitter, which is cleared afterwards so at most one result is sent.
 */
package com.brareno.android.core.api.rx.observables;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brareno.android.core.api.realm.models.v2.ResultModel;
import com.brareno.android.core.api.rx.ApiErrorException;
import com.brareno.android.core.api.rx.config.EndPointConfig;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.realm.RealmObject;

public class ApiResultSingle<M extends RealmObject, T extends EndPointConfig> extends RxBaseApi<T, M>
implements SingleOnSubscribe<ResultModel<M>> {

    private static final String TAG = "ApiResultSingle";


    public ApiResultSingle(T apiConfig) {
        super(apiConfig);
    }


    /**
     * Null before subscribe and after any terminal callback.
     */
    private SingleEmitter<? super ResultModel<M>> mEmitter;

    private Response.Listener<String> mSuccessListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {

            deserializeResultModel(response);
        }
    };

    private Response.ErrorListener mErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // processError must run before sendError so the error is processed before it is passed
            // to the emitter.
            processError(error);
            sendError(mEmitter);
            mEmitter = null;
        }
    };

    @Override
    protected void parseError(ApiErrorException exception) {

        if (mEmitter != null && !mEmitter.isDisposed()) {
            mEmitter.onError(exception);
        }
        mEmitter = null;
    }

    @Override
    protected void parseSuccess(Object response) {

        if (mEmitter != null && !mEmitter.isDisposed()) {
            ((SingleEmitter<ResultModel<M>>) mEmitter).onSuccess((ResultModel<M>) response);
        }
        // Clearing here turns any second success or error into a no-op.
        mEmitter = null;
    }


    @Override
    public void subscribe(SingleEmitter<ResultModel<M>> emitter) {

        // Cached data means no request is queued and the emitter is not kept.
        if (haveCachedData()) {
            return;
        }

        mEmitter = emitter;

        queueRequest(mSuccessListener, mErrorListener);

    }


}

/*
 * Delivers a single model M through an RxJava Single. subscribe keeps the emitter and queues the
 * request, unless haveCachedData() reports true. deserializeModel handles the success body.
 * parseSuccess or parseError then pass the outcome once to the emitter and clear it.
 */
package com.brareno.android.core.api.rx.observables;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brareno.android.core.api.rx.ApiErrorException;
import com.brareno.android.core.api.rx.config.EndPointConfig;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.realm.RealmObject;

public class ApiSingle<M extends RealmObject, T extends EndPointConfig> extends RxBaseApi<T,M> implements SingleOnSubscribe<M> {

    private static final String TAG = "ApiSingle";

    public ApiSingle(T apiConfig) {
        super(apiConfig);
    }

    /**
     * Set by subscribe; nulled after success or error so late callbacks emit nothing.
     */
    private SingleEmitter<M> mEmitter;


    private Response.Listener<String> mSuccessListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {

            deserializeModel(response);
        }
    };

    private Response.ErrorListener mErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {

            // The error is processed first, then sent to the emitter, which is then released.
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
            // The response must already be an M; any other type throws ClassCastException.
            mEmitter.onSuccess((M) response);
        }
        mEmitter = null;
    }

    @Override
    public void subscribe(SingleEmitter<M> emitter) {

        // With cached data, no request is sent and the emitter is never stored.
        if (haveCachedData()) {
            return;
        }

        mEmitter = emitter;

        queueRequest(mSuccessListener, mErrorListener);
    }
}

/*
 * Adapts an endpoint request into an RxJava Single that yields a List of Realm models. subscribe
 * stores the emitter and queues the Volley request, unless haveCachedData() reports true. The raw
 * success body goes to deserializeArrayModel. parseSuccess and parseError hand the outcome to the
 * stored emitter and then clear it, so each subscription gets at most one result.
 */
package com.brareno.android.core.api.rx.observables;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brareno.android.core.api.rx.ApiErrorException;
import com.brareno.android.core.api.rx.config.EndPointConfig;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;

public class ApiArraySingle<M extends RealmObject, T extends EndPointConfig> extends RxBaseApi<T, M> implements SingleOnSubscribe<List<M>> {

    private static final String TAG = "ApiArraySingle";

    /**
     * Set by subscribe and nulled after any success or error, so a late callback finds null and
     * emits nothing.
     */
    private SingleEmitter<List<M>> mEmitter;


    public ApiArraySingle(T apiConfig) {
        super(apiConfig);
    }


    private Response.Listener<String> mSuccessListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            deserializeArrayModel(response);
        }
    };

    private Response.ErrorListener mErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {

            processError(error);
            // processError runs first, then sendError gets the emitter; clearing it afterwards
            // stops a further delivery.
            sendError(mEmitter);
            mEmitter = null;
        }
    };

    @Override
    protected void parseError(ApiErrorException exception) {

        // A subscriber that has already disposed gets no callback, but the emitter is still
        // cleared.
        if (mEmitter != null && !mEmitter.isDisposed()) {
            mEmitter.onError(exception);
        }
        mEmitter = null;
    }

    @Override
    protected void parseSuccess(Object response) {

        if (mEmitter != null && !mEmitter.isDisposed()) {
            // The result must really be an ArrayList; any other type throws ClassCastException
            // here.
            mEmitter.onSuccess((ArrayList<M>) response);
        }
        mEmitter = null;
    }

    @Override
    public void subscribe(SingleEmitter<List<M>> emitter) {

        // When cached data exists, nothing is queued and the emitter is not kept.
        if (haveCachedData()) {
            return;
        }

        mEmitter = emitter;

        queueRequest(mSuccessListener, mErrorListener);
    }
}

/*
 * Runs one request for a ResultsModel and delivers it through an RxJava Single. subscribe stores
 * the emitter and queues the request, unless haveCachedData() reports true. The success body goes
 * to deserializeResultsModel. parseSuccess or parseError then push the outcome to the emitter once
 * and drop it. Only the success path also clears the config's lifecycle view.
 */
package com.brareno.android.core.api.rx.observables;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brareno.android.core.api.Api;
import com.brareno.android.core.api.realm.models.v2.ResultsModel;
import com.brareno.android.core.api.rx.ApiErrorException;
import com.brareno.android.core.api.rx.config.EndPointConfig;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.realm.RealmObject;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ApiResultListSingle<M extends RealmObject, T extends EndPointConfig> extends RxBaseApi<T, M>
implements SingleOnSubscribe<ResultsModel<M>> {

    private static final String TAG = "ApiResultListSingle";


    public ApiResultListSingle(T apiConfig) {
        super(apiConfig);
    }

    private SingleEmitter<? super ResultsModel<M>> mEmitter;

    /**
     * Same conversion as ApiResultListObservable.parseJsonToList: the body is parsed as an array
     * of clazz and copied into an ArrayList, or null is returned.
     */
    public static <M extends RealmObject> List<M> parseJsonToList(String jsonResponse, Class<M> clazz)
    {
        M[] items = (M[]) Api.getGson().fromJson(jsonResponse, Array.newInstance(clazz, 0).getClass());
        return items == null ? null : new ArrayList<M>(Arrays.asList(items));
    }

    private Response.Listener<String> mSuccessListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            deserializeResultsModel(response);

        }
    };

    private Response.ErrorListener mErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // processError runs before sendError receives the emitter; clearing it afterwards
            // makes any further callback a no-op.
            processError(error);
            sendError(mEmitter);
            mEmitter = null;
        }
    };

    @Override
    public void subscribe(SingleEmitter<ResultsModel<M>> emitter) throws Exception {
        // When cached data exists, no request is queued and the emitter stays unset.
        if (haveCachedData()) {
            return;
        }

        mEmitter = emitter;

        queueRequest(mSuccessListener, mErrorListener);
    }

    @Override
    protected void parseError(ApiErrorException exception) {

        // Skips delivery to a disposed subscriber but still clears the emitter below.
        if (mEmitter != null && !mEmitter.isDisposed()) {
            mEmitter.onError(exception);
        }
        mEmitter = null;
    }

    @Override
    protected void parseSuccess(Object response) {

        if (mEmitter != null && !mEmitter.isDisposed()) {
            ((SingleEmitter<ResultsModel<M>>) mEmitter).onSuccess((ResultsModel<M>) response);
        }

        // Runs even when the subscriber has disposed, so every success detaches the view from the
        // config.
        mApiConfig.setLifecycleView(null);

        mEmitter = null;
    }
}

/*
 * Turns a paged endpoint into an Observable of ResultsModel pages. subscribe only stores the
 * emitter and sends no request. A caller then uses getPage or getNextPage; each one changes the
 * page on the shared mApiConfig and queues a request. Each successful page is emitted with onNext
 * and the emitter is kept, so later pages reach the same subscriber. An error ends the stream, and
 * done() completes it and detaches the lifecycle view. Calls must therefore go subscribe, then
 * page requests, then done.
 */
package com.brareno.android.core.api.rx.observables;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brareno.android.core.api.Api;
import com.brareno.android.core.api.realm.models.v2.ResultsModel;
import com.brareno.android.core.api.rx.ApiErrorException;
import com.brareno.android.core.api.rx.config.EndPointConfig;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.realm.RealmObject;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ApiResultListObservable<M extends RealmObject, T extends EndPointConfig> extends RxBaseApi<T, M>
implements ObservableOnSubscribe<ResultsModel<M>>, IApiPaginator<M> {

    private static final String TAG = "ApiResultListObservable";

    public ApiResultListObservable(T apiConfig) {
        super(apiConfig);
    }

    /**
     * Stays set across pages; only an error or done() clears it.
     */
    protected ObservableEmitter<? super ResultsModel<M>> mEmitter;

    /**
     * Gson needs a concrete array class, which is built from a zero-length array of clazz; for
     * clazz Foo it parses as Foo[]. The result is a resizable ArrayList copy, or null if Gson
     * returns null.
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
            // Unlike the Single variants, the emitter is not cleared here, so the next page can
            // still be delivered.
            mEmitter.onNext((ResultsModel<M>) response);
        }
    }

    @Override
    public void subscribe(ObservableEmitter<ResultsModel<M>> emitter) {
        // With cached data no emitter is stored, so later page results meet the null checks and
        // are dropped.
        if (haveCachedData()) {
            return;
        }

        // Requests are queued through getPage / getNextPage
        mEmitter = emitter;
    }


    // IApiPaginator implementation

    @Override
    public void getPage(int page) {
        // A page requested before subscribe has no emitter to reach and is silently dropped.
        mApiConfig.setPage(page);
        queueRequest(mSuccessListener, mErrorListener);
    }

    @Override
    public void getNextPage() {
        // Advances from whatever page mApiConfig currently holds, so getPage(3) followed by
        // getNextPage asks for the page after 3.
        mApiConfig.nextPage();
        queueRequest(mSuccessListener, mErrorListener);
    }

    @Override
    public void done() {
        // The view is cleared before completing, even when no emitter is set.
        mApiConfig.setLifecycleView(null);

        if(mEmitter != null && !mEmitter.isDisposed()){
            mEmitter.onComplete();
        }

        mEmitter = null;
    }
}

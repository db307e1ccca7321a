/*
 * Pairs an RxJava Observable of ResultsModel pages with a paginator: page calls go to the
 * paginator and subscribe goes to the observable. After onDestroy drops the paginator, getPage,
 * getNextPage and done return without doing anything, but subscribe still reaches the observable.
 */
package com.brareno.android.core.api.rx.observables;

import com.brareno.android.core.api.realm.models.v2.ResultsModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.realm.RealmObject;

public class PaginatingObservable<M extends RealmObject> implements IApiPaginator<M> {

    private Observable<ResultsModel<M>> mObservable;
    private IApiPaginator<M> mPaginator;

    public PaginatingObservable(Observable<ResultsModel<M>> observable, IApiPaginator<M> paginator) {
        mObservable = observable;
        mPaginator = paginator;
    }

    @Override
    public void getPage(int page) {
        if (mPaginator == null) return;
        mPaginator.getPage(page);
    }

    @Override
    public void getNextPage() {
        if (mPaginator == null) return;
        mPaginator.getNextPage();
    }

    @Override
    public void done() {
        if (mPaginator == null) return;
        mPaginator.done();
    }

    public void onDestroy() {
        mPaginator = null;
    }

    public void subscribe(Observer<? super ResultsModel<M>> observer) {
        mObservable.subscribe(observer);
    }
}

/*
 * Calls that fetch a given page, fetch the next page, or end a paged stream.
 */
package com.brareno.android.core.api.rx.observables;

import io.realm.RealmObject;

public interface IApiPaginator<M extends RealmObject> {
    void getPage(int page);
    void getNextPage();
    void done();
}

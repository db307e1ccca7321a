// Stand-in for Realm Java's io.realm.rx.RealmObservableFactory: builds the RxJava 2 streams of
// RealmResults.asFlowable / asChangesetObservable and RealmObject.asFlowable. Each stream keeps a
// Realm instance open while subscribed, emits the live object at once and again whenever a
// commit changed it. Frozen emissions are not supported; the app asks for live ones.
package io.realm.rx;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposables;
import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmResults;

public class RealmObservableFactory {
    public RealmObservableFactory(boolean emitFrozenObjects) {
        if (emitFrozenObjects) {
            throw new UnsupportedOperationException("Frozen objects are not supported by the in-memory Realm");
        }
    }

    public <E> Flowable<RealmResults<E>> from(Realm realm, RealmResults<E> results) {
        return Flowable.create(emitter -> {
            Realm held = Realm.getInstance(realm.getConfiguration());
            RealmChangeListener<RealmResults<E>> listener = r -> {
                if (!emitter.isCancelled()) {
                    emitter.onNext(r);
                }
            };
            results.addChangeListener(listener);
            emitter.setDisposable(Disposables.fromAction(() -> {
                results.removeChangeListener(listener);
                held.close();
            }));
            emitter.onNext(results);
        }, BackpressureStrategy.LATEST);
    }

    public <E> Observable<CollectionChange<RealmResults<E>>> changesetsFrom(Realm realm, RealmResults<E> results) {
        return Observable.create(emitter -> {
            Realm held = Realm.getInstance(realm.getConfiguration());
            OrderedRealmCollectionChangeListener<RealmResults<E>> listener = (r, changes) -> {
                if (!emitter.isDisposed()) {
                    emitter.onNext(new CollectionChange<>(r, changes));
                }
            };
            results.addChangeListener(listener);
            emitter.setDisposable(Disposables.fromAction(() -> {
                results.removeChangeListener(listener);
                held.close();
            }));
            // The first emission carries a changeset whose getState returns INITIAL, unlike Realm
            // Java's own factory, whose first CollectionChange has a null changeset.
            emitter.onNext(new CollectionChange<>(results, () -> OrderedCollectionChangeSet.State.INITIAL));
        });
    }

    public <E extends RealmModel> Flowable<E> from(Realm realm, E object) {
        return Flowable.create(emitter -> {
            Realm held = Realm.getInstance(realm.getConfiguration());
            RealmChangeListener<E> listener = o -> {
                if (!emitter.isCancelled()) {
                    emitter.onNext(o);
                }
            };
            RealmObject.addChangeListener(object, listener);
            emitter.setDisposable(Disposables.fromAction(() -> {
                RealmObject.removeChangeListener(object, listener);
                held.close();
            }));
            emitter.onNext(object);
        }, BackpressureStrategy.LATEST);
    }
}

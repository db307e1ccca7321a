// Stand-in for Realm Java's io.realm.internal.RealmObjectProxy, the interface of Realm's generated
// proxy classes. The in-memory store makes no proxies, so no object implements it; the models'
// constructors test for it and call realm$injectObjectContext.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}

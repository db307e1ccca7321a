// Stand-in for Realm Java's io.realm.OrderedCollectionChangeSet: says whether a delivery is the
// first one after an async query loaded or a later change.
package io.realm;

public interface OrderedCollectionChangeSet {
    enum State { INITIAL, UPDATE }

    State getState();
}

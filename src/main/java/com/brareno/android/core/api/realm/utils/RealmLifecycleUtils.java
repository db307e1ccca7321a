package com.brareno.android.core.api.realm.utils;

import io.realm.Realm;

/**
 * Utility for realm lifecycle events.
 */
public final class RealmLifecycleUtils {

    private RealmLifecycleUtils() {
        // avoid instantiating
    }

    /**
     * Closes realm if it is not null and is not already closed.
     *
     * @param realm realm
     */
    public static void closeRealm(final Realm realm) {
        // Null or already-closed realms are skipped, so repeated calls do nothing.
        if (realm != null && !realm.isClosed()) {
            try {
                // Listeners are removed before close so none remain attached to this instance.
                realm.removeAllChangeListeners();
            } catch (IllegalStateException ignored) {
                // removing listeners may fail; the realm is closed regardless
            }
            realm.close();
        }
    }

}

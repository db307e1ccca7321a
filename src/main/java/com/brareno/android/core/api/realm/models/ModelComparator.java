package com.brareno.android.core.api.realm.models;

import io.realm.RealmObject;

/**
 * Interface that should be implemented by RealmObjects that need a custom comparator
 */
public interface ModelComparator<M extends RealmObject> {

    /**
     * Returns true if the given model is the same as this one.
     */
    boolean areModelsSame(M updated);
}

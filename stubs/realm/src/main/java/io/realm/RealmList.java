// Stand-in for Realm Java's io.realm.RealmList: a to-many field of a model. The in-memory store
// copies it element by element when an object is stored or copied out.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;

public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(Arrays.asList(objects));
    }
}

// Stand-in for Realm Java's io.realm.RealmConfiguration and its Builder: names the in-memory
// store (by the file path the real Realm would use) and the model classes of its schema.
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.rx.RealmObservableFactory;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class RealmConfiguration {
    private final String path;
    private final Set<Class<?>> classes;
    private final boolean allowWritesOnUiThread;
    private final RealmObservableFactory rxFactory;

    private RealmConfiguration(Builder b) {
        path = new File(b.dir, b.name).getAbsolutePath();
        classes = b.classes;
        allowWritesOnUiThread = b.allowWritesOnUiThread;
        rxFactory = b.rxFactory != null ? b.rxFactory : new RealmObservableFactory(false);
    }

    String getPath() {
        return path;
    }

    boolean isAllowWritesOnUiThread() {
        return allowWritesOnUiThread;
    }

    RealmObservableFactory getRxFactory() {
        return rxFactory;
    }

    /** Throws for a class that none of the configured modules holds. */
    void checkClass(Class<?> type) {
        if (classes != null && !classes.contains(type)) {
            throw new IllegalArgumentException(type.getSimpleName() + " is not part of the schema for this Realm.");
        }
    }

    public static class Builder {
        private final File dir;
        private String name = Realm.DEFAULT_REALM_NAME;
        private Set<Class<?>> classes;
        private boolean allowWritesOnUiThread;
        private RealmObservableFactory rxFactory;

        public Builder() {
            if (Realm.filesDir == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            dir = Realm.filesDir;
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            name = filename;
            return this;
        }

        /** The schema is the union of the modules' classes; a module with allClasses takes any. */
        public Builder modules(Object baseModule, Object... additionalModules) {
            Set<Class<?>> all = new HashSet<>();
            boolean any = false;
            Object[] modules = new Object[additionalModules.length + 1];
            modules[0] = baseModule;
            System.arraycopy(additionalModules, 0, modules, 1, additionalModules.length);
            for (Object m : modules) {
                RealmModule module = m == null ? null : m.getClass().getAnnotation(RealmModule.class);
                if (module == null) {
                    throw new IllegalArgumentException(m + " is not a RealmModule. Add @RealmModule to the class definition.");
                }
                any |= module.allClasses();
                for (Class<?> c : module.classes()) {
                    all.add(c);
                }
            }
            classes = any ? null : all;
            return this;
        }

        /** The in-memory store starts empty in each process, so there is never a schema to migrate. */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public Builder allowWritesOnUiThread(boolean allow) {
            allowWritesOnUiThread = allow;
            return this;
        }

        public Builder rxFactory(RealmObservableFactory factory) {
            rxFactory = factory;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}

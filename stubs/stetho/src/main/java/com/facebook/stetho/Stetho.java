// Stands in for com.facebook.stetho.Stetho (Stetho 1.5, not served here). Stetho opens a Chrome
// DevTools bridge into a running app; there is no DevTools client under Robolectric, so this one
// only records that the app asked for it, with the inspector modules it named.
package com.facebook.stetho;

import android.content.Context;

public final class Stetho {
    private static volatile Initializer initialized;

    private Stetho() {
    }

    public static InitializerBuilder newInitializerBuilder(Context context) {
        return new InitializerBuilder(context);
    }

    public static InspectorModulesProvider defaultInspectorModulesProvider(Context context) {
        return new InspectorModulesProvider(context);
    }

    public static void initialize(Initializer initializer) {
        if (initializer == null) {
            throw new IllegalArgumentException("initializer");
        }
        initialized = initializer;
    }

    /** The initializer last given to {@link #initialize}, or null. */
    public static Initializer getInitializer() {
        return initialized;
    }

    public static final class InitializerBuilder {
        private final Context context;
        private InspectorModulesProvider webKitInspector;

        InitializerBuilder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public InitializerBuilder enableWebKitInspector(InspectorModulesProvider provider) {
            this.webKitInspector = provider;
            return this;
        }

        public Initializer build() {
            return new Initializer(context, webKitInspector);
        }
    }

    public static final class Initializer {
        private final Context context;
        private final InspectorModulesProvider webKitInspector;

        Initializer(Context context, InspectorModulesProvider webKitInspector) {
            this.context = context;
            this.webKitInspector = webKitInspector;
        }

        public Context getContext() {
            return context;
        }

        public boolean isWebKitInspectorEnabled() {
            return webKitInspector != null;
        }
    }
}

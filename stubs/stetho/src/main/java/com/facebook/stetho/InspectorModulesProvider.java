// Stands in for com.facebook.stetho.InspectorModulesProvider (Stetho 1.5, not served here): the
// app only obtains the default one and hands it to Stetho.InitializerBuilder.
package com.facebook.stetho;

import android.content.Context;

public class InspectorModulesProvider {
    private final Context context;

    InspectorModulesProvider(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}

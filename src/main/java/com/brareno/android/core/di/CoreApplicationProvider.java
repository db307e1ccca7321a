package com.brareno.android.core.di;

import android.app.Application;

/**
 * Holds the running Application for core code that has no context of its own (set first thing
 * in the Application's onCreate).
 */
public final class CoreApplicationProvider {

    public static Application application;

    private CoreApplicationProvider() {
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}

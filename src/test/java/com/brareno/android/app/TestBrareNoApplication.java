package com.brareno.android.app;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowApplication;

/**
 * The real application as Robolectric starts it (a Test-prefixed class in the application's package),
 * with the one step that Android takes and Robolectric does not: the manifest's content providers,
 * FirebaseInitProvider among them, are created before Application.onCreate.
 */
public class TestBrareNoApplication extends BrareNoApplication {

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate() {
        // Android names the app's default process after its package; WorkManager runs work only there.
        getApplicationInfo().processName = getPackageName();
        ShadowApplication.setProcessName(getPackageName());
        try {
            ProviderInfo[] providers = getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo provider : providers) {
                Robolectric.buildContentProvider(
                        (Class<? extends ContentProvider>) Class.forName(provider.name)).create(provider);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // Android gives each process fresh statics; the tests share one JVM, so the app's static
        // singletons that keep the last test's context or Koin objects (preference stores, the
        // API and the login manager with its session) are dropped, to be made again.
        try {
            for (java.lang.reflect.Field f : com.brareno.android.app.utils.managers.SharedPrefsManager.class.getDeclaredFields()) {
                if (f.getType() == com.brareno.android.utils.prefs.SharedPreferencesHelper.class) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
            for (Class<?> type : new Class<?>[]{com.brareno.android.core.api.Api.class,
                    com.brareno.android.core.api.loginmanager.LoginManager.class}) {
                java.lang.reflect.Field f = type.getDeclaredField("sInstance");
                f.setAccessible(true);
                f.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}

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
        super.onCreate();
    }
}

package com.brareno.android.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;

import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowApplication;

/**
 * The real application as Robolectric starts it (a Test-prefixed class in the application's package),
 * with the one step that Android takes and Robolectric does not: the manifest's content providers,
 * FirebaseInitProvider among them, are created before Application.onCreate. Its package manager also
 * holds Google Play services and the Play Store, as every device that this app runs on does.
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
            installGooglePlay();
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    /**
     * Google Play services at the version that the served play-services-base requires, and the Play
     * Store, both signed with Google's certificate: the one that play-services-basement checks them
     * against, read from it.
     */
    private void installGooglePlay() throws ReflectiveOperationException {
        Object google = ((Object[]) field("com.google.android.gms.common.zzm", "zza"))[0];
        java.lang.reflect.Method bytes = Class.forName("com.google.android.gms.common.zzj").getDeclaredMethod("zzf");
        bytes.setAccessible(true);
        for (String name : new String[]{"com.google.android.gms", "com.android.vending"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.versionCode = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
            info.signatures = new Signature[]{new Signature((byte[]) bytes.invoke(google))};
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            shadowOf(getPackageManager()).installPackage(info);
        }
    }

    private static Object field(String type, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = Class.forName(type).getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }
}

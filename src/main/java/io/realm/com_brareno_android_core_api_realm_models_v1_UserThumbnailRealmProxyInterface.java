// Generated-code stand-in: the accessor interface that Realm's annotation processor makes for
// com.brareno.android.core.api.realm.models.v1.UserThumbnail (missing from the sources). One getter and setter per stored field.
package io.realm;

public interface com_brareno_android_core_api_realm_models_v1_UserThumbnailRealmProxyInterface {
    public String realmGet$crop();
    public void realmSet$crop(String value);
    public String realmGet$crop_icon();
    public void realmSet$crop_icon(String value);
}

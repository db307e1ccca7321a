// Generated-code stand-in: the accessor interface that Realm's annotation processor makes for
// com.brareno.android.core.api.realm.models.v1.Thumbnails (missing from the sources). One getter and setter per stored field.
package io.realm;

public interface com_brareno_android_core_api_realm_models_v1_ThumbnailsRealmProxyInterface {
    public String realmGet$extra_large();
    public void realmSet$extra_large(String value);
    public String realmGet$large();
    public void realmSet$large(String value);
    public String realmGet$large_square();
    public void realmSet$large_square(String value);
    public String realmGet$medium();
    public void realmSet$medium(String value);
    public String realmGet$medium_square();
    public void realmSet$medium_square(String value);
    public String realmGet$small();
    public void realmSet$small(String value);
    public String realmGet$thumb();
    public void realmSet$thumb(String value);
    public String realmGet$tiny();
    public void realmSet$tiny(String value);
}

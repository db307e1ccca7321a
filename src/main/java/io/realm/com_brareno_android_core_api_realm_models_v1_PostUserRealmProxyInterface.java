// Generated-code stand-in: the accessor interface that Realm's annotation processor makes for
// com.brareno.android.core.api.realm.models.v1.PostUser (missing from the sources). One getter and setter per stored field.
package io.realm;

public interface com_brareno_android_core_api_realm_models_v1_PostUserRealmProxyInterface {
    public String realmGet$first_name();
    public void realmSet$first_name(String value);
    public String realmGet$last_name();
    public void realmSet$last_name(String value);
}

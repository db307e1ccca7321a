// Generated-code stand-in: the accessor interface that Realm's annotation processor makes for
// com.brareno.android.core.api.realm.models.v2.ContactPreference (missing from the sources). One getter and setter per stored field.
package io.realm;

public interface com_brareno_android_core_api_realm_models_v2_ContactPreferenceRealmProxyInterface {
    public String realmGet$contact_preference_value();
    public void realmSet$contact_preference_value(String value);
    public boolean realmGet$enabled();
    public void realmSet$enabled(boolean value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public boolean realmGet$is_primary();
    public void realmSet$is_primary(boolean value);
    public int realmGet$persona_id();
    public void realmSet$persona_id(int value);
    public java.util.Date realmGet$realmUpdatedAt();
    public void realmSet$realmUpdatedAt(java.util.Date value);
    public int realmGet$resource_id();
    public void realmSet$resource_id(int value);
    public String realmGet$resource_type();
    public void realmSet$resource_type(String value);
}

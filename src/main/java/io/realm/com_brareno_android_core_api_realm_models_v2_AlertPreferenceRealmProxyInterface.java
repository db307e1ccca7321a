// Generated-code stand-in: the accessor interface that Realm's annotation processor makes for
// com.brareno.android.core.api.realm.models.v2.AlertPreference (missing from the sources). One getter and setter per stored field.
package io.realm;

public interface com_brareno_android_core_api_realm_models_v2_AlertPreferenceRealmProxyInterface {
    public com.brareno.android.core.api.realm.models.v2.ContactPreference realmGet$contact_preference();
    public void realmSet$contact_preference(com.brareno.android.core.api.realm.models.v2.ContactPreference value);
    public int realmGet$context_id();
    public void realmSet$context_id(int value);
    public String realmGet$context_type();
    public void realmSet$context_type(String value);
    public boolean realmGet$enabled();
    public void realmSet$enabled(boolean value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$player_id();
    public void realmSet$player_id(String value);
    public java.util.Date realmGet$realmUpdatedAt();
    public void realmSet$realmUpdatedAt(java.util.Date value);
}

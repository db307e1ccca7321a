// Generated-code stand-in: the accessor interface that Realm's annotation processor makes for
// com.brareno.android.core.api.realm.models.v2.EmailAddress (missing from the sources). One getter and setter per stored field.
package io.realm;

public interface com_brareno_android_core_api_realm_models_v2_EmailAddressRealmProxyInterface {
    public String realmGet$address();
    public void realmSet$address(String value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public boolean realmGet$is_primary();
    public void realmSet$is_primary(boolean value);
    public boolean realmGet$is_validated();
    public void realmSet$is_validated(boolean value);
    public java.util.Date realmGet$realmUpdatedAt();
    public void realmSet$realmUpdatedAt(java.util.Date value);
    public int realmGet$user_id();
    public void realmSet$user_id(int value);
    public boolean realmGet$validated();
    public void realmSet$validated(boolean value);
}

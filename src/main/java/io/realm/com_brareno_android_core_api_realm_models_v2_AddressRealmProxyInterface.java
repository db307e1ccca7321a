// Generated-code stand-in: the accessor interface that Realm's annotation processor makes for
// com.brareno.android.core.api.realm.models.v2.Address (missing from the sources). One getter and setter per stored field.
package io.realm;

public interface com_brareno_android_core_api_realm_models_v2_AddressRealmProxyInterface {
    public String realmGet$country();
    public void realmSet$country(String value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$state_or_province();
    public void realmSet$state_or_province(String value);
    public String realmGet$street_1();
    public void realmSet$street_1(String value);
    public String realmGet$street_2();
    public void realmSet$street_2(String value);
    public String realmGet$zip();
    public void realmSet$zip(String value);
}

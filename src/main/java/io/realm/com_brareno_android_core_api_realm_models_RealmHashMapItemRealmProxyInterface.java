// Generated-code stand-in: the accessor interface that Realm's annotation processor makes for
// com.brareno.android.core.api.realm.models.RealmHashMapItem (missing from the sources). One getter and setter per stored field.
package io.realm;

public interface com_brareno_android_core_api_realm_models_RealmHashMapItemRealmProxyInterface {
    public String realmGet$mKey();
    public void realmSet$mKey(String value);
    public String realmGet$mValue();
    public void realmSet$mValue(String value);
}

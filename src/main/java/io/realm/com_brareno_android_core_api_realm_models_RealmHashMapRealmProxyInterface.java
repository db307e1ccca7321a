// Generated-code stand-in: the accessor interface that Realm's annotation processor makes for
// com.brareno.android.core.api.realm.models.RealmHashMap (missing from the sources). One getter and setter per stored field.
package io.realm;

public interface com_brareno_android_core_api_realm_models_RealmHashMapRealmProxyInterface {
    public io.realm.RealmList<com.brareno.android.core.api.realm.models.RealmHashMapItem> realmGet$items();
    public void realmSet$items(io.realm.RealmList<com.brareno.android.core.api.realm.models.RealmHashMapItem> value);
}

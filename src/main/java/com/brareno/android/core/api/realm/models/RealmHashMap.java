package com.brareno.android.core.api.realm.models;

import androidx.annotation.Nullable;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_brareno_android_core_api_realm_models_RealmHashMapRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.HashMap;

/**
 * Stores key-value pairs as a list of RealmHashMapItems.
 * Values are read out of the list into a HashMap on the first lookup.
 */
public class RealmHashMap extends RealmObject
        implements com_brareno_android_core_api_realm_models_RealmHashMapRealmProxyInterface {

    /**
     * Lookup cache built from items on the first getValue; null means not built yet or dropped by
     * setItems.
     */
    private HashMap<String, String> map;
    private RealmList<RealmHashMapItem> items;

    public RealmHashMap() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Starts with an empty list so size, addItem and getValue work before setItems is called.
        realmSet$items(new RealmList<>());
    }

    @Nullable
    public String getValue(String key) {
        if (map == null) {
            map = new HashMap<>();
            // With duplicate keys the later item wins, matching addItem, which overwrites the
            // cached entry while the list keeps both.
            for (RealmHashMapItem item : realmGet$items()) {
                map.put(item.realmGet$mKey(), item.realmGet$mValue());
            }
        }
        return map.get(key);
    }

    public void setItems(final RealmList<RealmHashMapItem> items) {
        realmSet$items(items);
        // the cached lookup map no longer matches the new items
        map = null;
    }

    public RealmList<RealmHashMapItem> getItems() {
        return realmGet$items();
    }

    public void addItem(RealmHashMapItem item) {
        // The list always gets the item; the cache is only patched when it already exists.
        realmGet$items().add(item);

        // a missing map is built from all items on the next lookup
        if (map != null) {
            map.put(item.realmGet$mKey(), item.realmGet$mValue());
        }
    }

    @SuppressWarnings("WeakerAccess")
    public int size() {
        return realmGet$items().size();
    }

    @Override
    public RealmList<RealmHashMapItem> realmGet$items() {
        return items;
    }

    @Override
    public void realmSet$items(RealmList<RealmHashMapItem> items) {
        this.items = items;
    }
}

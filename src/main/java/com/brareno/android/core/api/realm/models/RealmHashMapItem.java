/*
 * Holds one string key and one string value as a Realm object; RealmHashMap keeps these in its
 * items list and reads mKey and mValue when it builds its lookup map.
 */
package com.brareno.android.core.api.realm.models;

import io.realm.RealmObject;
import io.realm.com_brareno_android_core_api_realm_models_RealmHashMapItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RealmHashMapItem extends RealmObject
        implements com_brareno_android_core_api_realm_models_RealmHashMapItemRealmProxyInterface {

    public String mKey;
    public String mValue;

    /** Empty constructor required by Realm */
    @SuppressWarnings("unused")
    public RealmHashMapItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The context is injected first so that the realmSet$ calls below act on a Realm-managed proxy
     * when Realm builds this instance.
     */
    public RealmHashMapItem(final String key, final String value) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$mKey(key);
        realmSet$mValue(value);
    }

    @Override
    public String realmGet$mKey() {
        return mKey;
    }

    @Override
    public String realmGet$mValue() {
        return mValue;
    }

    @Override
    public void realmSet$mKey(String mKey) {
        this.mKey = mKey;
    }

    @Override
    public void realmSet$mValue(String mValue) {
        this.mValue = mValue;
    }
}

// Generated-code stand-in: the accessor interface that Realm's annotation processor makes for
// com.brareno.android.core.api.realm.models.v1.PushSubscription (missing from the sources). One getter and setter per stored field.
package io.realm;

public interface com_brareno_android_core_api_realm_models_v1_PushSubscriptionRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public boolean realmGet$on();
    public void realmSet$on(boolean value);
    public java.util.Date realmGet$realmUpdatedAt();
    public void realmSet$realmUpdatedAt(java.util.Date value);
    public int realmGet$team_id();
    public void realmSet$team_id(int value);
    public String realmGet$tournament_id();
    public void realmSet$tournament_id(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
}

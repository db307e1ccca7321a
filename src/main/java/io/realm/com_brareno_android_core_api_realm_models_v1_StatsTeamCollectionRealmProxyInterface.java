// Generated-code stand-in: the accessor interface that Realm's annotation processor makes for
// com.brareno.android.core.api.realm.models.v1.StatsTeamCollection (missing from the sources). One getter and setter per stored field.
package io.realm;

public interface com_brareno_android_core_api_realm_models_v1_StatsTeamCollectionRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public io.realm.RealmList<com.brareno.android.core.api.realm.models.v1.StatsTeam> realmGet$opponent_stats();
    public void realmSet$opponent_stats(io.realm.RealmList<com.brareno.android.core.api.realm.models.v1.StatsTeam> value);
    public java.util.Date realmGet$realmUpdatedAt();
    public void realmSet$realmUpdatedAt(java.util.Date value);
    public io.realm.RealmList<com.brareno.android.core.api.realm.models.v1.StatsTeam> realmGet$stats();
    public void realmSet$stats(io.realm.RealmList<com.brareno.android.core.api.realm.models.v1.StatsTeam> value);
}

/*
 * Stores one push notification subscription as a Realm object: the team, the tournament, a type
 * and an on/off flag, keyed by a string id. Most properties have a public getter and setter that
 * go through the realm accessors, and a realmUpdatedAt timestamp sits beside them.
 */
package com.brareno.android.core.api.realm.models.v1;

import io.realm.RealmObject;
import io.realm.com_brareno_android_core_api_realm_models_v1_PushSubscriptionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class PushSubscription extends RealmObject
        implements com_brareno_android_core_api_realm_models_v1_PushSubscriptionRealmProxyInterface {

    /**
     * String primary key built from team_id and type by setRealmId; for example, team 12 with type
     * "alerts" gives "12alerts".
     */
    @PrimaryKey private String id;
    private int team_id;
    /**
     * tournament_id is a string while team_id is an int, and only team_id and type go into the
     * derived id.
     */
    private String tournament_id;
    private String type;
    private boolean on;

    private int realmId;
    private Date realmUpdatedAt;

    public PushSubscription() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        this.realmSet$id(id);
    }

    public int getTeam_id() {
        return realmGet$team_id();
    }

    public void setTeam_id(int team_id) {
        this.realmSet$team_id(team_id);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        this.realmSet$type(type);
    }

    public boolean isOn() {
        return realmGet$on();
    }

    public void setOn(boolean on) {
        this.realmSet$on(on);
    }

    public String getTournament_id() {
        return realmGet$tournament_id();
    }

    public void setTournament_id(String tournament_id) {
        this.realmSet$tournament_id(tournament_id);
    }

    public int getRealmId() {
        return realmId;
    }

    /**
     * Derives the primary key from the current team_id and type, so call it after both are set.
     * With type still null, team 12 yields "12null".
     */
    public void setRealmId(final int realmId) {
        this.realmSet$id(realmGet$team_id() + realmGet$type());
    }

    public Date getRealmUpdatedAt() {
        return realmGet$realmUpdatedAt();
    }

    public void setRealmUpdatedAt(final Date realmUpdatedAt) {
        this.realmSet$realmUpdatedAt(realmUpdatedAt);
    }

    /**
     * The accessors below are where the public getters and setters above read and write the
     * fields; getRealmId is the exception and reads realmId directly.
     */
    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$on() {
        return on;
    }

    @Override
    public Date realmGet$realmUpdatedAt() {
        return realmUpdatedAt;
    }

    @Override
    public int realmGet$team_id() {
        return team_id;
    }

    @Override
    public String realmGet$tournament_id() {
        return tournament_id;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$on(boolean on) {
        this.on = on;
    }

    @Override
    public void realmSet$realmUpdatedAt(Date realmUpdatedAt) {
        this.realmUpdatedAt = realmUpdatedAt;
    }

    @Override
    public void realmSet$team_id(int team_id) {
        this.team_id = team_id;
    }

    @Override
    public void realmSet$tournament_id(String tournament_id) {
        this.tournament_id = tournament_id;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}

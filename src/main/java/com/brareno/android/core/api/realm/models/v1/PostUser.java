/*
 * Holds an author's first and last name as a Realm object linked from Post, which reads them
 * through the package-private getters. getFullName joins them with PersonUtils and turns a null
 * result into an empty string, so Post.getUserFullName never receives null from this class.
 */
package com.brareno.android.core.api.realm.models.v1;

import com.brareno.android.core.api.realm.utils.PersonUtils;

import io.realm.RealmObject;
import io.realm.com_brareno_android_core_api_realm_models_v1_PostUserRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class PostUser extends RealmObject
        implements com_brareno_android_core_api_realm_models_v1_PostUserRealmProxyInterface {

    private String first_name;
    private String last_name;

    public PostUser() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Package-private, so only classes in this package, such as Post, can read the names. The
     * result may be null if the name was never set.
     */
    String getFirstName() {
        return realmGet$first_name();
    }

    String getLastName() {
        return realmGet$last_name();
    }

    @SuppressWarnings("unused")
    public void setFirstName(final String first_name) {
        this.realmSet$first_name(first_name);
    }

    @SuppressWarnings("unused")
    public void setLastName(final String last_name) {
        this.realmSet$last_name(last_name);
    }

    String getFullName() {
        String fullName = PersonUtils.getFullName(realmGet$first_name(), realmGet$last_name());
        return fullName == null ? "" : fullName;
    }

    @Override
    public String realmGet$first_name() {
        return this.first_name;
    }

    @Override
    public String realmGet$last_name() {
        return this.last_name;
    }

    @Override
    public void realmSet$first_name(String first_name){
        this.first_name = first_name;
    }

    @Override
    public void realmSet$last_name(String last_name) {
        this.last_name = last_name;
    }
}

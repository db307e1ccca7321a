// Generated-code stand-in: the accessor interface that Realm's annotation processor makes for
// com.brareno.android.core.api.realm.models.v2.AuthenticationToken (missing from the sources). One getter and setter per stored field.
package io.realm;

public interface com_brareno_android_core_api_realm_models_v2_AuthenticationTokenRealmProxyInterface {
    public String realmGet$authentication_token();
    public void realmSet$authentication_token(String value);
}

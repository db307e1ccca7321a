// Generated-code stand-in: the accessor interface that Realm's annotation processor makes for
// com.brareno.android.core.api.realm.models.v1.Post (missing from the sources). One getter and setter per stored field.
package io.realm;

/**
 * Pairs a realmGet$ and a realmSet$ accessor for each stored field of a post, named after that
 * field. The int and boolean pairs cannot carry null, while the String, Date and object-typed
 * pairs can.
 */
public interface com_brareno_android_core_api_realm_models_v1_PostRealmProxyInterface {
    /**
     * comment_element, user and user_thumbnails hold other model objects rather than plain values.
     */
    public com.brareno.android.core.api.realm.models.v1.CommentElement realmGet$comment_element();
    public void realmSet$comment_element(com.brareno.android.core.api.realm.models.v1.CommentElement value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public java.util.Date realmGet$created_at();
    public void realmSet$created_at(java.util.Date value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public boolean realmGet$is_approved();
    public void realmSet$is_approved(boolean value);
    public java.util.Date realmGet$realmUpdatedAt();
    public void realmSet$realmUpdatedAt(java.util.Date value);
    public int realmGet$source_id();
    public void realmSet$source_id(int value);
    public com.brareno.android.core.api.realm.models.v1.PostUser realmGet$user();
    public void realmSet$user(com.brareno.android.core.api.realm.models.v1.PostUser value);
    public int realmGet$user_id();
    public void realmSet$user_id(int value);
    /**
     * user_name is a String kept on the post itself, next to the user link that realmGet$user
     * returns.
     */
    public String realmGet$user_name();
    public void realmSet$user_name(String value);
    public com.brareno.android.core.api.realm.models.v1.UserThumbnail realmGet$user_thumbnails();
    public void realmSet$user_thumbnails(com.brareno.android.core.api.realm.models.v1.UserThumbnail value);
}

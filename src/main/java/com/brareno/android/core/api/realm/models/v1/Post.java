/*
 * Stores a post as a Realm object: its text, creation time, approval flag, source id and author
 * data. The author is held both as a linked PostUser and as a flat user_name string. The name
 * getters prefer the linked user and fall back to splitting user_name, and they return an empty
 * string rather than null. realmUpdatedAt is a separate timestamp that is read and written through
 * its own getter and setter.
 */
package com.brareno.android.core.api.realm.models.v1;

import io.realm.RealmObject;
import io.realm.com_brareno_android_core_api_realm_models_v1_PostRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/** Model for a post with its author and comment data */
public class Post extends RealmObject implements com_brareno_android_core_api_realm_models_v1_PostRealmProxyInterface {

    public static final String TYPE = "Post";
    public static final String SOURCE_TYPE_TEAM_INSTANCE = "team_instance";

    /**
     * Kept private, so callers reach it through getRealmUpdatedAt and setRealmUpdatedAt or the
     * realm accessors.
     */
    private Date realmUpdatedAt;

    /**
     * Primary key, so each stored post needs a distinct id.
     */
    @PrimaryKey public int id;
    public String content;
    public Date created_at;
    public int user_id;
    public String user_name;
    public boolean is_approved;
    public int source_id;
    public UserThumbnail user_thumbnails;
    public CommentElement comment_element;
    public PostUser user;

    public Post() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public CommentElement getCommentElement(){
        return realmGet$comment_element();
    }

    public Date getRealmUpdatedAt() {
        return realmGet$realmUpdatedAt();
    }

    public void setRealmUpdatedAt(final Date realmUpdatedAt) {
        this.realmSet$realmUpdatedAt(realmUpdatedAt);
    }

    /**
     * A linked user wins even when its names are empty. user_name is used only when user is null,
     * and the result is "" when both are missing.
     */
    public String getUserFullName() {
        return realmGet$user() != null ? realmGet$user().getFullName() : realmGet$user_name() != null ? realmGet$user_name() : "";
    }

    public String getUserFirstName() {
        String firstName = "";
        // If a linked user exists but has no first name, the result stays "" and user_name is not
        // consulted.
        if (realmGet$user() != null) {
            if (realmGet$user().getFirstName() != null) {
                firstName = realmGet$user().getFirstName();
            }
        } else if (realmGet$user_name() != null) {
            // Splits on single spaces, so "Ana Lopez" gives "Ana". A leading space yields an empty
            // first section and thus "".
            String[] nameSections = realmGet$user_name().split(" ");
            if (nameSections.length > 0) {
                firstName = nameSections[0];
            }
        }
        return firstName;
    }

    public String getUserLastName() {
        String lastName = "";
        if (realmGet$user() != null) {
            if (realmGet$user().getLastName() != null) {
                lastName = realmGet$user().getLastName();
            }
        } else if (realmGet$user_name() != null) {
            // Only the second section is taken: "Ana Maria Lopez" gives "Maria", and a one-word
            // name such as "Ana" gives "".
            String[] nameSections = realmGet$user_name().split(" ");
            if (nameSections.length > 1) {
                lastName = nameSections[1];
            }
        }
        return lastName;
    }

    /**
     * The realmGet$ and realmSet$ methods below read and write the fields directly, and the public
     * getters above go through them.
     */
    @Override
    public CommentElement realmGet$comment_element() {
        return comment_element;
    }

    @Override
    public String realmGet$content() {
        return content;
    }

    @Override
    public Date realmGet$created_at() {
        return created_at;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$is_approved() {
        return is_approved;
    }

    @Override
    public Date realmGet$realmUpdatedAt() {
        return realmUpdatedAt;
    }

    @Override
    public int realmGet$source_id() {
        return source_id;
    }

    @Override
    public PostUser realmGet$user() {
        return user;
    }

    @Override
    public int realmGet$user_id() {
        return user_id;
    }

    @Override
    public String realmGet$user_name() {
        return user_name;
    }

    @Override
    public UserThumbnail realmGet$user_thumbnails() {
        return user_thumbnails;
    }

    @Override
    public void realmSet$comment_element(CommentElement comment_element) {
        this.comment_element = comment_element;
    }

    @Override
    public void realmSet$content(String content) {
        this.content = content;
    }

    @Override
    public void realmSet$created_at(Date created_at) {
        this.created_at = created_at;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$is_approved(boolean is_approved) {
        this.is_approved = is_approved;
    }

    @Override
    public void realmSet$realmUpdatedAt(Date realmUpdatedAt) {
        this.realmUpdatedAt = realmUpdatedAt;
    }

    @Override
    public void realmSet$source_id(int source_id) {
        this.source_id = source_id;
    }

    @Override
    public void realmSet$user(PostUser user) {
        this.user = user;
    }

    @Override
    public void realmSet$user_id(int user_id) {
        this.user_id = user_id;
    }

    @Override
    public void realmSet$user_name(String user_name) {
        this.user_name = user_name;
    }

    @Override
    public void realmSet$user_thumbnails(UserThumbnail user_thumbnails) {
        this.user_thumbnails = user_thumbnails;
    }
}

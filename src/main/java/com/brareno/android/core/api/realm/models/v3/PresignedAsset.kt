/*
 * Realm-stored pair of key and signed URL, filled from JSON by Gson names; both start as empty
 * strings.
 */
package com.brareno.android.core.api.realm.models.v3

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

open class PresignedAsset : RealmObject() {
    @SerializedName("key")
    var key = ""
    @SerializedName("signed_url")
    var signedURL = ""

    override fun toString(): String {
        return "{url: $signedURL, key: $key}"
    }
}

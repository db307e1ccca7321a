/*
 * Requests a PresignedAsset from "assets/presign"; file_name defaults to "test.png" and is a
 * public field callers can reassign.
 */
package com.brareno.android.core.api.rx.config.v3

import com.brareno.android.core.api.realm.models.v3.PresignedAsset
import com.brareno.android.core.api.rx.config.EndPointConfigV3

class PresignAssetEndPointConfig : EndPointConfigV3<PresignedAsset>(PresignedAsset::class.java) {

    override fun getPath(): String = "assets/presign"

    @JvmField
    var file_name = "test.png"
}

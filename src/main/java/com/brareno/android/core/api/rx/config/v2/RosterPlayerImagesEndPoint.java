/*
 * Describes a roster_player_images request answered with ThumbnailSet, which addresses a single
 * image when $id is set.
 */
package com.brareno.android.core.api.rx.config.v2;

import android.text.TextUtils;

import com.brareno.android.core.api.realm.models.v2.ThumbnailSet;
import com.brareno.android.core.api.rx.config.EndPointConfig;

public class RosterPlayerImagesEndPoint extends EndPointConfig<ThumbnailSet> {

    private static final transient String PATH_FORMAT = "roster_player_images/%s";
    public String $id;

    public RosterPlayerImagesEndPoint() {
        super(ThumbnailSet.class);
    }

    @Override
    public String getPath() {
        return !TextUtils.isEmpty($id) ? String.format(PATH_FORMAT, $id) : String.format(PATH_FORMAT, "");
    }
}

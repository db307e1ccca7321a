/*
 * Describes a request for one roster player image, identified by the public $id field, that
 * expects an EmptyResponse.
 */
package com.brareno.android.core.api.rx.config.v2;

import com.brareno.android.core.api.realm.models.v2.EmptyResponse;
import com.brareno.android.core.api.rx.config.EndPointConfig;

public class RosterPlayerImagesDeleteEndPoint extends EndPointConfig<EmptyResponse> {

    private static final transient String PATH_FORMAT = "roster_player_images/%s";

    public String $id;

    public RosterPlayerImagesDeleteEndPoint() {
        super(EmptyResponse.class);
    }

    @Override
    public String getPath() {
        return String.format(PATH_FORMAT, $id);
    }
}

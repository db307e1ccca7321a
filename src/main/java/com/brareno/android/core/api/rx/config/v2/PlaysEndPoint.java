/*
 * Describes a /plays request answered with PlayResult. The constructor switches to the sports V1
 * version, and callers set game_id on the public field after construction.
 */
package com.brareno.android.core.api.rx.config.v2;

import com.brareno.android.core.api.realm.models.v2.PlayResult;
import com.brareno.android.core.api.rx.config.EndPointConfig;

public class PlaysEndPoint extends EndPointConfig<PlayResult> {
    private static final transient String PATH = "/plays";

    public int game_id;

    public PlaysEndPoint() {
        super(PlayResult.class);
        setSportsVersionV1();
    }

    @Override
    public String getPath() {
        return PATH;
    }
}

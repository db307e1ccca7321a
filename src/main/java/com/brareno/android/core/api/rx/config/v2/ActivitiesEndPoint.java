/*
 * Configures a request for the activity timeline, typed as FeedActivityModel, with a fixed path
 * and two public paging values, limit and id_lt.
 */
package com.brareno.android.core.api.rx.config.v2;

import com.brareno.android.core.api.realm.models.v2.FeedActivityModel;
import com.brareno.android.core.api.rx.config.EndPointConfig;

public class ActivitiesEndPoint extends EndPointConfig<FeedActivityModel> {

    private static final transient String PATH = "activities/timeline/0";

    /**
     * Starts at 30, and callers may overwrite it before the request is sent.
     */
    public int limit = 30;
    public String id_lt = null;

    public ActivitiesEndPoint(){
        super(FeedActivityModel.class);
    }

    @Override
    public String getPath() {
        return PATH;
    }

}

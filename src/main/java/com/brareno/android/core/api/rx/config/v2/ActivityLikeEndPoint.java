/*
 * Configures a request against one activity's like resource, typed as FeedActivityModel. The
 * activity id is not a constructor argument, so setActivityId must be called before getPath, or
 * the path holds 0.
 */
package com.brareno.android.core.api.rx.config.v2;

import com.brareno.android.core.api.realm.models.v2.FeedActivityModel;
import com.brareno.android.core.api.rx.config.EndPointConfig;

import java.util.Locale;

public class ActivityLikeEndPoint extends EndPointConfig<FeedActivityModel>{

    private static final transient String PATH = "activity/%s/like";

    private int activityId;

    public ActivityLikeEndPoint(){
        super(FeedActivityModel.class);
    }

    @Override
    public String getPath() {
        return String.format(Locale.getDefault(), PATH, activityId);
    }

    public void setActivityId(int activityId){
        this.activityId = activityId;
    }

}

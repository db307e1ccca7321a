/*
 * Configures a request for one activity's comments, typed as FeedComment, with the activity id
 * fixed at construction and a public limit of 100 by default.
 */
package com.brareno.android.core.api.rx.config.v2;

import com.brareno.android.core.api.realm.models.v2.FeedComment;
import com.brareno.android.core.api.rx.config.EndPointConfig;

import java.util.Locale;

public class ActivityCommentsEndPoint extends EndPointConfig<FeedComment>{

    private static final transient String PATH = "activity/%d/comments";

    public int limit = 100;
    private int $id;

    public ActivityCommentsEndPoint(int activityId){
        super(FeedComment.class);
        this.$id = activityId;
    }

    @Override
    public String getPath() {
        // With id 7 this gives activity/7/comments, and Locale.ROOT keeps the digits ASCII.
        return String.format(Locale.ROOT, PATH, $id);
    }

}

/*
 * Builds the path to one activity's comment resource, typed as FeedComment, from an activity id
 * fixed at construction.
 */
package com.brareno.android.core.api.rx.config.v2;

import com.brareno.android.core.api.realm.models.v2.FeedComment;
import com.brareno.android.core.api.rx.config.EndPointConfig;

import java.util.Locale;

public class ActivityCommentEndPoint extends EndPointConfig<FeedComment>{

    private static final transient String PATH = "activity/%d/comment";

    private int $id;

    public ActivityCommentEndPoint(int activityId){
        super(FeedComment.class);
        this.$id = activityId;
    }

    @Override
    public String getPath() {
        // Locale.ROOT keeps the digits ASCII on any device, so id 42 gives activity/42/comment.
        return String.format(Locale.ROOT,PATH, $id);
    }

}

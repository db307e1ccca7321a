/*
 * Builds the request path for Comment records: either the comment list of one comment element, or
 * a single comment. The two setters choose between the two paths, and getPath reads them each time
 * it is called. So the ids must be set before the path is taken.
 */
package com.brareno.android.core.api.rx.config.v1;

import com.brareno.android.core.api.realm.models.v1.Comment;
import com.brareno.android.core.api.rx.config.EndPointConfig;

import java.util.Locale;

public class CommentsEndPoint extends EndPointConfig<Comment> {

    private static final String PATH = "/comment_elements/%d/comments";
    private static final String ITEM_PATH = "/comments/%d";

    private int mCommentElementId;
    private int mCommentId;

    public CommentsEndPoint() {
        super(Comment.class);

        this.setApiVersionV1();
        this.setSportsVersionV1();
    }

    @Override
    public String getPath() {
        // A positive comment id takes priority over the element id. For example, setCommentId(7)
        // gives "/comments/7" whatever the element id is.
        if (mCommentId > 0) {
            return String.format(Locale.ROOT, ITEM_PATH, mCommentId);
        }
        // With neither id set, this yields "/comment_elements/0/comments". Locale.ROOT keeps the
        // digits ASCII whatever the device locale is.
        return String.format(Locale.ROOT, PATH, mCommentElementId);
    }

    public void setCommentElementId(int id) {
        mCommentElementId = id;
    }

    public void setCommentId(int id) {
        mCommentId = id;
    }

}

/*
 * Builds the intent that opens CommentsActivity from an existing team intent plus the id of the
 * element whose comments should be shown. It also reads that id back on the receiving side. The
 * static helpers go through the Builder, which passes both values to the private constructor.
 */
package com.brareno.android.app.team.comments;

import android.content.Context;
import android.content.Intent;

import com.brareno.android.core.intent.TeamIntent;

/**
 * Intent for showing {@link CommentsActivity}
 */
public final class CommentsIntent extends Intent {

    private static final String COMMENT_ELEMENT_ID_KEY = "comment_element_id";

    private CommentsIntent(TeamIntent intent, int commentElementId) {
        // Starts as a copy of the team intent, so its target and extras carry over, and then adds
        // the element id.
        super(intent);
        putExtra(COMMENT_ELEMENT_ID_KEY, commentElementId);
    }

    public static int getCommentElementId(Intent intent) {
        // Returns -1 when the extra is absent, and the presenter then uses -1 as the element id.
        return intent.getIntExtra(COMMENT_ELEMENT_ID_KEY, -1);
    }

    public static CommentsIntent build(TeamIntent intent, int commentElementId) {
        return new CommentsIntent.Builder()
                .setTeamIntent(intent)
                .setCommentElementId(commentElementId)
                .build();
    }

    public static void showCommentsActivity(Context context, TeamIntent intent, int commentElementId) {
        context.startActivity(build(intent, commentElementId));
    }

    public static class Builder {
        private TeamIntent mTeamIntent;
        /**
         * Stays 0 if setCommentElementId is never called before build.
         */
        private int mCommentElementId;

        public Builder setTeamIntent(TeamIntent intent) {
            mTeamIntent = intent;
            return this;
        }

        public Builder setCommentElementId(int commentElementId) {
            mCommentElementId = commentElementId;
            return this;
        }

        public CommentsIntent build() {
            return new CommentsIntent(mTeamIntent, mCommentElementId);
        }
    }

}

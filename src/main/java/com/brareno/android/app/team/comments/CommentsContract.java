/*
 * Declares the calls that pass between the comments screen and its presenter. The presenter
 * receives user input and menu actions, and the view receives display changes.
 */
package com.brareno.android.app.team.comments;

import com.brareno.android.app.team.base.BaseTeamContract;
import com.brareno.android.core.api.realm.models.v1.Comment;
import com.brareno.android.core.base.BasePresenterContract;

import java.util.List;

class CommentsContract {
    interface Presenter extends BasePresenterContract {
        void onSend(String comment);
        void onEnteredText(String text);
        /**
         * commentId is the row's stable id. The result reports whether menuItemId was an action
         * the presenter handles.
         */
        boolean onActionMenuItemClicked(int commentId, int menuItemId);
    }

    interface View extends BaseTeamContract.View {
        void setSendEnabled(boolean enabled);
        void setEmptyStateVisibility(boolean showEmptyState);
        void setComments(List<Comment> simpleComments);
        void setSendingComment(boolean isSending);
        void clearComment();
        void setAdmin(boolean isAdmin);
    }
}

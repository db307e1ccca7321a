/*
 * Pairs the messages list view and presenter: the view can show or hide its add control and open
 * the create screen, and the presenter handles the add action.
 */
package com.brareno.android.app.team.messages.list;

import com.brareno.android.app.team.base.BaseTeamContract;
import com.brareno.android.core.base.BasePresenterContract;

public class MessagesListContract {

    public interface View extends BaseTeamContract.View {

        void setMenuVisibility(boolean isVisible);

        void openCreateMessage();
    }

    public interface Presenter extends BasePresenterContract {
        void onAddMessage();
    }
}

/*
 * Defines the contract between the messages screen and its presenter. The presenter turns stored
 * messages into flat row objects and pushes them to the view, along with the state of the refresh
 * indicator. The view asks the presenter for a reload.
 */
package com.brareno.android.app.team.messages;

import com.brareno.android.app.team.base.BaseTeamContract;
import com.brareno.android.core.base.BasePresenterContract;

import java.util.List;

public class MessagesContract {

    static class TeamMessagePOJO {
        public int id;
        public String sender;
        public String title;
        public String message;
        public String messageDate;
        public boolean isRead;
    }
    interface View extends BaseTeamContract.View {
        void setMessages(List<TeamMessagePOJO> messages);
        void setRefreshing(boolean isRefreshing);
    }

    interface Presenter extends BasePresenterContract {
        void refreshData();
    }
}

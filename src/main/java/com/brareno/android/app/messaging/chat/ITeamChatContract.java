/*
 * Defines the contract between the team chat screen and its presenter, each side extending the
 * shared base chat contract. The View exposes UI operations the presenter can drive, and the
 * Presenter takes user actions such as sending a message with an image Uri.
 */
package com.brareno.android.app.messaging.chat;

import android.net.Uri;

import com.brareno.android.app.messaging.chat.base.BaseChatContract;

public interface ITeamChatContract {
    interface View extends BaseChatContract.View {
        void clearTextInputAndScrollToBottom();
        void showRosterDialog();
        void setQueryCount(int queryCount);
        void initSettings();
        void initChatList();
        void scrollToPosition(int position, boolean smoothScroll);
        void showZeroState();
        void showChannelChat();
        void setSendButtonEnabled(boolean enabled);
        int getLastVisiblePosition();
    }

    interface Presenter extends BaseChatContract.Presenter {
        String getSeasonName();
        void sendMessage(String message, Uri imageUri);
        void addAdminToRoster();
        /**
         * Takes the last visible item position and total item count together with a scroll
         * direction.
         */
        void onScrolled(int lastVisibleItemPosition, int totalItemCount, int direction);
        void updateChannelUsersTypingTimestamp();
        void notifyListScrolling(String channelStatus);
    }
}

/*
 * Declares the two interfaces that connect the compose screen to its logic: View, implemented by
 * MessageCreateActivity, covers send state, subject, the candidate list and recipient chips, while
 * Presenter receives text, recipient, delete-key and send events from it.
 */
package com.brareno.android.app.team.messages.create;

import com.brareno.android.app.team.base.BaseTeamContract;

import java.util.List;

public class MessageCreateContract {
    interface View extends BaseTeamContract.View{
        void setEnabledSend(boolean isEnabled);
        void setSubject(String subject);
        void setInitRecipientItems(List<RecipientListItem> recipientItems);
        void showRecipientList();
        void hideRecipientList();
        void addRecipient(int index, RecipientListItem recipient);
        void removeRecipient(RecipientListItem recipient);
        void clearRecipientsLayout();
    }

    interface Presenter extends BaseTeamContract.Presenter {
        void handleToRecipientText(String text);
        void handleSubjectText(String text);
        void handleBodyText(String text);
        void addRecipient(int index, RecipientListItem recipient);
        void removeRecipient(RecipientListItem recipient);
        void removeLastRecipient();
        /**
         * Returning true tells the key listener the delete press was consumed.
         */
        boolean handleDeleteKeyPressed();
        void sendMessage();
    }
}

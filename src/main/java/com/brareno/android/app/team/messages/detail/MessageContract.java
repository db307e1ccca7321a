/*
 * Declares the detail screen's view and presenter interfaces, which add to those of the messages
 * list. It also declares the plain data holder the presenter fills for the view.
 */
package com.brareno.android.app.team.messages.detail;

import android.text.SpannableString;

import com.brareno.android.app.team.messages.list.MessagesListContract;

import java.util.ArrayList;

public class MessageContract {

    interface View extends MessagesListContract.View {

        void setMessage(TeamMessagePOJO messagePOJO);

        void setRecipients(SpannableString recipients);

        void openCreateMessage(String subject, ArrayList<Integer> recipients);
    }

    interface Presenter extends MessagesListContract.Presenter {

        void replyMessage();

        void trashMessage();

        void clickToRecipients();
    }

    /**
     * Carries display-ready values; the presenter has already formatted the date and chosen the
     * recipients text.
     */
    static class TeamMessagePOJO {
        public int id;
        public String date;
        public String title;
        public String message;
        public SpannableString recipients;
        public boolean isTrashVisible;
        public boolean isReplyVisible;

    }

}

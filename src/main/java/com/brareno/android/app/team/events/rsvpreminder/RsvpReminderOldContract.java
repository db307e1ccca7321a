/*
 * Defines the two sides of the RSVP reminder screen. The View side has the methods the presenter
 * calls to set labels, switch states, text and dialogs. The Presenter side has the methods the
 * view calls on each switch click and on the send tap.
 */
package com.brareno.android.app.team.events.rsvpreminder;

import android.text.SpannableString;

import androidx.annotation.NonNull;

import com.brareno.android.app.team.base.BaseTeamContract;

@SuppressWarnings({"unused", "RedundantSuppression"})
public class RsvpReminderOldContract {
    interface View extends BaseTeamContract.View {
        void showModalDialog(@NonNull String message);
        /**
         * All three switch setters take their values in the order no response, maybe, no, yes.
         */
        void setSwitchesText(String noResponseText, String mayBeText, String noText, String yesText);
        void setSwitchesChecked(boolean noResponseChecked, boolean mayBeChecked, boolean noChecked, boolean yesChecked);
        void setSwitchesEnabled(boolean noResponseEnabled, boolean mayBeEnabled, boolean noEnabled, boolean yesEnabled);
        void setInformation(String sendToText, String detailsText);
        void setDetailInformation(SpannableString text);
    }

    interface Presenter extends BaseTeamContract.Presenter {
        /**
         * In the activity, each click method receives the switch's checked state as it is after
         * the click.
         */
        void rsvpNoResponseClicked(boolean isChecked);
        void rsvpMaybeClicked(boolean isChecked);
        void rsvpYesClicked(boolean isChecked);
        void rsvpNoClicked(boolean isChecked);
        void sendReminders();
    }
}

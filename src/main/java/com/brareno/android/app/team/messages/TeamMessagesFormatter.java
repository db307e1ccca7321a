/*
 * Stateless helpers that turn a message's subject and recipients into display strings: a reply
 * subject, a one-line recipient summary and a multi-line recipient list.
 */
package com.brareno.android.app.team.messages;

import androidx.annotation.NonNull;

import com.brareno.android.core.api.realm.models.v2.Recipient;
import com.brareno.android.core.api.realm.models.v2.TeamMessage;

import java.util.Locale;

/**
 * TeamMessagesFormatter.
 * Util methods to format message data
 */
public final class TeamMessagesFormatter {

    /**
     * A comma plus CRLF, so each recipient after the first starts on a new line.
     */
    private static final String SEPARATOR_BETWEEN_LINE = ",\r\n";

    private static final String REPLY_PREFIX = "Re:";

    private TeamMessagesFormatter(){
        // to prevent instantiation
    }

    /**
     * Generate a "reply" subject. If the original subject starts with "Re:", no changes, otherwise add "Re:" at front of original.
     */
    public static String getReplySubject(@NonNull TeamMessage originalMessage){
        // The prefix match is case-sensitive, so a subject of "RE: x" gets a second prefix and
        // becomes "Re: RE: x".
        if (originalMessage.getSubject()!=null && originalMessage.getSubject().startsWith(REPLY_PREFIX)){
            return originalMessage.getSubject();
        }
         return String.format(Locale.ROOT, "%s %s", REPLY_PREFIX, originalMessage.getSubject());
    }

    public static String getRecipientsShort(@NonNull TeamMessage message) {

        if (message.getRecipients() == null || message.getRecipients().size() <= 0) {
            return "";
        }

        // For example, three recipients give the first recipient's name followed by " + 2 more",
        // with the count formatted in the default locale.
        if (message.getRecipients().size() > 1) {
            return String.format(Locale.getDefault(), "%s + %d more", message.getFirstRecipientName(), message.getRecipients().size()-1);
        }

        return message.getFirstRecipientName();
    }

    public static String getRecipientsLong(@NonNull TeamMessage message) {

        StringBuilder recipients = new StringBuilder();

        if (message.getRecipients() != null && message.getRecipients().size() > 0) {
            for (Recipient recipient : message.getRecipients()) {
                // The separator goes before every name except the first, so nothing trails the
                // list. Names A and B give "A,\r\nB", and no recipients give an empty string.
                if (recipients.length() > 0) {
                    recipients.append(SEPARATOR_BETWEEN_LINE);
                }
                recipients.append(recipient.getName());
            }
        }

        return recipients.toString();
    }
}

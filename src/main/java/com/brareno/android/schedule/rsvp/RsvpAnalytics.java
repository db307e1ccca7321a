/*
 * Holds fixed action label strings for the RSVP screens, grouped into tab names, invite and
 * notification actions, response choices and toggles. The public labels can be read from any
 * package, while the four package-private labels reach other packages only through the Type enum,
 * which pairs each one with a constant and returns it from getValue.
 */
package com.brareno.android.schedule.rsvp;

public final class RsvpAnalytics {

    public static final String ACTION_PLAYERS_TAB = "Players";
    public static final String ACTION_STAFF_TAB = "Staff";
    public static final String ACTION_ALL_TAB = "All";

    public static final String ACTION_INVITE = "Invite";
    public static final String ACTION_RESEND_RSVP_NOTIFICATION = "Resend RSVP Notification";
    public static final String ACTION_SEND_RSVP_NOTIFICATION = "Send RSVP Notification";
    public static final String ACTION_RSVP_YES = "RSVP_Yes";
    public static final String ACTION_RSVP_NO = "RSVP_No";
    public static final String ACTION_RSVP_MAYBE = "RSVP_Maybe";
    public static final String ACTION_SEND_REMINDERS = "Send Reminders";
    public static final String ACTION_SEND_REMINDERS_DETAILS = "Send Reminder Details";
    public static final String ACTION_TOGGLE_YES = "Yes Toggle";
    public static final String ACTION_TOGGLE_MAYBE = "Maybe Toggle";
    public static final String ACTION_TOGGLE_NO = "No Toggle";
    public static final String ACTION_TOGGLE_NO_RESPONSE = "No Response Toggle";
    public static final String ACTION_INVITE_ALL = "Invite All";

    static final String ACTION_RSVP_MENU = "Menu";
    static final String ACTION_CANCEL = "Cancel";
    static final String ACTION_NEW_NOTE = "New Note";
    static final String ACTION_EDIT_NOTE = "Modified Note";


    /**
     * The private constructor keeps the class from being instantiated, since it only holds
     * constants.
     */
    private RsvpAnalytics() {
    }

    /**
     * Each constant carries one label, for example EDIT_NOTE.getValue() returns "Modified Note".
     */
    public enum Type {
        ADD_NOTE(ACTION_NEW_NOTE),
        EDIT_NOTE(ACTION_EDIT_NOTE),
        RSVP_MENU_OPEN(ACTION_RSVP_MENU),
        RSVP_MENU_CANCEL(ACTION_CANCEL);

        private String mValue;

        Type(String value) {
            mValue = value;
        }

        public String getValue() {
            return mValue;
        }
    }
}

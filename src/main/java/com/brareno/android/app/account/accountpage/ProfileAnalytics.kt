/*
 * Defines fixed text values for categories, actions and labels that describe interactions on the
 * profile and guardian screens. The class has no state or methods, so callers read every value
 * through the companion object.
 */
package com.brareno.android.app.account.accountpage

class ProfileAnalytics {
    companion object {
        const val PROFILE_TAB_LABEL = "Profile Tab"
        const val PROFILE_VIEW_CATEGORY = "Profile View"
        /**
         * One action value shared by the tab, button and guardian entries, which differ only by
         * category and label.
         */
        const val ACTION_PRESS = "Press"

        /**
         * Edit values split into a category, three action kinds and field labels that a caller
         * combines into one event.
         */
        const val PROFILE_EDIT_CATEGORY = "Profile Edit"
        const val PROFILE_ACTION_FIELD_ENTRY = "Field Entry"
        const val PROFILE_ACTION_DIALOG = "Dialogue"
        const val PROFILE_ACTION_SELECTOR = "Selector"

        const val PROFILE_LABEL_EDIT = "Edit"
        const val PROFILE_LABEL_SAVE = "Save"
        const val PROFILE_LABEL_CANCEL = "Cancel"
        const val PROFILE_LABEL_FIRST_NAME = "First Name"
        const val PROFILE_LABEL_LAST_NAME = "Last Name"
        const val PROFILE_LABEL_DOB = "DOB"
        const val PROFILE_LABEL_GENDER = "Gender"
        const val PROFILE_LABEL_EMAIL = "Email"
        const val PROFILE_LABEL_ADD_EMAIL = "Add Email"
        const val PROFILE_LABEL_DELETE_EMAIL = "Delete Email"
        const val PROFILE_LABEL_PHONE1 = "Phone 1"
        const val PROFILE_LABEL_PHONE2 = "Phone 2"

        const val GUARDIANS_TAB_LABEL = "Guardians Tab"
        const val GUARDIANS_CATEGORY = "Guardians"
        const val GUARDIANS_ADD_GUARDIAN_FAB_LABEL = "Add Guardian FAB"
        /**
         * Same text as GUARDIAN_ADD_CATEGORY, so only the category slot tells these two apart.
         */
        const val GUARDIANS_ADD_GUARDIAN_LABEL = "Add Guardian"
        const val GUARDIANS_RESEND_LABEL = "Resend"
        const val GUARDIANS_EDIT_GUARDIAN_FAB_LABEL = "Edit Guardian FAB"
        const val GUARDIANS_CLOSE_FAB_LABEL = "Close FAB"

        /**
         * Invite values reuse some profile texts: "Email" and "Cancel" match PROFILE_LABEL_EMAIL
         * and PROFILE_LABEL_CANCEL.
         */
        const val GUARDIAN_ADD_CATEGORY = "Add Guardian"
        const val GUARDIAN_INVITE_EMAIL_LABEL = "Email"
        const val GUARDIAN_INVITE_EMAIL_IN_USE_LABEL = "Email In Use"
        const val GUARDIAN_INVITE_GUARDIAN_TOOGLE_LABEL = "Guardian Toogle"
        const val GUARDIAN_INVITE_SEND_LABEL = "Send Invite"
        const val GUARDIAN_INVITE_CANCEL_LABEL = "Cancel"
    }
}

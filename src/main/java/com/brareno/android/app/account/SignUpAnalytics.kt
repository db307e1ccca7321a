/*
 * Maps sign-in and sign-up user actions to analytics events posted through the inherited
 * createAndPostEvent, every one under the Login category. Each method pairs an action with a
 * label: the action is either GenericEventAction.PRESS or an Action value, and the label is either
 * a Label value or, in createAccountFailure only, a string from the caller. The enums hold the
 * exact strings that are sent.
 */
package com.brareno.android.app.account

import com.brareno.android.core.utils.analytics.AnalyticsUtils

object SignUpAnalytics : AnalyticsUtils() {

    enum class Category(val category: String) {
        LOGIN("Login")
    }

    /**
     * Label strings are sent exactly as written, so renaming one changes the reported event.
     */
    enum class Label(val label: String) {
        NONE(""),
        GET_STARTED("Intro_Get_Started"),
        INTRO_HELP("Intro_Help"),
        SIGN_IN_NEXT("Sign_In_Next"),
        FAILED_USERNAME("Failed - Username_Not_Found"),
        SIGNIN_HELP("Sign_In_Help"),
        MAGIC_LINK("Magic_Link"),
        PASSWORD_HELP("Password_Help"),
        PASSWORD_BACK("Password_Back"),
        MAGIC_LINK_TO_EMAIL("Magic_Link_Take_Me_To_Email"),
        ACCOUNT_ACTIVATE_TO_EMAIL("Account_Activate_Take_Me_To_Email"),
        MAGIC_LINK_BACK("Magic_Link_Back"),
        ACCOUNT_ACTIVATE_BACK("Account_Activate_Back"),
        CREATE_ACCOUNT_BACK("Create_Account_Back"),
        CREATE_ACCOUNT_TOS("Create_Account_TOS"),
        /**
         * The label is only "Success"; its ATTEMPT_CREATE_ACCOUNT action is what separates it from
         * the press events.
         */
        CREATE_ACCOUNT_SUCCESS("Success"),
        PASSWORD_RESET_EMAIL("Password_Reset_Take_Me_To_Email"),
        PASSWORD_RESET_NOT_NOW("Password_Reset_Not_Now")
    }

    /**
     * Used in place of PRESS for outcome events: the failed username step and the account creation
     * attempts.
     */
    enum class Action(val action: String) {
        NEXT_STEP_USERNAME("Next_Step_Username"),
        ATTEMPT_CREATE_ACCOUNT("AttemptCreateAccount")
    }

    fun getStartedPressed() {
        createAndPostEvent(GenericEventAction.PRESS, Category.LOGIN.category, Label.GET_STARTED.label)
    }

    fun onboardingNeedHepPressed() {
        createAndPostEvent(GenericEventAction.PRESS, Category.LOGIN.category, Label.INTRO_HELP.label)
    }

    fun signInNext() {
        createAndPostEvent(GenericEventAction.PRESS, Category.LOGIN.category, Label.SIGN_IN_NEXT.label)
    }

    fun userNameSignInFailed() {
        // Logs a failed username lookup under the NEXT_STEP_USERNAME action instead of a press.
        createAndPostEvent(Action.NEXT_STEP_USERNAME.action, Category.LOGIN.category, Label.FAILED_USERNAME.label)
    }

    fun signInNeedHelpPressed() {
        createAndPostEvent(GenericEventAction.PRESS, Category.LOGIN.category, Label.SIGNIN_HELP.label)
    }

    fun magicLinkPressed() {
        createAndPostEvent(GenericEventAction.PRESS, Category.LOGIN.category, Label.MAGIC_LINK.label)
    }

    //region Password
    fun passwordNeedHelpPressed() {
        createAndPostEvent(GenericEventAction.PRESS, Category.LOGIN.category, Label.PASSWORD_HELP.label)
    }

    fun passwordBackPressed() {
        createAndPostEvent(GenericEventAction.PRESS, Category.LOGIN.category, Label.PASSWORD_BACK.label)
    }
    //endregion

    //region MagicLink
    fun magicLinkToEmailPressed() {
        createAndPostEvent(GenericEventAction.PRESS, Category.LOGIN.category, Label.MAGIC_LINK_TO_EMAIL.label)
    }

    fun accountActivationToEmailPressed() {
        createAndPostEvent(GenericEventAction.PRESS, Category.LOGIN.category, Label.ACCOUNT_ACTIVATE_TO_EMAIL.label)
    }

    fun magicLinkBackPressed() {
        createAndPostEvent(GenericEventAction.PRESS, Category.LOGIN.category, Label.MAGIC_LINK_BACK.label)
    }

    fun accountActivationBackPressed() {
        createAndPostEvent(GenericEventAction.PRESS, Category.LOGIN.category, Label.ACCOUNT_ACTIVATE_BACK.label)
    }
    //endregion

    //region CreateAccount
    fun createAccountBack() {
        createAndPostEvent(GenericEventAction.PRESS, Category.LOGIN.category, Label.CREATE_ACCOUNT_BACK.label)
    }

    fun createAccountTos() {
        createAndPostEvent(GenericEventAction.PRESS, Category.LOGIN.category, Label.CREATE_ACCOUNT_TOS.label)
    }

    fun createAccountSuccess() {
        // Shares its action and category with createAccountFailure, so only the label tells
        // success apart from failure.
        createAndPostEvent(Action.ATTEMPT_CREATE_ACCOUNT.action, Category.LOGIN.category, Label.CREATE_ACCOUNT_SUCCESS.label)
    }

    fun createAccountFailure(error: String) {
        // The caller's error text becomes the label as it is, for example "Email taken" would be
        // sent as the label, so any wording change in the error shows up as a different event.
        createAndPostEvent(Action.ATTEMPT_CREATE_ACCOUNT.action, Category.LOGIN.category, error)
    }
    //endregion

    fun passwordResetTakeMeToEmail() {
        // Records the press labelled Password_Reset_Take_Me_To_Email; passwordResetNotNow below
        // records the Password_Reset_Not_Now press.
        createAndPostEvent(GenericEventAction.PRESS, Category.LOGIN.category, Label.PASSWORD_RESET_EMAIL.label)
    }

    fun passwordResetNotNow() {
        createAndPostEvent(GenericEventAction.PRESS, Category.LOGIN.category, Label.PASSWORD_RESET_NOT_NOW.label)
    }
}

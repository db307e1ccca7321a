package com.brareno.android.app.onboarding

import com.brareno.android.core.base.BasePresenterContract
import com.brareno.android.core.base.BaseViewContract

interface WelcomeContract {

    interface Presenter : BasePresenterContract {

        fun getStartedClicked()

        fun needHelpClicked()

        /**
         * Returns true only after it has launched another screen and finished this one.
         */
        fun willRedirect() : Boolean

    }

    interface View : BaseViewContract {

        fun setVersion(version: String?)

        fun setCopyWrite(copyWrite: String?)

    }
}

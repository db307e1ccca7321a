/*
 * Defines the view and presenter interfaces for the activation screen and the two screen variants.
 * The activity implements View and the presenter implements Presenter.
 */
package com.brareno.android.app.account.activateaccount

import android.text.SpannableString
import androidx.annotation.DrawableRes
import com.brareno.android.core.base.BasePresenterContract
import com.brareno.android.core.base.BaseViewContract

class ActivateAccountContract {

    interface View: BaseViewContract {
        fun setTopImage(@DrawableRes drawableRes: Int)
        fun setFirstLineText(text: SpannableString)
    }

    interface Presenter: BasePresenterContract {
        fun toEmailPressed()
        fun backPressed()
    }

    enum class ScreenType {
        PRIMARY_EMAIL,
        MAGIC_LINK,
    }
}

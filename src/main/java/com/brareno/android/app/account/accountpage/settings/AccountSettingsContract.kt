/*
 * Defines the three roles of the settings screen in a model-view-presenter split. The view exposes
 * navigation and widget setters, and the presenter receives taps and answers flag queries from it.
 * The repository reads and writes the show-contact-info preference asynchronously, reporting
 * through ApiSingleObserver callbacks.
 */
package com.brareno.android.app.account.accountpage.settings

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.brareno.android.app.account.accountpage.AccountPageContract
import com.brareno.android.core.api.realm.models.v2.ResultModel
import com.brareno.android.core.api.realm.models.v2.ResultsModel
import com.brareno.android.core.api.realm.models.v2.UserPreference
import com.brareno.android.core.api.rx.ApiSingleObserver
import com.brareno.android.core.base.BaseViewContract

interface AccountSettingsContract {

    interface View : BaseViewContract, AccountPageContract.BaseView {
        fun showGeneralNotificationSettings()
        /**
         * Takes a string resource id naming the current theme choice, which the view appends to
         * its row label.
         */
        fun showDarkModeSettings(@StringRes currentSetting: Int)
        fun showDarkModeSettingOptions(showSystemDefault: Boolean)
        fun showTeamNotificationSettings()
        fun setCopyrightString(copyrightText: CharSequence)
        fun setVersion(version: CharSequence)
        fun setMyContactInfoSwitch(value: Boolean)
        fun enableMyContactInfoSwitchChange()
        fun showFeatureFlagSettings()
        fun showLogs()
    }

    interface Presenter : AccountPageContract.BasePresenter {
        fun copyrightClick()
        fun sendFeedback()
        fun termsOfUseClick()
        fun privatePolicyClick()
        fun marketplaceClick()
        fun yourPrivacyChoicesPressed(activity: AppCompatActivity)
        fun adChoicesClick()
        fun caNoticePressed()
        fun showDarkModeSettingOptions()
        /**
         * Receives the id of the menu item tapped in the theme popup.
         */
        fun handleDarkThemeSettingChange(itemId: Int)
        fun helpClick()
        fun shareApp()
        fun isOneTrustEnabled(): Boolean
        fun isUnitedStates(): Boolean
        fun myContactInfoSwitchChanged(value: Boolean)
    }

    interface Repository {
        /**
         * The read returns a ResultsModel of preferences, while the write returns a single
         * ResultModel.
         */
        fun getMyContactInformationStatus(singleObserver: ApiSingleObserver<ResultsModel<UserPreference>>)
        fun setMyContactInformationStatus(
            value: Boolean,
            singleObserver: ApiSingleObserver<ResultModel<UserPreference>>
        )
    }
}

/*
 * Defines how the account page's view, presenter and repository talk to each other. BaseView holds
 * only launchSignInActivity, so a shared presenter can finish sign-out without knowing the full
 * page. Presenter adds profile editing and photo upload to BasePresenter's sign-out and lifecycle
 * calls, and AccountPageRepoData pairs the user with its profiles.
 */
package com.brareno.android.app.account.accountpage

import android.net.Uri
import androidx.lifecycle.LifecycleObserver
import com.brareno.android.core.api.realm.models.v2.User
import com.brareno.android.core.api.realm.models.v2.UserProfile
import com.brareno.android.core.base.BaseRepositoryContract
import com.brareno.android.core.base.BaseViewContract

interface AccountPageContract  {

    interface Presenter : BasePresenter, LifecycleObserver  {
        fun uploadProfileImage(imageUri: Uri)
        fun isEditAccountEnabled() :Boolean
        /**
         * Takes a width in pixels; the fragment passes the display width minus 100dp.
         */
        fun setMaxGuardiansLayoutWidth(pixels: Int)
        fun editUserProfile()
        fun onEditSubProfile(profileData: ProfileData)
    }

    interface Repository : BaseRepositoryContract<AccountPageRepoData>

    interface BaseView : BaseViewContract {
        fun launchSignInActivity()
    }

    interface View :  BaseView {
        fun showUserInfo(profileData: ProfileData)
        fun populateSubPersonas(data : MutableList<ProfileData>)
        fun navigateToUserProfile(profileId: Int)
        fun onProfileImageUploadFailed()
    }

    interface BasePresenter {
        fun signOut()
        fun onStart()
        fun onDestroy()
        fun onStop()
    }

    data class AccountPageRepoData(
        var profiles: List<UserProfile>,
        var user: User
    )
}

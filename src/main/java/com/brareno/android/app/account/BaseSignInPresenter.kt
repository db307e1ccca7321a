/*
 * Handles the shared step after a user signs in. afterSignIn asks the repository to fetch user
 * profiles, marks the view's result as OK, and then waits for the application's own afterSignIn
 * callback before it navigates. When a password-reset check is requested, checkEmailStatus loads
 * the current user, picks the primary email and asks for its status. Every success and error
 * branch ends in launchNextActivity, which opens the main screen with or without a reset flag.
 * Both subscriptions are tied to the view's lifecycle through AutoDispose, so the view must be a
 * LifecycleOwner, and it must be a BaseAppCompatActivity to navigate.
 */
package com.brareno.android.app.account

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import com.brareno.android.app.BrareNoApplication
import com.brareno.android.app.mainnav.MainActivity
import com.brareno.android.core.api.loginmanager.LoginManagerKt
import com.brareno.android.core.api.realm.models.v2.User
import com.brareno.android.core.api.realm.models.v2.UserStatus
import com.brareno.android.core.base.BaseAppCompatActivity
import com.brareno.android.core.base.BasePresenter
import com.brareno.android.core.base.BaseViewContract
import com.brareno.android.core.base.launchIncomingIntent
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.SingleSubscribeProxy
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

open class BaseSignInPresenter(view: BaseViewContract?) : BasePresenter(view) {

    private val loginManagerKt: LoginManagerKt by getKoin().rootScope.inject<LoginManagerKt>()

    /**
     * checkResetPassword picks the path: false opens the main screen at once and hides the
     * progress indicator, while true hands both steps to checkEmailStatus.
     */
    protected fun afterSignIn(repository: BaseSignInRepositoryContract, checkResetPassword: Boolean = false) {
        repository.getUserProfiles()

        // The OK result with a "result" extra of "{}" is set before the application callback runs,
        // so it is already in place while navigation is still pending.
        val intent = Intent()
        intent.putExtra("result", "{}")
        view?.setResult(Activity.RESULT_OK, intent)

        // Nothing inside this block runs until the application invokes the callback.
        BrareNoApplication.sApplication.afterSignIn {
            if (checkResetPassword) {
                checkEmailStatus(repository)
            } else {
                launchNextActivity()
                view?.hideProgressIndicator()
            }
        }
    }

    private fun launchNextActivity(resetPassword: Boolean = false, email: String? = null) {
        view?.let {
            // A null view skips navigation entirely, and a view that is not a
            // BaseAppCompatActivity throws ClassCastException here.
            val activity = (it as BaseAppCompatActivity)
            // The defaults false and null mean the general path; only the needsPasswordReset
            // branch passes true together with the address.
            val mainIntent = MainActivity.createMainActivityIntent(activity.activityContext, resetPassword, email)
            launchIncomingIntent(activity, mainIntent)
            it.hideProgressIndicator()
        }
    }

    /**
     * Casting the view to LifecycleOwner throws if the view is not one, and if the lifecycle ends
     * before a response arrives, the subscription is disposed and no navigation happens.
     */
    internal fun checkEmailStatus(repository: BaseSignInRepositoryContract) {
        repository.getUser()
            .`as`<SingleSubscribeProxy<User>>(
                AutoDispose.autoDisposable<User>(
                AndroidLifecycleScopeProvider.from(view as LifecycleOwner)
            ))
            .subscribe({ user ->
                val primaryEmailAddress = user?.email_addresses?.firstOrNull {
                    // Only the first address flagged is_primary is used; a null user, a null
                    // address list or no primary entry gives null.
                    it.is_primary
                }?.address

                // A blank address such as "   " is treated like a missing one and skips the status
                // request.
                if (primaryEmailAddress!=null && primaryEmailAddress.isNotBlank()) {
                    repository.checkEmailStatus(primaryEmailAddress)
                        .`as`<SingleSubscribeProxy<UserStatus>>(
                            AutoDispose.autoDisposable(
                            AndroidLifecycleScopeProvider.from(view as LifecycleOwner)))
                        .subscribe({ userStatus ->
                            if (userStatus.needsPasswordReset) {
                                launchNextActivity(true, primaryEmailAddress)
                            } else {
                                launchNextActivity()
                            }
                        }, {
                            // If the status request fails, it falls back to the general path, so
                            // sign-in still reaches the main screen.
                            launchNextActivity()
                        })
                } else {
                    /**
                     * No primary EmailAddress, go on to general path
                     */
                    launchNextActivity()
                }
            }, {
                /**
                 * No user found, go on to general path
                 */
                launchNextActivity()
            })
    }
}

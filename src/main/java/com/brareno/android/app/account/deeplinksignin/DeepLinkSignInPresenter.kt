/*
 * Sorts a deep link by its path into either a magic-link sign-in or an email activation followed
 * by a token sign-in. Every request is bound to scopeProvider through autoDispose. Successes go to
 * afterSignIn from the base presenter. Failures, and paths that match neither pattern, go to
 * showError.
 */
package com.brareno.android.app.account.deeplinksignin

import android.net.Uri
import com.brareno.android.app.R
import com.brareno.android.app.account.BaseSignInPresenter
import com.brareno.android.app.account.signin.SignInActivity
import com.brareno.android.core.api.realm.models.v2.Login
import com.uber.autodispose.autoDispose
import org.koin.core.inject
import org.koin.core.parameter.parametersOf

class DeepLinkSignInPresenter(private val pView: DeepLinkSignInContract.View) : BaseSignInPresenter(pView), DeepLinkSignInContract.Presenter {
    companion object {
        private val TAG = DeepLinkSignInPresenter::class.java.simpleName
    }

    val repository: DeepLinkSignInContract.Repository by inject { parametersOf(pView) }

    override fun processLink(link: Uri) {
        // For example, "/sign_in/magic_link/3fA9" matches and the token taken is its last segment,
        // "3fA9". The anchors mean that a trailing slash, an extra segment or a non-hex character
        // fails the match.
        val magicLinkPath = Regex("""^/sign_in/magic_link/[a-fA-F0-9]+$""")
        if (link.path.matches(magicLinkPath)) {
            view?.showProgressIndicator(R.string.signing_in)
            signInWithMagicLinkToken(link.pathSegments.last())
        } else {
            // This is tried only after the magic-link pattern fails. For example,
            // "/activate/abc123" yields the token "abc123".
            val emailVerificationPath = Regex("""^/activate/[a-fA-F0-9]+$""")
            if (link.path.matches(emailVerificationPath)) {
                view?.showProgressIndicator(R.string.validating_email)
                activateEmailWithToken(link.pathSegments.last())
            } else {
                showError()
            }
        }
    }

    /**
     * Both flows share this handler. The Login value itself is ignored; afterSignIn receives the
     * repository instead.
     */
    private val signInSuccess: (Login) -> Unit = { login ->
        afterSignIn(repository)
    }

    private val failureHandler: (Throwable) -> Unit = { error ->
        showError()
    }

    private fun signInWithMagicLinkToken(token: String) {
        repository.signInWithMagicLink(token)
                .autoDispose(scopeProvider)
                .subscribe(signInSuccess, failureHandler)
    }

    private fun activateEmailWithToken(token: String) {
        repository.validateEmail(token)
                .autoDispose(scopeProvider)
                .subscribe({ token ->
                    token.authentication_token?.let { authToken ->
                        view?.showProgressIndicator(R.string.validated_email)
                        // Email activation leads to a second, nested request that is also
                        // autodisposed. A response with a null authentication_token goes to
                        // showError instead.
                        repository.signInWithAuthToken(authToken)
                                .autoDispose(scopeProvider)
                                .subscribe(signInSuccess, failureHandler)
                    } ?: showError()
                }, failureHandler)
    }

    /**
     * Hides the progress indicator and opens SignInActivity with an explanatory message. Nothing
     * happens if the view is already gone.
     */
    private fun showError() {
        view?.apply {
            hideProgressIndicator()
            SignInActivity.launch(activityContext, null, null, getString(R.string.unable_to_auto_sign_in))
        }
    }
}

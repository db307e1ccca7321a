package com.brareno.android.app.onboarding

import android.content.Context
import androidx.lifecycle.ViewModel
import com.brareno.android.app.utils.AppStdStrings
import com.brareno.android.core.api.Api
import org.koin.core.KoinComponent

class WelcomeViewModel : ViewModel(), KoinComponent {
    private val rootScope = getKoin().rootScope
    /**
     * Resolved from the Koin root scope on first use, not at construction.
     */
    private val context: Context by lazy { rootScope.get() }
    /**
     * Not cached. Every read builds a new state.
     */
    val viewState: WelcomeViewState
        get() = WelcomeViewState(
            AppStdStrings.createCopyright(context),
            AppStdStrings.createVersion(context)
        )

    fun isLoggedIn(): Boolean {
        return Api.getInstance().isAuthenticated
    }

    data class WelcomeViewState(val copyright: String, val version: String)
}

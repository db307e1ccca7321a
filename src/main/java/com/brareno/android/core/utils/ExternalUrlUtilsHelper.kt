/*
 * Opens URLs in a Chrome Custom Tab tinted with the app's accent color; the help page URL comes
 * from Remote Config, injected lazily through Koin.
 */
package com.brareno.android.core.utils

import android.content.Context
import android.net.Uri
import androidx.core.content.ContextCompat
import com.brareno.android.core.R
import com.brareno.android.core.utils.managers.RemoteConfigManager
import com.brareno.android.utils.url.ExternalUrlUtils
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Helper class for launching external URLs with dynamic URLs with Remote Config
 */
object ExternalUrlUtilsHelper : KoinComponent {
    private val remoteConfigManager: RemoteConfigManager by inject()

    fun launchHelpPage(context: Context) {
        // Reads the value under login_help_url and passes the bundled default help URL string as
        // the fallback.
        val urlString =
            remoteConfigManager.getString("login_help_url", context.getString(R.string.default_sign_in_help_url))
        val helpUrl = Uri.parse(urlString)
        launchChromeCustomTab(context, helpUrl)
    }

    fun launchChromeCustomTab(context: Context, uri: Uri) {
        ExternalUrlUtils.launchChromeCustomTab(context, uri, ContextCompat.getColor(context, R.color.colorAccent))
    }
}

/*
 * Opens other apps from a Context through intents: a custom tab, maps, any viewable URI, email
 * composition, the dialer and an email app chooser. Failures are handled in different ways. The
 * custom tab, email and dialer launchers catch ActivityNotFoundException and log it. launchUri
 * checks resolveActivity first and reports the outcome as a Boolean. launchDefaultEmailApp catches
 * nothing. Intents started from here pass through addFlagIfApplicationContext.
 */
package com.brareno.android.utils.url

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.ColorInt
import androidx.browser.customtabs.CustomTabsIntent
import com.brareno.android.utils.R
import com.brareno.android.utils.extensions.addFlagIfApplicationContext
import com.brareno.android.utils.logging.SNLog

object ExternalUrlUtils {

    private val TAG = ExternalUrlUtils::class.java.simpleName

    /**
     * If Chrome is installed, launch a Chrome custom tab UX. If not use the default URI intent
     *
     * @param context - the calling Context
     * @param uri - url to launch
     * @param color - color to set using `toolbar` theming in the custom browser
     */
    fun launchChromeCustomTab(context: Context, uri: Uri, @ColorInt color: Int) {
        // The toolbar takes the caller's colour and shows the page title. A default share item is
        // added to the menu.
        val customTabsIntent = CustomTabsIntent.Builder()
                .setToolbarColor(color)
                .setShowTitle(true)
                .addDefaultShareMenuItem()
                .build()

        // A missing browser activity is only logged, so the caller gets no signal that nothing
        // opened.
        try {
            customTabsIntent.launchUrl(context, uri)
        } catch (e: ActivityNotFoundException) {
            SNLog.e(ExternalUrlUtils::class.java.simpleName, "Error finding activity to launch!", e)
        }

    }

    fun launchMaps(context: Context, location: String): Boolean {
        // The location is URI-encoded into a geo query with 0,0 coordinates: "1 Main St" becomes
        // "geo:0,0?q=1%20Main%20St".
        val uri = Uri.parse("geo:0,0?q=${Uri.encode(location)}")
        return launchUri(context, uri)
    }

    fun launchUri(context: Context, uri: Uri): Boolean {
        val mapIntent = Intent(Intent.ACTION_VIEW, uri)
        // It checks for a handling activity before starting, so startActivity is never reached
        // when none resolves, and false is returned.
        return if (mapIntent.resolveActivity(context.packageManager) != null) {

            context.startActivity(mapIntent)
            true

        } else {
            false
        }
    }

    /**
     * Launches an email app with pre-filled values.
     * @param emailAddress The to email address
     * @param subject The subject
     * @param bodyText The body text
     */
    @JvmOverloads
    fun launchEmailTo(
        context: Context,
        emailAddress: String? = null,
        subject: String? = null,
        bodyText: String? = null
    ) {
        // A bare "mailto:" URI with ACTION_SENDTO limits the handlers to email apps, and the
        // recipient, subject and body travel as extras.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        if (emailAddress != null) {
            // EXTRA_EMAIL expects an array of addresses, so the single address is wrapped.
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
        }

        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        }

        if (bodyText != null) {
            intent.putExtra(Intent.EXTRA_TEXT, bodyText)
        }

        // The helper is applied to the inner intent here and again to the chooser wrapping it
        // below.
        intent.addFlagIfApplicationContext(context)

        try {
            val chooserIntent = Intent.createChooser(intent, context.resources.getString(R.string.send_mail_intent))
            context.startActivity(chooserIntent.addFlagIfApplicationContext(context))
        } catch (ex: ActivityNotFoundException) {
            SNLog.e(TAG, "Unable to launch email app")
        }
    }

    fun launchPhonecallTo(context: Context, phoneNubmer: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        // ACTION_DIAL only opens the dialer with the number filled in. It does not place the call.
        intent.data = Uri.parse("tel:$phoneNubmer")
        intent.addFlagIfApplicationContext(context)

        try {
            context.startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            SNLog.e(TAG, "Unable to launch phone app", ex)
        }
    }

    fun launchDefaultEmailApp(context: Context, message: String) {
        // This selector intent opens an email app's main screen rather than composing a message.
        val emailIntent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL)
        // FLAG_ACTIVITY_NEW_TASK is added to the inner intent whatever kind of context is passed.
        emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The message becomes the chooser title.
        val sendIntent = Intent.createChooser(emailIntent, message)
        sendIntent.addFlagIfApplicationContext(context)
        // There is no try block here, so an ActivityNotFoundException reaches the caller.
        context.startActivity(sendIntent)
    }
}

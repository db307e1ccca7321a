/*
 * Stores one pending Intent in shared preferences as an intent-scheme URI string, together with an
 * in-memory deep link that is added as an extra on save and on read. launchIncomingIntent reads
 * the saved intent and clears it, then starts the main activity with the saved intent stacked on
 * top. A single preferences helper is created lazily and reused.
 */
package com.brareno.android.core.base

import android.content.Context
import android.content.Intent

import com.brareno.android.utils.prefs.SharedPreferencesHelper

import java.net.URISyntaxException

const val DEEP_LINK_KEY = "deep_link"

/**
 * Held in memory only, so it is lost when the process ends, while the saved intent survives.
 */
private var deepLink: String? = null
private var redirectPrefsHelper: SharedPreferencesHelper? = null

private const val REDIRECT_NAME = "RedirectIntentUtils"
private const val SAVED_INTENT_KEY = "INCOMING_INTENT"

fun setIncomingIntent(context: Context, intent: Intent?) {
  intent?.let {
    deepLink?.let {
      intent.putExtra(DEEP_LINK_KEY, it)
    }
    // URI_INTENT_SCHEME serialization keeps the extras, including the deep link.
    getRedirectPrefsHelper(context).setString(SAVED_INTENT_KEY, intent.toUri(Intent.URI_INTENT_SCHEME))
  }
}

fun clearIncomingIntent(context: Context) {
  getRedirectPrefsHelper(context).clear()
  deepLink = null
}

fun getIncomingIntent(context: Context): Intent? {
  return try {
    val intentUri = getRedirectPrefsHelper(context).getString(SAVED_INTENT_KEY)
    // An empty stored value yields null.
    if (intentUri.isEmpty()) {
      null
    }
    else Intent.parseUri(intentUri, Intent.URI_INTENT_SCHEME)?.apply {
      deepLink?.let {
        putExtra(DEEP_LINK_KEY, it)
      }
    }
  }catch (e: URISyntaxException) {
    null
  }
}

fun launchIncomingIntent(activity: BaseAppCompatActivity, mainActivityIntent: Intent) {
  getIncomingIntent(activity.activityContext)?.let {
    // Cleared before starting, so the saved intent is replayed only once.
    clearIncomingIntent(activity.activityContext)
    // The last intent in the array is on top, with the main activity beneath it in the back stack.
    activity.startActivities(arrayOf(mainActivityIntent, it))
  } ?: kotlin.run {
    clearIncomingIntent(activity.activityContext)
    activity.startActivities(arrayOf(mainActivityIntent))
  }
}

fun setDeepLink(value: String) {
  deepLink = value
}

fun getRedirectPrefsHelper(context: Context): SharedPreferencesHelper {
  // Only the context from the first call builds the helper; later contexts are ignored.
  if (redirectPrefsHelper == null)
    redirectPrefsHelper = SharedPreferencesHelper(REDIRECT_NAME, context)

  return redirectPrefsHelper!!
}

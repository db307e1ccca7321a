/*
 * Configures and starts the Marketing Cloud SDK and sends its notification taps and opened URLs to
 * MainActivity. setup builds the SDK config from string resources and starts init. It then sets
 * the signed-in user's contact key and installs an in-app message listener; both go through
 * requestSdk, which passes the SDK instance to a callback. Registration waits for a contact key,
 * so a user with no primary email leaves it pending. The notification content intent and the URL
 * handler both come from mainActivityPI, which carries the URL in the SFMC_URL_EXTRA extra.
 */
package com.brareno.android.app.utils.managers

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import com.salesforce.marketingcloud.MCLogListener
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.messages.iam.InAppMessage
import com.salesforce.marketingcloud.messages.iam.InAppMessageManager
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.notifications.NotificationMessage
import com.brareno.android.app.R
import com.brareno.android.app.mainnav.MainActivity
import com.brareno.android.core.api.Api
import com.brareno.android.core.api.realm.models.v2.User
import com.brareno.android.core.featureflag.FeatureFlag
import com.brareno.android.core.featureflag.RuntimeBehavior
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * The Context is used to read config strings and to build every PendingIntent, so it must outlive
 * the SDK callbacks.
 */
class MarketingCloudManager(val context: Context): KoinComponent {

    private val runtimeBehavior: RuntimeBehavior by inject()

    fun setup() {
        MarketingCloudSdk.setLogLevel(Log.VERBOSE)
        MarketingCloudSdk.setLogListener(MCLogListener.AndroidLogListener())

        MarketingCloudSdk.init(
            context,
            MarketingCloudConfig.builder().apply {
                setApplicationId(context.getString(R.string.marketing_cloud_app_id))
                setAccessToken(context.getString(R.string.marketing_cloud_access_token))
                setMarketingCloudServerUrl(context.getString(R.string.marketing_cloud_server_url))
                setMid(context.getString(R.string.marketing_cloud_mid))
                setInboxEnabled(false)
                setAnalyticsEnabled(true)
                setNotificationCustomizationOptions(customOptionsForNotification())
                setDelayRegistrationUntilContactKeyIsSet(true)
                // Every URL the SDK asks to open becomes a MainActivity PendingIntent carrying
                // that URL; the other two callback arguments are ignored.
                setUrlHandler { _, url, _ -> mainActivityPI(url) }
            }.build(context)
        ) {
            // Initialization status is not used
        }
        // Runs after init is requested; with no signed-in user, no key is set and registration
        // stays delayed.
        setContactKey(User.signedInUser)
        verifyInAppMessagesReception()
    }

    fun setContactKey(user: User?) {
        MarketingCloudSdk.requestSdk { sdk: MarketingCloudSdk ->
            sdk.registrationManager.edit().apply {
                // With a null user or a null primaryEmail, the editor is still committed but no
                // contact key is set.
                user?.primaryEmail()?.let { setContactKey(it) }
            }.commit()
        }
    }

    private fun customOptionsForNotification(): NotificationCustomizationOptions {
        // The SDK calls this for each notification message; it keeps the default notification on
        // the default channel with the app icon and replaces only the content intent.
        return NotificationCustomizationOptions.create { context: Context, notificationMessage: NotificationMessage ->
            val notificationChannelId = NotificationManager.createDefaultNotificationChannel(context)
            val notificationBuilder = NotificationManager.getDefaultNotificationBuilder(
                context,
                notificationMessage,
                notificationChannelId,
                R.drawable.ic_notification
            )
            // A tap first passes through the SDK's analytics redirect, which then fires the
            // MainActivity PendingIntent for this message's URL.
            notificationBuilder.setContentIntent(NotificationManager.redirectIntentForAnalytics(context, mainActivityPI(notificationMessage.url()), notificationMessage, true))
        }
    }

    private fun mainActivityPI(url: String): PendingIntent {
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra(SFMC_URL_EXTRA, url)
        // FLAG_IMMUTABLE only exists from API 23 (M), so older devices get FLAG_UPDATE_CURRENT
        // alone.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        else
            PendingIntent.FLAG_UPDATE_CURRENT
        // The request code comes from the URL, so PendingIntents for different URLs do not match
        // one another. FLAG_UPDATE_CURRENT replaces the extra only on an earlier one for the same URL.
        return PendingIntent.getActivity(context, url.hashCode(), intent, flags)
    }

    private fun verifyInAppMessagesReception() {
        MarketingCloudSdk.requestSdk { sdk: MarketingCloudSdk ->
            sdk.inAppMessageManager.setInAppMessageListener(object :
                InAppMessageManager.EventListener {
                override fun shouldShowMessage(message: InAppMessage): Boolean {
                    // A message is shown only when the ALLOW_SFMC_INAPP_MSG flag is on and the Api
                    // instance reports an authenticated session; either being false suppresses it.
                    return runtimeBehavior.isFeatureEnabled(FeatureFlag.ALLOW_SFMC_INAPP_MSG)
                            && Api.getInstance().isAuthenticated
                }
                // Empty bodies satisfy the EventListener interface; showing and closing messages
                // trigger nothing here.
                override fun didShowMessage(message: InAppMessage) {
                }
                override fun didCloseMessage(message: InAppMessage) {
                }
            })
        }
    }

    companion object {
        /**
         * Intent extra key under which mainActivityPI passes the SDK's URL to MainActivity.
         */
        const val SFMC_URL_EXTRA = "sfmc_url_extra"
    }
}

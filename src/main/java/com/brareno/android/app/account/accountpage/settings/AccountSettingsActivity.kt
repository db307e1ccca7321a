/*
 * Hosts the account settings navigation graph and routes incoming intents through deep-link
 * handling. Each intent, including the launch intent, goes to handleDeepLink with this activity as
 * the listener. An intercepted link opens feedback using a remote-config flag. Launch extras can
 * swap the graph's start destination.
 */
package com.brareno.android.app.account.accountpage.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.navigation.findNavController
import com.brareno.android.app.R
import com.brareno.android.core.base.BaseNavAppCompatActivity
import com.brareno.android.core.base.DeepLinkListener
import com.brareno.android.core.utils.managers.RemoteConfigManager
import com.brareno.android.utils.logging.SNLog
import org.koin.android.ext.android.inject

class AccountSettingsActivity : BaseNavAppCompatActivity(), DeepLinkListener {

    private val remoteConfigManager: RemoteConfigManager by inject()

    override fun getScreenName(): String = "ignore"

    override fun getNavHostId(): Int = R.id.navHostFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_settings)

        // Sends the launch intent through the same deep-link path that later intents take in
        // onNewIntent.
        intent.also { onNewIntent(it) }

        when {
            // If both extras are present, ForFlags wins because the when stops at its first match.
            intent.hasExtra("ForFlags") -> showFeatureFlagsLogsScreen(R.id.featureFlagFragment)
            intent.hasExtra("ForLogs") -> showFeatureFlagsLogsScreen(R.id.logsFragment)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        handleDeepLink(intent, this)
    }

    override fun onInterceptDeepLink(link: Uri?) {
        SNLog.v(this, "intercepted deep link")
        AccountSettingsPresenter.launchFeedback(
            this,
            remoteConfigManager.getBool("formstack_new_feedback_enabled", false)
        )
    }

    /**
     * Re-inflates the graph and replaces the controller's graph, so the given fragment becomes the
     * start screen. The layout must be set first so that the nav host exists.
     */
    private fun showFeatureFlagsLogsScreen(fragmentId: Int) {
        val graph = findNavController(getNavHostId()).navInflater.inflate(R.navigation.account_settings_graph)
        graph.setStartDestination(fragmentId)
        findNavController(getNavHostId()).graph = graph
    }
}

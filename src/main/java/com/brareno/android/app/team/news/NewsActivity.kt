/*
 * Hosts the team news screen: it inflates a layout holding a NavHostFragment and starts the news
 * navigation graph.
 */
package com.brareno.android.app.team.news

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.brareno.android.app.R
import com.brareno.android.app.team.base.BaseTeamActivity

class NewsActivity : BaseTeamActivity()
{
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With an empty team id, no layout or navigation graph is set up.
        if (teamId.isEmpty())
        {
            return
        }

        setContentView(R.layout.activity_news)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The launching intent's extras become the start destination's arguments.
        navHostFragment.navController.setGraph(R.navigation.news, intent.extras)
    }
}

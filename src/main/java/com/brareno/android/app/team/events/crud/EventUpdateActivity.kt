/*
 * Hosts the event editing navigation graph and picks its first screen from the launching intent.
 * It then filters which global broadcasts reach the base class's handling.
 */
package com.brareno.android.app.team.events.crud

import android.os.Bundle

import androidx.navigation.fragment.NavHostFragment

import com.brareno.android.app.R
import com.brareno.android.core.base.BaseNavAppCompatActivity
import com.brareno.android.core.broadcast.BroadCastIntentGlobal
import com.brareno.android.core.intent.EventIntent

class EventUpdateActivity : BaseNavAppCompatActivity() {
    private val navHostId: Int = R.id.navHostFragment

    override fun getNavHostId(): Int = navHostId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_event_update)
        val intent = intent
        val isGame = EventIntent.isGame(intent)
        val navHost = supportFragmentManager.findFragmentById(navHostId) as NavHostFragment
        val navController = navHost.navController
        val navGraph = navController.navInflater.inflate(R.navigation.event_update_graph)
        // Non-game events open the event form. Games open the game form unless LOCKED_GAME_EXTRA
        // is present, and only its presence is checked, so even a false value opens the locked
        // screen.
        val startDestination = when (
            if (!isGame) {
                R.id.eventCrudFragment
            } else if (!intent.hasExtra(LOCKED_GAME_EXTRA)) {
                R.id.gameCrudFragment
            } else {
                R.id.lockedGameFragment
            }
        ) {
            R.id.eventCrudFragment -> R.id.eventCrudFragment
            R.id.gameCrudFragment -> R.id.gameCrudFragment
            else -> R.id.lockedGameFragment
        }
        // The start destination is set on the freshly inflated graph before setGraph. setGraph
        // also passes every launch extra on as the start screen's arguments.
        navGraph.setStartDestination(startDestination)
        navController.setGraph(navGraph, intent.extras)
    }

    override fun handleGlobalBroadcast(broadCastIntentGlobal: BroadCastIntentGlobal) {
        // Error snackbar broadcasts are always dropped, as is any broadcast whose taskId equals
        // currentTaskId. While currentTaskId is null, only broadcasts with a null taskId are
        // dropped for that reason.
        if (!broadCastIntentGlobal.isErrorSnackBarEvent() &&
            broadCastIntentGlobal.taskId != currentTaskId
        ) {
            super.handleGlobalBroadcast(broadCastIntentGlobal)
        }
    }

    override fun getScreenName(): String = "ignore"
    var currentTaskId: String? = null

    companion object {
        const val LOCKED_GAME_EXTRA = "locked_game"
    }
}

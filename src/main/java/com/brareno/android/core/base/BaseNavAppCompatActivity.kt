/*
 * Base activity that hosts a navigation graph inside the NavHostFragment identified by
 * getNavHostId.
 */
package com.brareno.android.core.base

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.annotation.NavigationRes
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment

abstract class BaseNavAppCompatActivity : BaseAppCompatActivity() {

    /**
     * Up first tries the nav controller's back stack; the activity's default handling runs only
     * when the controller has nothing to go back to.
     */
    override fun onSupportNavigateUp(): Boolean {
        return Navigation.findNavController(this, getNavHostId()).navigateUp()
                || super.onSupportNavigateUp()
    }

    fun setNavigationGraph(
        @NavigationRes graphResId: Int,
        @IdRes startDestinationId: Int?,
        startDestinationArgs: Bundle?
    ) {
        val navHost = supportFragmentManager.findFragmentById(getNavHostId()) as NavHostFragment
        val navController = navHost.navController
        val navGraph = navController.navInflater.inflate(graphResId)
        // The start destination is overridden before setGraph, because setGraph opens the start
        // destination with startDestinationArgs; null keeps the graph's own start.
        startDestinationId?.let {
            navGraph.startDestination = it
        }
        navController.setGraph(navGraph,  startDestinationArgs)
    }

    /**
     * A traditional NavHostFragment containing all path destinations
     * for a navigation
     */
    @IdRes
    protected abstract fun getNavHostId(): Int

}

/*
 * Picks the start screen of the independent-teams navigation graph from the launching intent and
 * hands all intent extras to that screen as its arguments.
 */
package com.brareno.android.app.independentteams

import android.os.Bundle

import androidx.navigation.Navigation
import androidx.navigation.findNavController

import com.brareno.android.app.R
import com.brareno.android.app.team.base.IntentMVVMActivity

class IndependentTeamsActivity: IntentMVVMActivity() {
  private val navHostId = R.id.navHostFragment
  override fun getNavHostId(): Int = navHostId

  companion object {
    const val RESULT_DELETE = 10666

  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_independent_teams)
    handleIntent()
  }

  private fun handleIntent() {
    val teamId = intent.getStringExtra("teamId")
    val crudBundle = intent.extras
    val navController = Navigation.findNavController(this, R.id.navHostFragment)
    val inflater = navController.navInflater
    val graph = inflater.inflate(R.navigation.independent_teams)
    // A missing or empty teamId starts at the interstitial fragment; any other value opens the
    // CRUD fragment.
    if (teamId.isNullOrEmpty()) {
      graph.setStartDestination(R.id.itInterstitialFragment)
    } else {
      graph.setStartDestination(R.id.itCrudFragment)
    }
    // crudBundle is the full extras bundle, so the start destination can read teamId from its
    // arguments.
    findNavController(navHostId).setGraph(graph, crudBundle)
  }
}

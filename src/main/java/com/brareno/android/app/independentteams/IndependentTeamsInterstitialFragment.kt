/*
 * Shows the screen offered when a user adds a team, with two actions: searching for an existing
 * team, which opens the search activity, or creating one, which goes to the team create-and-edit
 * fragment. Each click records its analytics event before it navigates. A help link below the
 * actions points at a URL read from remote config.
 */
package com.brareno.android.app.independentteams

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.navigation.fragment.findNavController

import com.brareno.android.app.R
import com.brareno.android.app.utils.teams.setHelpLink
import com.brareno.android.core.base.BaseAppCompatActivity
import com.brareno.android.core.base.BaseNavFragment
import com.brareno.android.core.utils.managers.RemoteConfigManager

class IndependentTeamsInterstitialFragment : BaseNavFragment() {

    /**
     * Read from remote config once, on first use in setupViews, with a built-in URL passed as the
     * default.
     */
    private val userHelpUrl: String by lazy {
        val remoteConfigManager: RemoteConfigManager = getKoin().get()
        remoteConfigManager.getString(
            "find_team_help_url",
            "https://help.example/customer/portal/articles/1581021"
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflateView(inflater, R.layout.fragment_independent_teams_interstitial)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are wired here because setupViews calls requireView, which only works once the
        // view inflated in onCreateView exists.
        setupViews()
    }

    private fun setupViews() {
        (activity as BaseAppCompatActivity).setTitle(R.string.independent_teams_screen_title)
        val searchForATeamButton = requireView().findViewById<TextView>(R.id.tvSearchCTAButton)
        searchForATeamButton.setOnClickListener {
            IndependentTeamsAnalytics.searchForTeamButtonClicked()
            findNavController().navigate(R.id.searchActivity)
        }

        val createATeamButton = requireView().findViewById<TextView>(R.id.tvNewTeamCTAButton)
        createATeamButton.setOnClickListener {
            IndependentTeamsAnalytics.createATeamButtonClicked()
            val action =
                IndependentTeamsInterstitialFragmentDirections
                    .actionIndependentTeamsInterstitialFragmentToIndependentTeamsCrudFragment()
            findNavController().navigate(action)
        }

        requireView().findViewById<TextView>(R.id.tvMoreInfoInHelpArticle)
            .setHelpLink(userHelpUrl)
    }

    override fun getScreenName(): String = GA_SCREEN_NAME

    companion object {
        private const val GA_SCREEN_NAME = "AddTeamInterstitial"
    }
}

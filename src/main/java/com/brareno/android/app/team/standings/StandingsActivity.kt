/*
 * Shows a team's standings table with an ad, driven by two Koin view models that are created
 * lazily. onCreate returns before setting any layout when teamId is empty. Otherwise it sets the
 * layout, registers itself as the table's fixed-column binder and starts observing. The standings
 * observer turns each resource state into table, empty-text, error or progress views. The
 * fixed-column callback fills each row's team logo from a TeamStanding.
 */
package com.brareno.android.app.team.standings

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.gms.ads.AdSize
import com.brareno.android.app.R
import com.brareno.android.app.ads.AdViewModel
import com.brareno.android.app.team.base.BaseTeamActivity
import com.brareno.android.core.api.realm.models.v2.TeamStanding
import com.brareno.android.core.api.realm.utils.TeamModelUtils
import com.brareno.android.core.base.ViewModelResource
import com.brareno.android.utils.extensions.visible
import com.brareno.android.views.bezelimageview.BezelImageView
import com.brareno.android.views.scrollingtablelayout.OnBindFixedColumnListener
import com.brareno.android.views.scrollingtablelayout.ScrollingTableLayout
import com.brareno.android.views.team.TeamLogoUtils

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class StandingsActivity : BaseTeamActivity(), OnBindFixedColumnListener {

    private val viewModel: StandingsViewModel by lazy {
        getViewModel<StandingsViewModel> {
            parametersOf(teamId)
        }
    }

    private val adViewModel: AdViewModel by lazy {
        getViewModel<AdViewModel> {
            // Each time this view model is created it gets the ad screen name, a fresh
            // StandingsAdCache and a fluid ad size.
            parametersOf(AdViewModel.Params(AD_SCREEN_NAME, StandingsAdCache(), AdSize.FLUID))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Nothing to show if no team id was supplied.
        if (teamId.isEmpty()) {
            // Because bindViewModel is then never called, neither lazy view model is created and
            // nothing is observed.
            return
        }

        setContentView(R.layout.activity_standings)

        // This must follow setContentView, since findViewById only searches the layout already
        // set. It is registered before observation starts so the binder is in place before table
        // data is set.
        findViewById<ScrollingTableLayout>(R.id.stlStandings)?.setOnBindFixedColumnListener(this)
        setInnerPage()
        setPageSubtitle(R.string.standings_title)
        bindViewModel()
    }

    @SuppressLint("InflateParams")
    override fun onBindFixedColumnView(viewHolder: View, data: Any?) {
        // A ViewStub is given the row layout and inflated into a FrameLayout. Any other view is
        // cast straight to FrameLayout, and that cast throws if the view is another type.
        if (viewHolder is ViewStub) {
            viewHolder.apply {
                setLayoutResource(R.layout.row_standings_team)
            }
            viewHolder.inflate() as FrameLayout
        } else {
            viewHolder as FrameLayout
        }.apply {
            // The safe cast means null or non-TeamStanding data leaves the row's logo untouched.
            val teamStanding = data as? TeamStanding

            teamStanding?.let { team ->
                TeamLogoUtils.showTeamLogo(
                    findViewById<BezelImageView>(R.id.biv_team_logo),
                    team.team_instance_thumbnails?.thumbnailUrl,
                    TeamModelUtils.getTeamColor(team.primary_color),
                    team.sport_id
                )
            }
        }
    }

    private fun bindViewModel() {
        viewModel.teamAttributes.observe(this) { attrs ->
            title = attrs.first //first is title.
        }

        viewModel.standingsLiveData.observe(this) { resource ->
            when (resource) {
                is ViewModelResource.Success -> {
                    findViewById<TextView>(R.id.tvNoStandings)?.visible = false
                    findViewById<ScrollingTableLayout>(R.id.stlStandings)?.apply {
                        visible = true
                        // Old rows are cleared before the new list is set, so each Success
                        // replaces the table instead of adding to it.
                        clearTableData()
                        setTableData(resource.data)
                        renderTable()
                    }
                }
                is ViewModelResource.Failure -> {
                    showError(resource.message)
                }
                is ViewModelResource.Loading -> {
                    showProgressIndicator()
                }
                is ViewModelResource.ZeroState -> {
                    // ZeroState is the reverse of Success: the no-standings text is shown and the
                    // table is hidden.
                    findViewById<TextView>(R.id.tvNoStandings)?.visible = true
                    findViewById<ScrollingTableLayout>(R.id.stlStandings)?.visible = false
                }
                is ViewModelResource.LoadingInfo -> Unit
            }

            // Every state except Loading hides the progress indicator, including Failure after its
            // error is shown and the no-op LoadingInfo.
            if (resource !is ViewModelResource.Loading) {
                hideProgressIndicator()
            }
        }

        adViewModel.adLiveData.observe(this) { resource ->
            adViewModel.createAdView(this, resource)
            // Each ad emission first creates the ad view and then places it into both containers
            // from the layout.
            adViewModel.getAdView(
                findViewById<FrameLayout>(R.id.flAdContainer),
                findViewById<LinearLayout>(R.id.llAdContainer)
            )
        }
    }

    /**
     * This screen name differs from AD_SCREEN_NAME, which is used only for the ad view model.
     */
    override fun getScreenName() = STANDINGS_SCREEN_NAME

    companion object {
        private const val AD_SCREEN_NAME = "Standings_Page"
        private const val STANDINGS_SCREEN_NAME = "Standings Page"
    }
}

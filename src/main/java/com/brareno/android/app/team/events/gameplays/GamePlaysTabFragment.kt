/*
 * Shows a game's plays as a list: either only scoring plays, with a score header and an optional
 * ad, or the full play-by-play, chosen by a boolean argument. onCreateView reads that flag and
 * asks Koin for a GamePlaysViewModel built from the fragment arguments. onViewCreated then creates
 * the adapter and RecyclerView setup before bindViewModel attaches observers, so row updates find
 * an adapter ready. The view model sends score, row list and ad info through LiveData, which the
 * fragment forwards to the GameScoreView, the adapter and showAd.
 */
package com.brareno.android.app.team.events.gameplays

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.brareno.android.app.R
import com.brareno.android.app.ads.AdViewObserver
import com.brareno.android.app.team.events.views.gamescore.GameScoreView
import com.brareno.android.core.base.BaseMVVMFragment
import com.brareno.android.core.utils.admetadata.AdMetadataRequestBuilder

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class GamePlaysTabFragment : BaseMVVMFragment<GamePlaysViewModel>() {

    private var adView: AdManagerAdView? = null
    /**
     * Holds the GamePlaysAdCache from the latest showAd call; each new ad emission replaces it.
     */
    private var adViewCache: GamePlaysAdCache? = null

    companion object {
        /**
         * Argument key for the mode flag; true selects the scoring-only summary, and a missing key
         * reads as false, the full play-by-play.
         */
        const val KEY_ONLY_SCORING_PLAYS = "KEY_ONLY_SCORING_PLAYS"
    }

    private var adapter: GamePlaysDiffAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_game_play, container, false)
        // requireArguments throws if the fragment was created without arguments.
        val onlyScoringPlays = requireArguments().getBoolean(KEY_ONLY_SCORING_PLAYS)

        screenName = if(onlyScoringPlays) "Game Summary Page" else "Game Play By Play Page"
        // Koin passes the arguments and the flag to the view model constructor in that order, and
        // the same flag also picks the screen name above.
        viewModel = getViewModel(clazz = GamePlaysViewModel::class) { parametersOf(arguments, onlyScoringPlays) }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        bindViewModel()

        // Runs only after the list is set up and observers are attached.
        onReady(viewModel)
    }

    override fun onPause() {
        adView?.destroy()
        adView = null
        super.onPause()
    }

    override fun onDestroy() {
        // Clearing the adapter makes any later row emission a no-op through the safe call in the
        // observer.
        adapter = null
        super.onDestroy()
    }

    override fun bindViewModel() {
        super.bindViewModel()

        // Each score emission is pushed into the score view, if the view is still present.
        viewModel.gameScoreModel.observe(viewLifecycleOwner) { gameScoreModel ->
            view?.findViewById<GameScoreView>(R.id.gsvScore)?.setGameScore(gameScoreModel)
        }

        // Each emitted row list replaces the adapter's list; nothing happens once the adapter has
        // been cleared.
        viewModel.playDataListItems.observe(viewLifecycleOwner) {
                adapter?.submitList(it)
            }

        // The pair is (ad unit id, metadata builder); the view model sends (null, null) when no ad
        // should show.
        viewModel.adInfo.observe(viewLifecycleOwner) { adInfo ->
            showAd(adInfo.first, adInfo.second)
        }
    }

    /**
     * Both values null hides the ad container, while a non-blank id with a builder builds a new
     * ad. Any other mix, such as a blank id with a builder, changes nothing.
     */
    private fun showAd(adUnitId: String?, adMetadataRequestBuilder: AdMetadataRequestBuilder?) {
        if (adUnitId == null && adMetadataRequestBuilder == null) {
            hideAd()
        }
        if (!adUnitId.isNullOrBlank() && adMetadataRequestBuilder != null) {
            // A fresh cache and ad view are made on every qualifying emission and attached to the
            // two containers through an AdViewObserver.
            adViewCache = GamePlaysAdCache().apply {
                createAdView(
                    context = this@GamePlaysTabFragment.context,
                    adUnitId = adUnitId,
                    adMetadataRequestBuilder = adMetadataRequestBuilder,
                    adSize = AdSize.FLUID
                )
                getAdView(
                    AdViewObserver(
                        view?.findViewById<FrameLayout>(R.id.flAdContainer),
                        view?.findViewById<LinearLayout>(R.id.llAdContainer)
                    )
                )
            }
        }
    }

    /**
     * Only the outer LinearLayout container is hidden; the FrameLayout inside it is left as is.
     */
    private fun hideAd() {
        view?.findViewById<LinearLayout>(R.id.llAdContainer)?.visibility = View.GONE
    }

    /**
     * Called from onViewCreated, so the view exists; the list gets a vertical linear layout with a
     * divider between rows.
     */
    private fun setupViews() {
        adapter = GamePlaysDiffAdapter()
        view?.findViewById<RecyclerView>(R.id.rvScoreSummary)?.layoutManager =
            LinearLayoutManager(context)
        view?.findViewById<RecyclerView>(R.id.rvScoreSummary)?.addItemDecoration(
            DividerItemDecoration(
                context,
                LinearLayoutManager.VERTICAL
            )
        )
        view?.findViewById<RecyclerView>(R.id.rvScoreSummary)?.adapter = adapter
    }

}

/*
 * Builds the pages of an event detail pager from a list of tabs and keeps the shared floating
 * action button in step with the page on screen. At construction it walks the tabs once and
 * records every title and id. It creates at most one fragment per supported tab kind. Each
 * fragment gets the button and an onReady callback that stores its view model by tab index.
 * getItem hands out these prebuilt fragments after giving them a copy of the shared bundle as
 * arguments, and onDestroy tears them down and empties the lists.
 */
package com.brareno.android.app.team.events

import android.os.Bundle
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.brareno.android.app.team.TeamActivity
import com.brareno.android.app.team.events.EventDetailViewModelData.EventTab
import com.brareno.android.app.team.events.details.EventDetailTabFragment
import com.brareno.android.app.team.events.gameplays.GamePlaysTabFragment
import com.brareno.android.app.team.events.gamestats.GameStatsTabFragment
import com.brareno.android.app.team.events.rsvptab.RsvpTabFragment
import com.brareno.android.app.team.media.MediaIntent
import com.brareno.android.app.team.media.list.fragment.MediaListFragment
import com.brareno.android.core.api.realm.models.v2.Game
import com.brareno.android.core.base.BaseMVVMFragment
import com.brareno.android.core.base.BaseViewModel
import com.brareno.android.core.intent.TeamIntent
import com.brareno.android.utils.extensions.findFirst
import com.brareno.android.views.floatingactionbutton.SNFloatingActionButton

class EventDetailsPagerAdapter(
    fm: FragmentManager,
    private val fragment: Fragment,
    private var eventTabs: List<EventTab>,
    private val bundle: Bundle?,
    private val gameId: Int,
    private val fab: SNFloatingActionButton
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Prebuilt pages in creation order; its size is the page count, so a tab that adds no fragment
     * also adds no page.
     */
    private var fragments = ArrayList<Fragment>()
    /**
     * View models reported through onReady, keyed by the tab's index in eventTabs.
     */
    private var fragmentViewModels = SparseArray<BaseViewModel>()
    private var titles = ArrayList<String>()
    private var tabIds = ArrayList<Int>()
    /**
     * Each flag turns a repeated tab id in eventTabs into a no-op once its first fragment exists.
     */
    private var addedSummary = false
    private var addedDetails = false
    private var addedRsvp = false
    private var addedStats = false
    private var addedPlays = false
    private var addedPhotos = false
    private var addedVideos = false
    /**
     * Last position passed to setVisiblePosition; onReady callbacks that fire later read it.
     */
    private var visibleTabPosition: Int = 0

    init {
        processEventTabs()
    }

    /**
     * Runs from init, so when a photo or video tab with a positive gameId is present,
     * getMediaBundle's requireContext needs the host fragment attached before the adapter is
     * built.
     */
    private fun processEventTabs() {
        for (i in eventTabs.indices) {
            val tab = eventTabs[i]

            // record the tab name
            titles.add(i, tab.tabName)

            // record the tab id
            tabIds.add(i, tab.tabId)

            // Ids outside 1 to 7 still record a title and id but create no fragment.
            when (tab.tabId) {
                EventTab.TAB_SUMMARY -> {
                    addSummaryTab(i)
                }
                EventTab.TAB_DETAILS -> {
                    addDetailsTab(i)
                }
                EventTab.TAB_RSVP -> {
                    addRSVPsTab(i)
                }
                EventTab.TAB_STATS -> {
                    addStatsTab(i)
                }
                EventTab.TAB_PLAYS -> {
                    addPlaysTab(i)
                }
                EventTab.TAB_PHOTOS -> {
                    addPhotosTab(i)
                }
                EventTab.TAB_VIDEOS -> {
                    addVideosTab(i)
                }
                else -> {
                }
            }
        }
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        val fragment = fragments[position]
        // Setting arguments on a fragment that is already added with saved state throws
        // IllegalStateException; the catch leaves such a fragment with its current arguments.
        try {
            // Each page gets its own copy of the shared bundle instead of one mutable instance.
            val newBundle = Bundle(bundle)

            // carry over the "only scoring plays" flag
            if (fragment.arguments != null && fragment.requireArguments().containsKey("KEY_ONLY_SCORING_PLAYS")) {
                newBundle.putBoolean(
                    "KEY_ONLY_SCORING_PLAYS",
                    fragment.requireArguments().getBoolean("KEY_ONLY_SCORING_PLAYS")
                )
            }

            // MediaListFragment has its own set of arguments. Don't set these when instantiating a new fragment.
            if (fragment !is MediaListFragment) {
                fragment.arguments = newBundle
            }
        } catch (error: IllegalStateException) {
            // ignore
        }

        return fragment
    }

    override fun getPageTitle(position: Int): String {
        return titles[position]
    }

    /**
     * If this page's view model has not been reported yet, the onReady callback from setupFragment
     * shows the button when it arrives.
     */
    fun setVisiblePosition(position: Int) {
        visibleTabPosition = position

        val gameTabViewModel = fragmentViewModels.get(position, null)
        gameTabViewModel?.showFabInAdapter()
    }

    private fun addDetailsTab(position: Int) {
        if (addedDetails) {
            return
        }
        val detailsFragment = EventDetailTabFragment()
        setupFragment(position, detailsFragment)
        addFragment(detailsFragment)
        this.addedDetails = true
    }

    private fun addRSVPsTab(position: Int) {
        if (addedRsvp) return
        val rsvpsFragment = RsvpTabFragment()
        setupFragment(position, rsvpsFragment)
        addFragment(rsvpsFragment)
        addedRsvp = true
    }

    private fun addSummaryTab(position: Int) {
        if (addedSummary) {
            return
        }

        // same view as the plays
        // add the plays instead of the summary
        val playsFragment = createPlaysFragment(true)
        setupFragment(position, playsFragment)
        addFragment(playsFragment)
        addedSummary = true
    }

    private fun addStatsTab(position: Int) {
        if (addedStats) return
        val statsFragment = GameStatsTabFragment()
        setupFragment(position, statsFragment)
        addFragment(statsFragment)
        addedStats = true
    }

    private fun addPlaysTab(position: Int) {
        if (addedPlays) {
            return
        }
        val playsFragment = createPlaysFragment(false)
        setupFragment(position, playsFragment)
        addFragment(playsFragment)
        addedPlays = true
    }

    private fun addPhotosTab(position: Int) {
        // Photos need a positive gameId because the gallery is looked up from the stored game;
        // with gameId 0 the tab gets no page.
        if (!addedPhotos && gameId > 0) {
            val mediaFragment = MediaListFragment.newInstance(
                getMediaBundle(1),
                TeamIntent.getTeamId(bundle) ?: ""
            )
            setupFragment(position, mediaFragment)
            addFragment(mediaFragment)
            addedPhotos = true
        }
    }

    private fun addVideosTab(position: Int) {
        if (!addedVideos && gameId > 0) {
            val mediaFragment = MediaListFragment.newInstance(
                getMediaBundle(2),
                TeamIntent.getTeamId(bundle)
            )
            setupFragment(position, mediaFragment)
            addFragment(mediaFragment)
            addedVideos = true
        }
    }

    private fun setupFragment(position: Int, fragment: BaseMVVMFragment<*>) {
        fragment.floatingActionButton = fab
        // Shows the button at once when this page is already the visible one, which covers the
        // case where setVisiblePosition ran first.
        fragment.onReady = { it ->
            fragmentViewModels.put(position, it)
            if (visibleTabPosition == position) {
                it.showFabInAdapter()
            }
        }
    }

    /**
     * Appends by default; the index parameter allows inserting at a chosen page slot.
     */
    private fun addFragment(fragment: Fragment, index: Int = fragments.size) {
        fragments.add(index, fragment)
    }

    private fun createPlaysFragment(showOnlyScoringPlays: Boolean): GamePlaysTabFragment {
        val playsFragment = GamePlaysTabFragment()
        val bundle = Bundle()
        bundle.putBoolean("KEY_ONLY_SCORING_PLAYS", showOnlyScoringPlays)
        playsFragment.arguments = bundle
        return playsFragment
    }

    // mediaItem: 1 = photos, 2 = videos
    private fun getMediaBundle(mediaItem: Int): Bundle {
        // Loads the stored Game whose id equals gameId; if none is found the gallery id falls back
        // to 0.
        val game = Game().findFirst { it.equalTo("id", gameId) }
        val galleryId = game?.let {
            // Type 2 picks the video gallery and any other value the photo gallery, so
            // addPhotosTab passes 1 and addVideosTab passes 2.
            when (mediaItem) {
                2 -> game.video_gallery_id
                else -> game.photo_gallery_id
            }
        } ?: 0
        // Wraps a TeamActivity intent for the same team into the media bundle, with the game as
        // the owning object.
        val teamIntent = TeamIntent.Builder()
            .setTeamId(TeamIntent.getTeamId(bundle))
            .setClass(TeamActivity::class.java)
            .build(fragment.requireContext())

        return MediaIntent.createBundle(
            MediaIntent.Builder()
                .setTeamIntent(teamIntent)
                .setMediaId(galleryId)
                .setMediaType(mediaItem)
                .setObjectId(gameId)
                .setObjectTypeGame()
                .build()
        )
    }

    /**
     * Each fragment's onDestroy is called directly, and a NullPointerException from it is
     * swallowed so the remaining fragments are still torn down.
     */
    fun onDestroy() {
        val iterator = fragments.iterator()
        while (iterator.hasNext()) {
            val fragment = iterator.next()
            try {
                fragment.onDestroy()
            } catch (ignored: NullPointerException) {
            }
            // remove the fragment from the list
            iterator.remove()
        }
        // reset the fragment lists
        fragments = ArrayList<Fragment>()
        // Fresh empty lists leave getCount at 0 and no titles for getPageTitle.
        titles = ArrayList<String>()
        tabIds = ArrayList<Int>()
        eventTabs = ArrayList<EventTab>()
    }
}

/*
 * Shows a read-only summary of a locked game event, where only the team bag fields (arrival time,
 * uniform and notes) can change. When the view is created it reads teamId and eventId from the
 * navigation arguments, prepares the views, attaches the team bag listener, builds the view model
 * from those ids and binds it. Each setState call fills the labels from vmData, hiding any header
 * and value pair whose value is empty. Team bag edits go straight to the view model's change
 * handlers.
 */
package com.brareno.android.app.team.events.crud.lockedgame

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs

import com.brareno.android.app.R
import com.brareno.android.app.team.events.crud.BaseEventCrudFragment
import com.brareno.android.app.team.events.crud.game.views.TeamBagView
import com.brareno.android.utils.extensions.setVisible
import com.brareno.android.utils.views.ViewUtils

import kotlinx.android.synthetic.main.fragment_locked_game.*

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class LockedGameFragment : BaseEventCrudFragment<LockedGameViewModel>() {
    override var screenName = GA_EDIT_LOCKED_GAME_PAGE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return toolbarNavManager.inflateContentView(inflater, R.layout.fragment_locked_game, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The navArgs delegate resolves lazily, so the arguments are parsed from the fragment's
        // Bundle when teamId is first read.
        val args: LockedGameFragmentArgs by navArgs()
        val teamId = args.teamId
        val eventId = args.eventId

        setupViews()
        // The listener reads viewModel only when a change fires, so it can be attached before
        // viewModel is assigned below.
        setupListeners()

        viewModel = getViewModel<LockedGameViewModel> { parametersOf(teamId, eventId) }
        bindViewModel()
    }

    override fun setState() {
        super.setState()
        vmData.run {
            // A null hostName leaves the header untouched, while an empty one hides it.
            hostName?.let {
                tvLockedHeader.setVisible(it.isNotEmpty())
                tvLockedHeader.text = it
            }

            setLockedGroupTextViews(tvLockedStatusHeader, tvLockedStatus, currentStatusName)
            setLockedGroupTextViews(tvLockedSeasonHeader, tvLockedSeason, currentSubseasonName)
            setLockedGroupTextViews(tvLockedTimeHeader, tvLockedTime, startTime)
            setLockedGroupTextViews(tvLockedOpponentHeader, tvLockedOpponent, opponentName)
            setLockedGroupTextViews(tvLockedLocationHeader, tvLockedLocation, locationNameAndAddress)

            // A true home flag checks the home button and false checks away; the group is not
            // clickable, so only this call changes the selection.
            val buttonToCheck = if (home) com.brareno.android.R.id.btnHome else com.brareno.android.R.id.btnAway
            sgHomeAway.check(buttonToCheck)

            viewTeamBag.setData(arrivalTimeInt, uniform, teamNotes)
        }
    }

    /**
     * Nothing is read back from the views, because team bag edits already reach the view model
     * through the change listener.
     */
    override fun getState() = Unit

    override fun setupListeners() {
        viewTeamBag.setOnChangeListener(object : TeamBagView.OnChangeListener {
            override fun onChangeArrivalTime(arrivalTime: Int) {
                viewModel.handleChangeArrivalTime(arrivalTime)
            }

            override fun onChangeUniform(uniform: String) {
                viewModel.handleChangeUniform(uniform)
            }

            override fun onChangeTeamNotes(teamNotes: String) {
                viewModel.handleChangeTeamNotes(teamNotes)
            }

        })
    }

    private fun setupViews() {
        // The lock icon is tinted with the light content color and placed at the start of the
        // header text.
        val lockDrawable = ViewUtils.getColoredDrawable(requireContext(), R.drawable.ic_lock,
                ContextCompat.getColor(requireContext(), R.color.color_content_light))
        tvLockedHeader.setCompoundDrawablesWithIntrinsicBounds(lockDrawable, null, null, null)

        disableHomeAwayView()
    }

    /**
     * The group and both buttons are made non-clickable so the home/away selection is
     * display-only.
     */
    private fun disableHomeAwayView() {
        sgHomeAway.isClickable = false
        btnHome.isClickable = false
        btnAway.isClickable = false
    }

    /**
     * Shows or hides a header and its value together, for example "" hides both labels and "Main
     * Field" shows both.
     */
    private fun setLockedGroupTextViews(tvHeader: TextView, tvValue: TextView, value: String) {
        val hasValue = value.isNotEmpty()
        tvValue.text = if (hasValue) value else ""
        tvValue.setVisible(hasValue)
        tvHeader.setVisible(hasValue)
    }

    companion object {
        const val GA_EDIT_LOCKED_GAME_PAGE: String = "Edit Locked Game Page"
    }
}

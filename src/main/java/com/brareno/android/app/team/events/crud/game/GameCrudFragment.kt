/*
 * Runs the screen that creates or edits a team's game event, choosing edit mode when the
 * navigation event id is anything other than "0". onViewCreated fixes the mode first, then
 * registers listeners, builds the view model from Koin with the team and event ids, and observes
 * its LiveData. Every user edit (date, time, duration, opponent, status, home or away, team bag)
 * writes into the shared vmData and usually calls viewModel.inputChanged(). The opponent picker
 * dialog gets the cached opponents list and the allowCustomOpponent flag, and hands results back
 * through a listener.
 */
package com.brareno.android.app.team.events.crud.game

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RadioGroup

import androidx.navigation.fragment.navArgs

import com.bumptech.glide.Glide
import com.brareno.android.app.R
import com.brareno.android.app.team.events.crud.BaseEventCrudFragment
import com.brareno.android.app.team.events.crud.TimeDurationSelectFragment
import com.brareno.android.app.team.events.crud.game.views.TeamBagView
import com.brareno.android.core.domain.OpponentTeamModel
import com.brareno.android.utils.extensions.visible
import com.brareno.android.views.dialog.DatePickerFragment
import com.brareno.android.views.dialog.TimePickerFragment

import kotlinx.android.synthetic.main.fragment_game_crud.*

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class GameCrudFragment : BaseEventCrudFragment<GameCrudViewModel>(), View.OnClickListener {
    /**
     * Switched to GAME_EDIT in onViewCreated before setupListeners and bindViewModel, since both
     * only add their edit-only parts when this is already set.
     */
    private var mode = GameCrudFragment.Companion.GAME_CREATE

    override var type: String = "game"
    /**
     * Filled from setOpponentsLiveData and handed to each new opponent picker; empty until the
     * view model sends a list.
     */
    private var opponents: List<OpponentTeamModel> = ArrayList()
    /**
     * Once cleared by disallowCustomOpponent it is never set back to true, so every picker opened
     * later is restricted as well.
     */
    private var allowCustomOpponent = true

    // Evaluated at construction, while mode still holds its initial value; onViewCreated sets the
    // edit name
    override var screenName: String = if (mode == GameCrudFragment.Companion.GAME_CREATE)
        GameCrudFragment.Companion.SCREEN_NAME
    else
        GameCrudFragment.Companion.EDIT_SCREEN_NAME

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val args: GameCrudFragmentArgs by navArgs()
        val teamId = args.teamId
        val eventId = args.eventId
        // An event id of "0" means a new game is being created
        if (eventId != "0") {
            mode = GameCrudFragment.Companion.GAME_EDIT
            screenName = GameCrudFragment.Companion.EDIT_SCREEN_NAME
            // Edit mode starts with valid set to true; create mode keeps whatever value the base
            // class gives it.
            valid = true
        }

        // Listeners are registered before viewModel is assigned; the listeners shown here only
        // reach viewModel inside their callbacks.
        setupListeners()

        // Koin supplies the view model with teamId and eventId as parameters, in that order.
        viewModel = getViewModel<GameCrudViewModel> {
            parametersOf(teamId, eventId)
        }

        // Has to run after viewModel is assigned, because it subscribes to the view model's
        // LiveData.
        bindViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = toolbarNavManager.inflateContentView(
        inflater,
        R.layout.fragment_game_crud,
        this
    )

    override fun bindViewModel() {
        super.bindViewModel()

        // A single signal that fills the whole form from vmData through initState.
        viewModel.initStateLiveData.observe(viewLifecycleOwner) {
            initState()
        }

        viewModel.hideGameStatusLiveData.observe(viewLifecycleOwner) {
            spGameStatus.visibility = View.GONE
            vGameStatusDivider.visibility = View.GONE
            tvStatusHint.visibility = View.GONE
        }

        viewModel.disallowCustomOpponentLiveData.observe(viewLifecycleOwner) {
            if (it) disallowCustomOpponent()
        }

        viewModel.setOpponentsLiveData.observe(viewLifecycleOwner) {
            setOpponents(it.opponentsList, it.opponentName)
        }

        viewModel.enableOpponentPickerLiveData.observe(viewLifecycleOwner) {
            htvGameSelectOpponent.isClickable = it
        }

        viewModel.durationTimeVisibilityLiveData.observe(viewLifecycleOwner) {
            setDurationTimeVisibility(it)
        }

        viewModel.durationErrorLiveData.observe(viewLifecycleOwner) {
            htvDurationTime.setError(it)
        }

        // The result of createNewOpponent; it is applied only when the created opponent has a
        // non-null name, and the id is stored next to it.
        viewModel.opponentCreatedLiveEvent.observe(viewLifecycleOwner) {
            it.name?.let { name ->
                vmData.opponentName = name
                vmData.opponentId = it.id
                setSelectedOpponent(name)
            }
        }
        // Edit-only part: when the game is affiliated, the read-only details layout and lock icon
        // are shown and the editable main fields are hidden, and the reverse when it is not.
        if (mode == GameCrudFragment.Companion.GAME_EDIT) {
            llGameDetailsHeader.visible = true
            viewModel.affiliatedGamesVisibilityLiveData.observe(viewLifecycleOwner) {
                ivLockIcon.visible = it
                affiliatedGameDetailsLayout.visible = it
                vAffGameDetailsDivider.visible = it
                vGameStatusDivider.visible = !it
                clMainGameFields.visible = !it
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.htvDurationTime -> {
                showDurationTimePicker()
            }

            R.id.htvGameSelectOpponent -> {
                // The dialog is set up right after show() with the cached list, the current
                // selection and a listener that writes choices back into vmData.
                val opponentDialog = OpponentSelectFragment()
                opponentDialog.show(
                    requireActivity().supportFragmentManager,
                    GameCrudFragment.Companion.FRAG_TAG_OPPONENT_PICKER
                )

                if (!allowCustomOpponent) {
                    opponentDialog.disallowCustomOpponent()
                }

                opponentDialog.apply {
                    setExistingOpponents(opponents)
                    setCurrentOpponent(vmData.opponentId, vmData.opponentName)
                    listener = object : OpponentSelectFragment.OpponentListener {
                        override fun onOpponentClear() {
                            // Clear and TBD both empty the id and name; they differ only in the
                            // label passed on, and setSelectedOpponent shows the choose prompt for
                            // both.
                            vmData.opponentName = ""
                            vmData.opponentId = ""
                            setSelectedOpponent("")
                        }

                        override fun onOpponentTbd() {
                            vmData.opponentName = ""
                            vmData.opponentId = ""
                            setSelectedOpponent(this@GameCrudFragment.getString(R.string.tbd_opponent))
                        }

                        override fun onNewOpponent(opponent: String) {
                            // No selection happens here; the created opponent comes back through
                            // opponentCreatedLiveEvent.
                            this@GameCrudFragment.viewModel.createNewOpponent(opponent)
                        }

                        override fun onOpponentSelected(opponentId: String, opponent: String) {
                            vmData.opponentId = opponentId
                            vmData.opponentName = opponent
                            setSelectedOpponent(opponent)
                        }
                    }
                }
            }

            R.id.tvEventStartDate -> {
                val dateChangedListener = object : DatePickerFragment.DateChangedListener {
                    override fun onDateChanged(
                        year: Int,
                        monthOfYear: Int,
                        dayOfMonth: Int
                    ) {
                        // Only the date fields change, so the time of day is kept; if
                        // startDateTime is null it stays null. initEndDateTime then recomputes the
                        // end from the new start.
                        vmData.apply {
                            val time = startDateTime
                                ?.withYear(year)
                                ?.withMonth(monthOfYear)
                                ?.withDayOfMonth(dayOfMonth)

                            startDateTime = time
                            initEndDateTime()
                        }
                        viewModel.inputChanged()
                    }
                }

                // The date picker opens only when a start date and time already exist.
                vmData.startDateTime?.let {
                    DatePickerFragment.createAndShow(
                        it.toLocalDate(),
                        null,
                        dateChangedListener,
                        requireActivity().supportFragmentManager
                    )
                }
            }

            R.id.tvEventStartTime -> {
                val timePicker = TimePickerFragment()
                timePicker.setStart(vmData.startDateTime)
                // Seconds and nanoseconds are set to zero so the start always falls on a whole
                // minute, e.g. 18:30:42.5 picked as 19:15 becomes 19:15:00.0.
                timePicker.setTimeChangedListener { hourOfDay, minute ->
                    vmData.let { data ->
                        val time = data.startDateTime
                            ?.withHour(hourOfDay)
                            ?.withMinute(minute)
                            ?.withSecond(0)
                            ?.withNano(0)
                        data.startDateTime = time
                        data.initEndDateTime()
                    }
                    viewModel.inputChanged()
                }
                timePicker.show(
                    requireActivity().supportFragmentManager,
                    "timePicker"
                )
            }

            R.id.tvEventTimezone -> showTimeZonePicker()
        }
    }

    private fun initState() {
        setState()

        tvNotifyTeamHelp.text = getString(R.string.event_crud_notify_team_help, type)
        viewTeamBag.setData(vmData.arrivalTimeInt, vmData.uniform, vmData.teamNotes)
        setLocationFields(vmData.locationName, vmData.locationDetails, vmData.locationAddress)
        // The status spinner is built only for a non-null, non-empty status list, and it starts at
        // statusIndex.
        vmData.status?.let {
            if (it.isNotEmpty()) {
                val statusAdapter = ArrayAdapter(
                    requireContext(),
                    R.layout.row_crud_spinner,
                    it
                )
                statusAdapter.setDropDownViewResource(R.layout.row_crud_spinner_dropdown)
                spGameStatus.adapter = statusAdapter
                spGameStatus.setSelection(vmData.statusIndex)
            }
        }

        // Only the away case is set here; for a home game the group keeps its current checked
        // button.
        if (!vmData.home) sgHomeAway.check(R.id.btnAway)

        // Set directly and then again through setSelectedOpponent, which also updates the hint and
        // calls inputChanged.
        htvGameSelectOpponent.text =
            if (vmData.opponentExists) vmData.opponentName else getString(R.string.tbd_opponent)

        setSelectedOpponent(if (vmData.opponentExists) vmData.opponentName else getString(R.string.tbd_opponent))
        // Delete shows only in edit mode, when the data allows deleting and the game is not
        // affiliated.
        btnDelete.visible =
            (mode == GameCrudFragment.Companion.GAME_EDIT && vmData.enableDeleteOption && !vmData.isAffiliatedGame)
    }

    override fun setupListeners() {
        super.setupListeners()

        swEventTbd.setOnCheckedChangeListener(tbdListener)
        tvEventStartDate.setOnClickListener(this)
        tvEventStartTime.setOnClickListener(this)
        htvDurationTime.setOnClickListener(this)
        tvEventTimezone.setOnClickListener(this)
        htvGameSelectOpponent.setOnClickListener(this)
        sgHomeAway.setOnCheckedChangeListener(homeAwayListener)
        viewTeamBag.setOnChangeListener(object : TeamBagView.OnChangeListener {
            override fun onChangeArrivalTime(time: Int) {
                vmData.arrivalTimeInt = time
            }

            override fun onChangeUniform(uniform: String) {
                vmData.uniform = uniform
            }

            override fun onChangeTeamNotes(notes: String) {
                vmData.teamNotes = notes
            }
        })
        // Status changes are tracked only in edit mode, so a create screen never writes
        // statusIndex from here.
        if (mode == GameCrudFragment.Companion.GAME_EDIT) {
            spGameStatus.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    vmData.statusIndex = position
                    viewModel.inputChanged()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        }
    }

    private fun showDurationTimePicker() {
        // The duration error is cleared as the picker opens, before any value is chosen.
        htvDurationTime.setError(null)

        val timeDialogFragment = TimeDurationSelectFragment.newInstance(
            requireContext(),
            TimeDurationSelectFragment.TimeDurationType.GAME_DURATION_TIME,
            vmData.durationTime
        )

        // The end is start plus the picked minutes, e.g. start 18:00 and 90 minutes gives 19:30;
        // with no start set, endDateTime is left as it was.
        timeDialogFragment.setChangeListener { minutes: Int ->
            vmData.durationTime = minutes
            vmData.startDateTime?.let {
                vmData.endDateTime = it.plusMinutes(vmData.durationTime.toLong())
            }
            viewModel.inputChanged()
        }

        timeDialogFragment.show(
            requireActivity().supportFragmentManager,
            GameCrudFragment.Companion.FRAG_TAG_DURATION_TIME
        )
    }

    private fun setDurationTimeVisibility(isVisible: Boolean) {
        htvDurationTime.visibility = if (isVisible) View.VISIBLE else View.GONE
        vDurationTimeDivider.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Sets the flag for pickers opened later and also restricts a picker that is already showing,
     * found by its tag.
     */
    private fun disallowCustomOpponent() {
        allowCustomOpponent = false
        (requireActivity().supportFragmentManager
            .findFragmentByTag(GameCrudFragment.Companion.FRAG_TAG_OPPONENT_PICKER)
                as? OpponentSelectFragment)
            ?.disallowCustomOpponent()
    }

    /**
     * A null or empty name shows the TBD label.
     */
    private fun setOpponents(opponents: List<OpponentTeamModel>, opponentName: String?) {
        this.opponents = opponents
        setSelectedOpponent(if (opponentName.isNullOrEmpty()) getString(R.string.tbd_opponent) else opponentName)
    }

    /**
     * Affiliated games fill the read-only summary; other games fill the editable fields, and blank
     * start date, start time or timezone values leave the field's current text in place. Team bag
     * data is refreshed in both cases.
     */
    override fun setState() {
        super.setState()
        if (vmData.isAffiliatedGame) {
            tvScheduledBy.text = vmData.hostName
            setOrganizationLogo(vmData.parentOrgLogo)
            tvAGDTime.text = vmData.startTime
            tvAGDDate.text = vmData.startDate
            tvAGDEventTitle.text = vmData.title

            // One check drives all four location views: either the TBD label or the three location
            // texts.
            val showLocation = viewModel.gameHasLocation()
            tvAGDLocationTBD.visible = !showLocation
            tvAGDEventLocation.visible = showLocation
            tvAGDLocationDetails.visible = showLocation
            tvAGDLocationAddress.visible = showLocation

            if (showLocation) {
                tvAGDEventLocation.text = vmData.locationName
                tvAGDLocationDetails.text = vmData.locationDetails
                tvAGDLocationAddress.text = vmData.locationAddress
            }
        } else {
            vmData.startDate.let {
                if (!it.isNullOrBlank()) tvEventStartDate.text = it
            }

            vmData.startTime.let {
                if (!it.isNullOrBlank()) tvEventStartTime.text = it
            }

            htvDurationTime.text = vmData.durationTimeText

            vmData.timezoneText.let {
                if (!it.isNullOrBlank()) tvEventTimezone.text = it
            }

            swEventTbd.isChecked = vmData.tbd
        }
        viewTeamBag.setData(vmData.arrivalTimeInt, vmData.uniform, vmData.teamNotes)
    }

    /**
     * Loads the logo as a bitmap with a placeholder drawable; a null URL is passed to Glide as a
     * null model.
     */
    private fun setOrganizationLogo(parentOrgLogoUrl: String?) {
        Glide
            .with(requireContext())
            .asBitmap()
            .placeholder(R.drawable.organization)
            .load(parentOrgLogoUrl?.let { Uri.parse(it) })
            .into(bivOrgLogo)
    }

    /**
     * Built as a field at construction; ids other than the two buttons leave vmData.home
     * unchanged.
     */
    private val homeAwayListener = RadioGroup.OnCheckedChangeListener { _, checkedId ->
        when (checkedId) {
            R.id.btnAway -> vmData.home = false
            R.id.btnHome -> vmData.home = true
        }
    }

    override fun onSendTeamNotificationToggleChanged() {
        // The analytics label depends on the mode: send in create mode, resend in edit mode.
        analyticsUtils.rsvpEvent(true, if (mode == GameCrudFragment.Companion.GAME_CREATE) "Send RSVP Notification" else "Resend RSVP Notification")
    }

    /**
     * The hint turns into the opponent label only for a real name; an empty string or the TBD
     * label gets the choose-opponent prompt. Every call runs inputChanged so the form state is
     * checked again.
     */
    private fun setSelectedOpponent(opponent: String) {
        val showOpponent = opponent != getString(R.string.tbd_opponent) && opponent.isNotEmpty()

        with(htvGameSelectOpponent) {
            setHintText(getString(if (showOpponent) R.string.game_opponent else R.string.game_choose_opponent))
            text = opponent
        }

        viewModel.inputChanged()
    }

    /**
     * GAME_EDIT and GAME_CREATE are only compared with mode; the fragment tags find dialogs that
     * are already showing.
     */
    companion object {
        private const val GAME_EDIT = 904
        private const val GAME_CREATE = 235
        private const val FRAG_TAG_DURATION_TIME = "durationTimeDialogFragment"
        private const val FRAG_TAG_OPPONENT_PICKER = "opponentPicker"
        private const val SCREEN_NAME = "Create Game Page"
        private const val EDIT_SCREEN_NAME = "Edit Game Page"
    }
}

/*
 * Runs a game's quick-score screen: team names and logos, two editable scores with plus and minus
 * buttons, a status spinner and an optional comment field, with every edit passed to
 * GameQuickScoreViewModel. onViewCreated reads the event and team ids from the host activity's
 * intent, builds the view model with them through Koin, then subscribes to its four LiveData
 * streams. A team information emission wires up the input listeners and fills the screen, while
 * score emissions only rewrite the two score fields, with the updatingScore flag keeping those
 * writes from echoing back. saveEnabled shows or hides the save menu item, and the save result
 * drives a progress indicator, a confirmation or an error.
 */
package com.brareno.android.app.team.events.gamescore

import android.os.Bundle
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import androidx.annotation.ColorInt
import com.brareno.android.app.R
import com.brareno.android.app.databinding.FragmentGameQuickScoreBinding
import com.brareno.android.core.base.BaseMVVMFragment
import com.brareno.android.core.base.ViewModelResource
import com.brareno.android.core.domain.ScoreModel
import com.brareno.android.core.intent.EventIntent
import com.brareno.android.core.intent.TeamIntent
import com.brareno.android.utils.extensions.onTextChanged
import com.brareno.android.utils.extensions.setVisible
import com.brareno.android.views.team.TSTeamLogoUtils
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class GameQuickScoreFragment : BaseMVVMFragment<GameQuickScoreViewModel>() {
    /**
     * Assigned only in onPrepareOptionsMenu, so it may be unset when saveEnabled first emits;
     * setEnableSave checks isInitialized before touching it.
     */
    private lateinit var saveButton: MenuItem
    private lateinit var binding: FragmentGameQuickScoreBinding
    override var screenName: String = "Score Game Page"

    /**
     * Status keys in spinner order: a spinner position indexes straight into this array, and a
     * loaded status maps back to a position by indexOf.
     */
    private lateinit var gameStatuses: Array<String>

    /**
     * Last value from saveEnabled, kept so that a menu prepared later still gets the right
     * visibility.
     */
    private var isSaveEnabled: Boolean = false
    /**
     * True only while updateScore writes the score fields, so their text watchers skip reporting
     * those writes back to the view model.
     */
    private var updatingScore: Boolean = false

    /**
     * One listener shared by the four score buttons, dispatched on view id.
     */
    private val btnClickListener = View.OnClickListener {
        when (it.id) {
            R.id.btn_home_score_plus -> viewModel.incrementHomeScore()
            R.id.btn_away_score_plus -> viewModel.incrementAwayScore()
            R.id.btn_home_score_minus -> viewModel.decrementHomeScore()
            R.id.btn_away_score_minus -> viewModel.decrementAwayScore()
        }
    }

    private val statusItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onNothingSelected(parent: AdapterView<*>?) {}

        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            viewModel.onChangeStatus(gameStatuses[position])
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentGameQuickScoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // Loaded before the view model is built and observed, because both the spinner listener
        // and onScoreLoaded read it.
        gameStatuses = resources.getStringArray(R.array.game_quick_status_keys)

        val eventId = EventIntent.getEventId(requireActivity().intent)
        val teamId = TeamIntent.getTeamId(requireActivity().intent)

        // The team and event ids are passed as Koin parameters in that order.
        viewModel = getViewModel {
            parametersOf(
                teamId,
                eventId
            )
        }

        bindViewModel()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_game_quick_score, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Looks the item up again each time the menu is prepared and applies the stored flag.
        saveButton = menu.findItem(R.id.action_ok)
        saveButton.isVisible = isSaveEnabled
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_ok -> {
                viewModel.saveGameScore()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()

        // teamInformation fills the whole screen, and scoreData refreshes only the two score
        // fields.
        viewModel.teamInformation.observe(viewLifecycleOwner, ::onScoreLoaded)
        viewModel.scoreData.observe(viewLifecycleOwner, ::onScoreUpdated)
        viewModel.saveStatusResource.observe(this, ::onSaveStatusUpdated)
        viewModel.saveEnabled.observe(viewLifecycleOwner, ::setEnableSave)
    }

    private fun onScoreLoaded(scoreModel: ScoreModel) {
        setupListeners()
        setPageSubtitle(R.string.quick_score)
        // Half-point sports allow a decimal point in both score fields.
        setDecimalScoreEnable(scoreModel.halfPointScorable)

        updateUI(
            sportKey = scoreModel.sportKey.orEmpty(),
            homeTeamName = scoreModel.homeTeamScore.name,
            awayTeamName = scoreModel.awayTeamScore.name,
            homeIconUrl = scoreModel.homeTeamScore.thumbnailURL,
            awayIconUrl = scoreModel.awayTeamScore.thumbnailURL,
            homeTeamColor = scoreModel.homeTeamScore.color,
            awayTeamColor = scoreModel.awayTeamScore.color
        )
        // indexOf gives -1 when the loaded status is not among the keys.
        setSelectedStatus(gameStatuses.indexOf(scoreModel.gameStatus))
        setAllowComments(scoreModel.allowComments)
    }

    private fun onScoreUpdated(scoreModel: ScoreModel) {
        updateScore(
            scoreModel.homeTeamScore.toFormattedString(),
            scoreModel.awayTeamScore.toFormattedString()
        )
    }

    private fun onSaveStatusUpdated(resource: ViewModelResource<Boolean>) {
        when (resource) {
            is ViewModelResource.Loading -> {
                // Dismisses the keyboard while the save is in flight.
                hideKeyboard()
                showProgressIndicator(resource.message)
            }
            is ViewModelResource.Success -> {
                hideProgressIndicator()
                showConfirm(getString(R.string.game_quick_score_success), 1000)
            }
            is ViewModelResource.Failure -> {
                hideProgressIndicator()
                showError(resource.message)
            }
            is ViewModelResource.ZeroState -> Unit
            is ViewModelResource.LoadingInfo -> Unit
        }
    }

    private fun setupListeners() {
        binding.spGameStatus.onItemSelectedListener = statusItemSelectedListener
        // The !! requires the layout to put an EditText inside this text input layout.
        with(binding.tilGameComments.editText!!) {
            // Trims leading and trailing characters with codes at or below a space, control
            // characters included, before the comment is passed on.
            onTextChanged { s -> viewModel.onChangeComment(s.trim { it <= ' ' }) }
        }
        with(binding.etAwayScore) {
            // Typed edits go to the view model, and writes made by updateScore are skipped by the
            // flag.
            onTextChanged { if (!updatingScore) viewModel.onChangeAwayScore(it) }
        }
        with(binding.etHomeScore) {
            onTextChanged { if (!updatingScore) viewModel.onChangeHomeScore(it) }
        }
        binding.btnAwayScoreMinus.setOnClickListener(btnClickListener)
        binding.btnAwayScorePlus.setOnClickListener(btnClickListener)
        binding.btnHomeScoreMinus.setOnClickListener(btnClickListener)
        binding.btnHomeScorePlus.setOnClickListener(btnClickListener)
    }

    private fun updateUI(
        sportKey: String,
        homeTeamName: String?,
        awayTeamName: String?,
        homeIconUrl: String?,
        awayIconUrl: String?,
        @ColorInt homeTeamColor: Int,
        @ColorInt awayTeamColor: Int
    ) {
        TSTeamLogoUtils.showTeamLogo(binding.ivAwayIcon, awayIconUrl, awayTeamColor, sportKey)
        TSTeamLogoUtils.showTeamLogo(binding.ivHomeIcon, homeIconUrl, homeTeamColor, sportKey)
        binding.tvAwayTeamName.text = awayTeamName
        binding.tvHomeTeamName.text = homeTeamName
    }

    private fun updateScore(homeScore: String, awayScore: String) {
        // The flag wraps both writes because setText fires the text watchers synchronously;
        // without it each refresh would be sent back as a user edit.
        updatingScore = true
        setScore(binding.etHomeScore, homeScore)
        setScore(binding.etAwayScore, awayScore)
        updatingScore = false
    }

    private fun setSelectedStatus(selectedPosition: Int) {
        binding.spGameStatus.setSelection(selectedPosition)
    }

    private fun setDecimalScoreEnable(decimalEnable: Boolean) {
        setNumberInputForEditText(binding.etAwayScore, useDecimal = decimalEnable)
        setNumberInputForEditText(binding.etHomeScore, useDecimal = decimalEnable)
    }

    private fun setEnableSave(isEnableSave: Boolean) {
        isSaveEnabled = isEnableSave
        if (::saveButton.isInitialized) saveButton.isVisible = isSaveEnabled
    }

    private fun setScore(et: EditText, score: String) {
        with(et) {
            setText(score)
            // Moves the cursor to the end of the new text.
            setSelection(text.length)
        }
    }

    private fun setNumberInputForEditText(editText: EditText, useDecimal: Boolean) {
        // No minus sign is accepted, and a decimal point is accepted only when useDecimal is true.
        val keyListener: DigitsKeyListener = DigitsKeyListener.getInstance(false, useDecimal)
        editText.keyListener = keyListener
    }

    private fun setAllowComments(allowComments: Boolean) {
        // Hides the whole comment field when comments are not allowed.
        binding.tilGameComments.setVisible(allowComments)
    }

    companion object {
        private const val GA_SCREEN_NAME = "Score Game Page"
    }
}

/*
 * Shows a form for creating or editing an independent team and keeps the view model's copy of the
 * form in step with the widgets. onViewCreated builds the view model from the team id argument and
 * gets an activity-shared intent view model that carries location picker results back. It then
 * registers observers before wiring the views. Each edit, picker choice or clear button calls
 * sendUpdatedInfo, which rebuilds the whole IndependentTeamsCrudInfo from the widget text, view
 * tags and selectedColor; validation of single fields is requested separately. The menu save
 * action submits, and the view model's success, creation and deletion results close the host
 * activity.
 */
package com.brareno.android.app.independentteams

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController

import com.jaredrummler.android.colorpicker.ColorPickerDialog
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener
import com.brareno.android.app.R
import com.brareno.android.app.databinding.FragmentIndependentTeamsCrudBinding
import com.brareno.android.app.independentteams.dialogs.AgeGroupSelectionDialog
import com.brareno.android.app.independentteams.dialogs.SportSelectionDialog
import com.brareno.android.app.team.TeamActivity
import com.brareno.android.app.team.base.IntentViewModel
import com.brareno.android.app.team.base.LocationIntentData
import com.brareno.android.app.team.base.NoSelectionIntentData
import com.brareno.android.app.team.base.getIntentActivity
import com.brareno.android.core.api.firestore.AgeGroup
import com.brareno.android.core.api.realm.models.v3.BossSport
import com.brareno.android.core.base.BaseMVVMFragment
import com.brareno.android.core.base.ViewModelResource
import com.brareno.android.utils.drawable.ColorUtils
import com.brareno.android.utils.extensions.afterTextChanged
import com.brareno.android.utils.extensions.getSafeText
import com.brareno.android.utils.extensions.setVisible
import com.brareno.android.utils.extensions.throttleClick
import com.brareno.android.utils.spans.getLinkSpannableString

import java.util.Locale

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class IndependentTeamsCrudFragment : BaseMVVMFragment<IndependentTeamsCrudViewModel>() {

    override var screenName = GA_SCREEN_NAME
    /**
     * Set from the INDEPENDENT_TEAM_ID argument, and an empty string when that argument is
     * missing; it is handed to the view model factory unchanged.
     */
    private var teamId = ""
    private lateinit var binding: FragmentIndependentTeamsCrudBinding
    /**
     * Name validation on focus loss only starts once this listener has seen the name field gain
     * focus. The focus request in setupViews happens before the listener is installed, so that
     * request does not count.
     */
    private var fieldsInitialized = false
    /**
     * The colour has no text widget, so the chosen value lives here. It stays null until a loaded
     * team or the picker supplies one, and it feeds both fieldInfo and the picker's starting
     * colour.
     */
    private var selectedColor: Int? = null
    /**
     * Obtained with getSharedViewModel, so it is scoped to the host activity. The location picker
     * reports its result through it.
     */
    private lateinit var intentViewModel: IntentViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentIndependentTeamsCrudBinding.inflate(inflater, container, false)
        // The toolbar manager wraps the binding root, and the view it returns is what becomes the
        // fragment's view.
        return toolbarNavManager.inflateView(inflater, binding.root, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the save action never appears.
        setHasOptionsMenu(true)
        teamId = arguments?.getString(INDEPENDENT_TEAM_ID) ?: ""
        // The view model must be assigned before bindViewModel and setupViews. Both read it, and
        // setupViews uses isUpdatingIndependentTeam to choose between the search link and the
        // delete section.
        viewModel = getViewModel<IndependentTeamsCrudViewModel> { parametersOf(teamId) }
        intentViewModel = getSharedViewModel<IntentViewModel>()
        bindViewModel()
        setupViews()
        toolbarNavManager.toolbar?.setNavigationOnClickListener {
            IndependentTeamsAnalytics.crudCancelClicked()
            requireActivity().onBackPressed()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_roster_crud, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_save) {
            // The result of submitting is not returned here; it arrives later through
            // viewModelLiveData or teamCreatedLiveData.
            hideKeyboard(binding.itTeamNameEditText)
            viewModel.submitPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    override fun bindViewModel() {
        super.bindViewModel()
        // A picked location fills the field, rebuilds fieldInfo and is validated. A cancelled pick
        // only validates, so an empty location shows its error once the picker closes.
        intentViewModel.intentLiveData.observe(this) { intentData ->
            when (intentData) {
                is LocationIntentData -> {
                    binding.itLocationEditText.setText(intentData.locationName)
                    sendUpdatedInfo()
                    viewModel.onFieldUpdated()
                    viewModel.validateField(IndependentTeamsCrudViewModel.ValidationEvent.Field.LOCATION)
                }
                is NoSelectionIntentData -> {
                    // User cancelled without selecting a location
                    viewModel.validateField(IndependentTeamsCrudViewModel.ValidationEvent.Field.LOCATION)
                }
                else -> {
                    // Ignore other intents
                }
            }
        }


        // Maps view model resources to the progress indicator and errors. Success reports
        // RESULT_OK and finishes the host activity, and any other resource type just hides the
        // progress indicator.
        viewModel.viewModelLiveData.observe(this) {
            it ?: return@observe
            when (it) {
                is ViewModelResource.LoadingInfo -> {
                    if (it.isInfoLoading) baseCompatActivity?.showProgressIndicator()
                    else baseCompatActivity?.hideProgressIndicator()
                }
                is ViewModelResource.Loading -> {
                    baseCompatActivity?.showProgressIndicator(it.message)
                }
                is ViewModelResource.Failure -> {
                    baseCompatActivity?.hideProgressIndicator()
                    baseCompatActivity?.showError(it.message)
                }
                is ViewModelResource.Success -> {
                    baseCompatActivity?.hideProgressIndicator()
                    baseCompatActivity?.setResult(Activity.RESULT_OK)
                    baseCompatActivity?.finish()
                }
                else -> {
                    baseCompatActivity?.hideProgressIndicator()
                }
            }
        }

        // Fills the form from a loaded team. The sport key is shown capitalized, for example
        // "soccer" becomes "Soccer". That displayed text is the key sendUpdatedInfo later looks up
        // in sportsMap.
        viewModel.viewModelTeamLiveData.observe(this) { teamInfo ->
            binding.itSportEditText.setText(teamInfo.teamSportKey.capitalize(Locale.getDefault()))

            // The tag is set only when the key resolves to an age group, because sendUpdatedInfo
            // reads the key from the tag. An unknown or missing key leaves the field's text and
            // tag as they were.
            val ageGroup = viewModel.getAgeGroupByKey(teamInfo.teamAgeGroup ?: "")
            ageGroup?.let {
                binding.itAgeGroupEditText.tag = teamInfo.teamAgeGroup
                binding.itAgeGroupEditText.setText(it.name)
            }
            binding.itLocationEditText.setText(getString(R.string.independent_crud_location_format_ui,
                teamInfo.teamLocationCity, teamInfo.teamLocationState))
            setSelectedColor(teamInfo.teamColor)
            binding.itTeamNameEditText.setText(teamInfo.teamName)
            // Setting the name and organization text can also fire their afterTextChanged
            // listeners once setupViews has installed them, and those listeners rebuild fieldInfo
            // again.
            sendUpdatedInfo()
            binding.itOrganizationEditText.setText(teamInfo.teamOrgName)
        }

        // After creation, the new team's screen is opened with its id and the form's activity is
        // finished, so pressing back does not return to the form.
        viewModel.teamCreatedLiveData.observe(this) { teamId ->
            baseCompatActivity?.hideProgressIndicator()
            val intent = Intent(context, TeamActivity::class.java)
            intent.putExtra("team_id", teamId)
            intent.putExtra("arrived_from_my_teams", false)
            startActivity(intent)
            requireActivity().finish()
        }

        viewModel.teamDeletedLiveData.observe(this) {
            baseCompatActivity?.hideProgressIndicator()
            // The caller learns that the team was deleted through
            // IndependentTeamsActivity.RESULT_DELETE rather than RESULT_OK.
            baseCompatActivity?.setResult(IndependentTeamsActivity.RESULT_DELETE)
            finish()
        }

        // Every entry in the map updates its field. Any event other than NoErrors shows that
        // field's fixed error string.
        viewModel.validationsLiveData.observe(this) {
            it.entries.forEach { entry ->
                if (entry.value is IndependentTeamsCrudViewModel.ValidationEvent.NoErrors) {
                    validationErrorVisible(entry.key, false)
                } else {
                    validationErrorVisible(entry.key, true)
                }
            }
        }

        // The owner check only toggles the button. The whole delete section is shown only when an
        // existing team is being updated.
        viewModel.teamShowDeleteOptionToOwner.observe(this) { showDelete ->
            binding.mbDeleteButton.setVisible(showDelete)
        }

        sendUpdatedInfo()
    }

    /**
     * A null colour is ignored, so the previous selection and swatch stay. The border contrasts
     * with the fill: a dark fill such as black gets a white stroke, and a light fill gets a black
     * one.
     */
    private fun setSelectedColor(@ColorInt color: Int?) {
        if (color != null) {
            selectedColor = color
            val colorBorder = if (ColorUtils.isColorDark(color)) Color.WHITE else Color.BLACK
            val circleColor = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setStroke(COLOR_BORDER_WIDTH, colorBorder)
                setColor(color)
            }
            binding.itColorSelected.background = circleColor
        }
    }

    private fun setupViews() {

        binding.itTeamNameEditText.afterTextChanged {
            sendUpdatedInfo()
            viewModel.onFieldUpdated()
        }
        // Focus is requested before the focus listener below is attached, so this first focus does
        // not set fieldsInitialized.
        binding.itTeamNameEditText.requestFocus()
        showKeyboard()
        // The first focus gain only marks the fields as initialized; validation starts after that
        binding.itTeamNameEditText.setOnFocusChangeListener { _, hasFocus ->
            if (fieldsInitialized) {
                if (!hasFocus) {
                    viewModel.validateField(IndependentTeamsCrudViewModel.ValidationEvent.Field.NAME)
                }
            } else if (hasFocus) {
                fieldsInitialized = true
            }
        }
        // Returning true consumes the editor action, so the keyboard's default action does not
        // run; the keyboard is only hidden.
        binding.itTeamNameEditText.setOnEditorActionListener { _, _, _ ->
            hideKeyboard(view)
            true
        }
        // The end icon clears the name. updateSingleField then rebuilds fieldInfo before
        // validating, so the validation sees the empty name.
        binding.tilTeamName.setEndIconOnClickListener {
            binding.itTeamNameEditText.setText(null)
            updateSingleField(IndependentTeamsCrudViewModel.ValidationEvent.Field.NAME)
        }

        // The picker fields are not typed into. Focusing their layout here means that leaving it
        // later triggers focusOutValidation.
        binding.itSportEditText.throttleClick {
            hideKeyboard(binding.itSportEditText)
            binding.tilSports.requestFocus()
            displaySportPopup()
        }

        binding.tilSports.onFocusChangeListener =
            focusOutValidation(IndependentTeamsCrudViewModel.ValidationEvent.Field.SPORT)
        // The tag is cleared along with the text. sendUpdatedInfo treats empty sport text as no
        // sport.
        binding.tilSports.setEndIconOnClickListener {
            binding.itSportEditText.setText(null)
            binding.itSportEditText.tag = null
            updateSingleField(IndependentTeamsCrudViewModel.ValidationEvent.Field.SPORT)
        }

        binding.itAgeGroupEditText.throttleClick {
            hideKeyboard(binding.itSportEditText)
            binding.tilAgeGroup.requestFocus()
            displayAgeGroupPopup()
        }
        binding.tilAgeGroup.onFocusChangeListener =
            focusOutValidation(IndependentTeamsCrudViewModel.ValidationEvent.Field.AGE_GROUP)
        binding.tilAgeGroup.setEndIconOnClickListener {
            binding.itAgeGroupEditText.setText(null)
            binding.itAgeGroupEditText.tag = null
            updateSingleField(IndependentTeamsCrudViewModel.ValidationEvent.Field.AGE_GROUP)
        }

        binding.itLocationEditText.throttleClick {
            hideKeyboard(binding.itLocationEditText)
            binding.tilLocation.requestFocus()
            // The current text is passed to the picker. Its result comes back through
            // intentViewModel, and nothing is launched if getIntentActivity returns null.
            getIntentActivity()?.launchLocationPicker(binding.itLocationEditText.getSafeText(), true)
        }
        binding.tilLocation.onFocusChangeListener =
            focusOutValidation(IndependentTeamsCrudViewModel.ValidationEvent.Field.LOCATION)
        binding.tilLocation.setEndIconOnClickListener {
            binding.itLocationEditText.setText(null)
            binding.itLocationEditText.tag = null
            updateSingleField(IndependentTeamsCrudViewModel.ValidationEvent.Field.LOCATION)
        }

        binding.itColorEditText.throttleClick {
            hideKeyboard(binding.itTeamNameEditText)
            binding.tilTeamColor.requestFocus()

            openColorPicker()
        }
        binding.tilTeamColor.onFocusChangeListener =
            focusOutValidation(IndependentTeamsCrudViewModel.ValidationEvent.Field.COLOR)

        binding.itOrganizationEditText.afterTextChanged {
            sendUpdatedInfo()
            viewModel.onFieldUpdated()
        }
        binding.tilOrgName.setEndIconOnClickListener {
            binding.itOrganizationEditText.setText(null)
            updateSingleField(IndependentTeamsCrudViewModel.ValidationEvent.Field.ORG_NAME)
        }

        // The link logs the click, finishes the current activity and then navigates to the search
        // activity.
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                IndependentTeamsAnalytics.crudSearchForTeamClicked()
                requireActivity().finish()
                findNavController().navigate(IndependentTeamsCrudFragmentDirections.actionItCrudFragmentToSearchActivity())
            }
        }

        // LinkMovementMethod is needed for the ClickableSpan in the text to receive taps.
        binding.tvSearch.movementMethod = LinkMovementMethod.getInstance()
        binding.tvSearch.movementMethod = LinkMovementMethod.getInstance()
        binding.tvSearch.text = getLinkSpannableString(
            clickableSpan,
            getString(R.string.independent_crud_search),
            getString(R.string.independent_crud_search_link),
            ContextCompat.getColor(requireActivity(), R.color.colorAccent)
        )

        // Only one of the two is visible: the search link when creating a team, and the delete
        // section when updating one.
        binding.tvSearch.setVisible(!viewModel.isUpdatingIndependentTeam)

        binding.flDeleteSection.setVisible(viewModel.isUpdatingIndependentTeam)
        binding.mbDeleteButton.throttleClick {
            IndependentTeamsAnalytics.crudDeleteTeamClicked()
            showDeleteConfirmationDialog()
        }
    }

    /**
     * Builds a listener that validates the given field only when focus is lost, never when it is
     * gained.
     */
    private fun focusOutValidation(field: IndependentTeamsCrudViewModel.ValidationEvent.Field) =
        View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                viewModel.validateField(field)
            }
        }

    /**
     * The picker opens on the current colour, or white when none is chosen. Custom colours are
     * disabled, so only the preset palette can be chosen.
     */
    private fun openColorPicker() {
        val colorPickerDialog = ColorPickerDialog.newBuilder()
            .setColor(selectedColor ?: Color.WHITE)
            .setAllowCustom(false)
            .create()
        colorPickerDialog.setColorPickerDialogListener(object : ColorPickerDialogListener {
            // Dismissing the picker validates the colour, so an error appears if nothing was
            // chosen.
            override fun onDialogDismissed(dialogId: Int) {
                viewModel.validateField(IndependentTeamsCrudViewModel.ValidationEvent.Field.COLOR)
            }

            override fun onColorSelected(dialogId: Int, @ColorInt color: Int) {
                setSelectedColor(color)
                updateSingleField(IndependentTeamsCrudViewModel.ValidationEvent.Field.COLOR)
                viewModel.onFieldUpdated()
            }
        })


        // The non-null assertion requires the fragment to be attached to the base activity when
        // the picker opens.
        colorPickerDialog.show(baseCompatActivity!!.supportFragmentManager, "color-picker-dialog")
    }

    private fun displaySportPopup() {
        val sports = viewModel.sports
        // When the sport list is empty, an error is shown and no dialog opens.
        if (sports.isEmpty()) {
            baseCompatActivity?.showError("Sports not loaded")
            return
        }
        val currentSportName = viewModel.fieldInfo.sport

        SportSelectionDialog.show(
            baseCompatActivity!!,
            object : SportSelectionDialog.Listener {
                override fun onSportSelected(sport: BossSport?) {
                    // The text shows the sport's name, and a null selection clears both text and
                    // tag. fieldInfo resolves the sport from that text through sportsMap, not from
                    // the tag.
                    binding.itSportEditText.setText(sport?.name ?: "")
                    binding.itSportEditText.tag = sport
                    updateSingleField(IndependentTeamsCrudViewModel.ValidationEvent.Field.SPORT)
                    viewModel.onFieldUpdated()
                }

                override fun onCancel() {
                    // User dismissed → validate the field
                    viewModel.validateField(IndependentTeamsCrudViewModel.ValidationEvent.Field.SPORT)
                }
            },
            sports,
            currentSportName
        )
    }

    /**
     * Rebuilds the whole snapshot on each call instead of patching one field. The hints are
     * refreshed first from the same text.
     */
    private fun sendUpdatedInfo() {
        updateHints()
        val s = binding.itSportEditText.getSafeText()
        // Empty text gives no sport; otherwise the displayed text is looked up in sportsMap, which
        // gives null when nothing matches.
        val sport = if (s.isEmpty()) null else viewModel.sportsMap[s]
        val ageGroup: AgeGroup? =
            viewModel.getAgeGroupByKey(binding.itAgeGroupEditText.tag as String?)
        // Only the team name is trimmed, so "  Hawks " is stored as "Hawks". Location and
        // organization are passed through as typed.
        val teamName = binding.itTeamNameEditText.getSafeText().trim()
        val location = binding.itLocationEditText.getSafeText()
        val organization = binding.itOrganizationEditText.getSafeText()

        viewModel.fieldInfo =
            IndependentTeamsCrudInfo(
                teamName,
                sport,
                ageGroup,
                location,
                selectedColor,
                organization,
                viewModel.teamId
            )
    }

    /**
     * fieldInfo is refreshed before validation so that the validator checks the values now on
     * screen.
     */
    private fun updateSingleField(fieldName: IndependentTeamsCrudViewModel.ValidationEvent.Field) {
        sendUpdatedInfo() // Update all fields
        viewModel.validateField(fieldName) // Update just this field
    }

    private fun displayAgeGroupPopup() {
        val ageGroups = viewModel.ageGroups // List<AgeGroup>

        // When no age groups are loaded, an error is shown and no dialog opens.
        if (ageGroups.isEmpty()) {
            baseCompatActivity?.showError("Age groups not loaded")
            return
        }

        val currentAgeGroup = viewModel.fieldInfo.ageGroup

        AgeGroupSelectionDialog.show(
            baseCompatActivity!!,
            object : AgeGroupSelectionDialog.Listener {
                override fun onAgeGroupSelected(ageGroup: AgeGroup?) {
                    binding.itAgeGroupEditText.setText(ageGroup?.name ?: "")
                    // The name is shown as text while the key is kept in the tag for
                    // sendUpdatedInfo. A null selection clears both.
                    binding.itAgeGroupEditText.tag = ageGroup?.key
                    updateSingleField(IndependentTeamsCrudViewModel.ValidationEvent.Field.AGE_GROUP)
                    viewModel.onFieldUpdated()
                }

                override fun onCancel() {
                    // User dismissed → validate the field
                    viewModel.validateField(IndependentTeamsCrudViewModel.ValidationEvent.Field.AGE_GROUP)
                }
            },
            ageGroups,
            currentAgeGroup
        )
    }


    /**
     * Each picker field gets a different hint depending on whether its text is blank or filled.
     */
    private fun updateHints() {
        binding.tilSports.hint = getString(if (binding.itSportEditText.text.isNullOrBlank()) R.string.independent_crud_hint_sport else R.string.independent_crud_hint_filled_sport)
        binding.tilAgeGroup.hint = getString(if (binding.itAgeGroupEditText.text.isNullOrBlank()) R.string.independent_crud_hint_age_group else R.string.independent_crud_hint_filled_age_group)
    }


    /**
     * Setting error to null and disabling it removes the error text from the layout. Fields
     * without a branch, such as ORG_NAME, have no error display.
     */
    private fun validationErrorVisible(field: IndependentTeamsCrudViewModel.ValidationEvent.Field, visible: Boolean) {
        when (field) {
            IndependentTeamsCrudViewModel.ValidationEvent.Field.NAME -> {
                binding.tilTeamName.error = if (visible) getString(R.string.independent_crud_error_team_name) else null
                binding.tilTeamName.isErrorEnabled = visible
            }
            IndependentTeamsCrudViewModel.ValidationEvent.Field.SPORT -> {
                binding.tilSports.error = if (visible) getString(R.string.independent_crud_error_sport) else null
                binding.tilSports.isErrorEnabled = visible
            }
            IndependentTeamsCrudViewModel.ValidationEvent.Field.AGE_GROUP -> {
                binding.tilAgeGroup.error = if (visible) getString(R.string.independent_crud_error_age_group) else null
                binding.tilAgeGroup.isErrorEnabled = visible
            }
            IndependentTeamsCrudViewModel.ValidationEvent.Field.LOCATION -> {
                binding.tilLocation.error = if (visible) getString(R.string.independent_crud_error_location) else null
                binding.tilLocation.isErrorEnabled = visible
            }
            IndependentTeamsCrudViewModel.ValidationEvent.Field.COLOR -> {
                binding.tilTeamColor.error = if (visible) getString(R.string.independent_crud_error_color) else null
                binding.tilTeamColor.isErrorEnabled = visible
            }
            else -> {
            }
        }
    }

    private fun showDeleteConfirmationDialog() {
        // The dialog cannot be cancelled, so only its buttons close it. Confirming calls
        // deleteTeam, whose result arrives through teamDeletedLiveData.
        AlertDialog.Builder(requireContext(), R.style.AlertDialog)
                .setTitle(R.string.independent_crud_delete_team)
                .setMessage(getString(R.string.independent_crud_delete_team_confirmation, viewModel.originalTeamName))
                .also {
                    it.setPositiveButton(R.string.independent_crud_delete_team_delete) { _, _ ->
                        viewModel.deleteTeam()
                    }
                }
                .setNegativeButton(R.string.cancel, null)
                .setCancelable(false)
                .create()
                .show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Argument key under which callers pass the team id read in onViewCreated.
         */
        const val INDEPENDENT_TEAM_ID = "teamId"
        private const val GA_SCREEN_NAME = "TeamCRUD"
        private val TAG = IndependentTeamsCrudFragment::class.java.simpleName
        /**
         * Stroke width of the colour swatch's border, in pixels as GradientDrawable.setStroke
         * takes it.
         */
        private const val COLOR_BORDER_WIDTH = 2
    }
}

/*
 * Screen for creating or editing one roster member, either a player or a staff member, chosen by
 * navigation arguments. onCreate adds the options menu and a back-press callback, then
 * onViewCreated reads the arguments, builds the view model from them, and wires views, listeners
 * and observers in that order. Every edit flows through updateField to viewModel.fieldUpdated
 * under a string key, and the view model's LiveData streams drive what is shown. The saving flag
 * ties the save menu action, the back-press callback, the member observer and the delayed pop
 * together.
 */
package com.brareno.android.app.team.roster.crud

import android.app.AlertDialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.textfield.TextInputEditText
import com.brareno.android.app.R
import com.brareno.android.app.team.TeamAnalyticsUtils
import com.brareno.android.core.base.ImageHeaderMVVMFragment
import com.brareno.android.core.base.ViewModelResource
import com.brareno.android.core.domain.RosterMemberModel
import com.brareno.android.utils.extensions.afterTextChanged
import com.brareno.android.utils.extensions.setVisible
import com.brareno.android.utils.extensions.throttleClick
import com.brareno.android.utils.logging.SNLog
import com.brareno.android.utils.strings.orDefault
import com.brareno.android.views.textview.AttributeCrudView
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.realm.RealmList
import kotlinx.android.synthetic.main.fragment_roster_crud.*
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class RosterCrudFragment : ImageHeaderMVVMFragment<RosterCrudViewModel>() {
    override fun getLayoutRes(): Int = R.layout.fragment_roster_crud
    /**
     * Replaced from the navigation arguments in onViewCreated and passed to the screen-view
     * analytics.
     */
    private var teamId: String = "0"
    /**
     * Only the value "create" counts as create mode in getScreen; any other value is reported as
     * an edit screen.
     */
    private var crudMode: String = ""
    /**
     * Holds true until onViewCreated sets it, so nothing that reads it may run before that.
     */
    private var typePlayer: Boolean = true
    private lateinit var scopeProvider: AndroidLifecycleScopeProvider

    /**
     * Parallel to rosterPositions: index i of one describes the same position as index i of the
     * other.
     */
    private var validPositions: Array<CharSequence> = arrayOf()
    /**
     * Flag i is true when validPositions[i] is selected; the position dialog changes these flags
     * in place.
     */
    private var rosterPositions: BooleanArray = booleanArrayOf()
    /**
     * Captured in setupViews so the padding can be restored when a validation error clears.
     */
    private var crudEtBottomPadding = 0
    private var crudTilBottomPadding = 0
    /**
     * While true, member updates are ignored and back presses are intercepted.
     */
    private var saving = false
    /**
     * Tied to the main looper, so the delayed pop runs on the UI thread; its pending work is
     * dropped in onDestroyView.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Starts disabled and is enabled only by setSavingState(true); while enabled it receives back
     * presses instead of the normal navigation, so the press is only logged and the screen stays
     * open.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            SNLog.d(TAG, "Back pressed. Saving: $saving")
        }
    }

    /**
     * Reads screenName, which onViewCreated sets through getScreen.
     */
    override fun sendScreenViewAnalytics() {
        TeamAnalyticsUtils(teamId, screenName).createAndPostTeamScreenView(activity)
    }

    /**
     * Example: crudMode "edit" and typePlayer false give "Edit Staff Page".
     */
    private fun getScreen(): String {
        return getScreenName(crudMode == ACTION_CREATE, typePlayer)
    }

    override fun photoPressed() {
        TODO("Not yet implemented")
    }

    /**
     * Builds the dialog flags from the member's positions. Example: valid [GK, DEF, FWD] and
     * member [FWD] give [false, false, true]; null positions give all false. The position field is
     * hidden when there are no valid positions.
     */
    private fun populatePositions(positions: RealmList<String>?) {
        tilPosition.setVisible(viewModel.validPositions.isNotEmpty())
        val currentPositions = positions?.toList()
        val possiblePositions = viewModel.validPositions
        val booleanArray = possiblePositions.map {
            (currentPositions?.indexOf(it) ?: -1) >= 0
        }

        val array = possiblePositions.toTypedArray<CharSequence>()
        setPositions(array, booleanArray.toBooleanArray())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args: RosterCrudFragmentArgs by navArgs()
        teamId = args.teamId
        val seasonId = args.seasonId
        val rosterId = args.rosterId
        val memberType = args.memberType
        crudMode = args.crudAction
        // The view model gets all five arguments; it must exist before setupViews, setupListeners
        // and bindViewModel, which all use it.
        viewModel = getViewModel<RosterCrudViewModel> { parametersOf(teamId, seasonId, rosterId, memberType, crudMode) }

        // Set before setupListeners, which branches on it, and before getScreen.
        typePlayer = RosterMemberModel.isTypePlayer(memberType)
        scopeProvider = AndroidLifecycleScopeProvider.from(this)
        screenName = getScreen()
        setupViews()
        setupListeners()
        bindViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Registered with this fragment as lifecycle owner, so the dispatcher drops it when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_roster_crud, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_save -> {
                save()
                // Returns from the whole method, so the menu event counts as handled.
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroyView() {
        // Removes a pending delayed pop so it cannot navigate after the view is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
        hideKeyboard()
    }

    /**
     * A message string wins over a resource id; if both are null the previous text stays.
     */
    override fun showProgressIndicator(message: String?, messageRes: Int?) {
        view?.findViewById<TextView>(R.id.tvLoadingText)?.apply {
            when {
                message != null -> text = message
                messageRes != null -> text = getString(messageRes)
            }
        }
        view?.findViewById<FrameLayout>(R.id.flProgressView)?.setVisible(true)
    }

    override fun hideProgressIndicator() {
        view?.findViewById<FrameLayout>(R.id.flProgressView)?.setVisible(false)
    }

    private fun setupViews() {
        setHeaderSmall()
        // Read before any error has zeroed the padding, so these are the layout's own values.
        crudEtBottomPadding = etPlayerFirstName.paddingBottom
        crudTilBottomPadding = tilPlayerFirstName.paddingBottom
    }

    private fun setupListeners() {
        subscribeInputChanges(etPlayerFirstName, "FIRST_NAME")
        subscribeInputChanges(etPlayerLastName, "LAST_NAME")
        subscribeInputChanges(etJersey, "JERSEY")

        // Players pick positions from a multi-choice dialog; staff type a free title into the same
        // field, stored under "TITLE".
        if (typePlayer) {
            etPosition.throttleClick(listener = { displayPositionPopup() })
        } else {
            tilPosition.hint = getString(R.string.hint_coach_title)
            etPosition.apply {
                isFocusableInTouchMode = true
                isLongClickable = true
            }
            subscribeInputChanges(etPosition, "TITLE")
            // The switch state goes to the view model as the text "true" or "false".
            swTeamManager.setOnCheckedChangeListener { _, isChecked ->
                updateField("IS_ADMIN", isChecked.toString())
            }
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()
        viewModel.rosterMemberResource.observe(viewLifecycleOwner) { resource ->
            if (saving) return@observe // Do not update member if save in progress

            // Hidden on every member emission, whatever its type.
            takePhotoVisible = false
            val loading = resource is ViewModelResource.Loading
            when (resource) {
                is ViewModelResource.Loading -> showProgressIndicator(resource.message)
                is ViewModelResource.Success -> {
                    resource.data.member.apply {
                        headerTitle = fullName
                        // A temporary thumbnail wins over the profile image; with neither, an
                        // empty string is passed with the initials.
                        setHeaderProfile(tempThumbnail ?: profileImage ?: "", initials)
                        setAdminData(this)
                        displayRosterDetails(this)
                        populatePositions(positionsAsRealmList)
                    }
                }
                is ViewModelResource.ZeroState -> {
                    // Uses the view model's own member instead of resource data; the admin row
                    // shows only for staff and starts unchecked.
                    viewModel.rosterMember.apply {
                        populatePositions(positionsAsRealmList)
                        displayRosterDetails(this)
                        rowAdminSwitch.setVisible(!typePlayer)
                        swTeamManager.isChecked = false
                    }
                }
                else -> Unit
            }
            // Only Loading keeps the overlay; Success, ZeroState, Failure and any other state hide
            // it.
            if (!loading) hideProgressIndicator()
        }

        // Any value other than NONE shows the error.
        viewModel.firstNameError.observe(viewLifecycleOwner, { error ->
            validationErrorVisible("FIRST_NAME", error != RosterCrudViewModel.ErrorEvent.NONE)
        })

        viewModel.lastNameError.observe(viewLifecycleOwner, { error ->
            validationErrorVisible("LAST_NAME", error != RosterCrudViewModel.ErrorEvent.NONE)
        })

        viewModel.emailError.observe(viewLifecycleOwner, { error ->
            validationErrorVisible("EMAIL", error != RosterCrudViewModel.ErrorEvent.NONE)
        })

        // On success the saving flag stays set, so back presses stay intercepted and member
        // updates stay ignored until the delayed pop clears it.
        viewModel.saveStatusResource.observe(viewLifecycleOwner, {
            when (it) {
                is ViewModelResource.Loading -> showProgressIndicator(messageRes = R.string.saving_roster_member)
                is ViewModelResource.Success -> {
                    val message = getString(R.string.success_roster_player_save)
                    showConfirm(message)
                    // Leaves the confirmation on screen for 3000 ms before the pop.
                    popAfterDelay(3000)
                }
                is ViewModelResource.Failure -> {
                    // Clearing the flag here restores back navigation and member updates so the
                    // user can retry.
                    setSavingState(false)
                    hideProgressIndicator()
                    val message = getString(R.string.error_roster_player_save)
                    showError(message)
                }
                else -> Unit
            }
        })
    }

    /**
     * The admin switch row shows only for staff members.
     */
    private fun setAdminData(member: RosterMemberModel) {
        rowAdminSwitch.setVisible(member.isStaff)
        swTeamManager.isChecked = member.isAdmin
    }

    private fun displayRosterDetails(rosterMember: RosterMemberModel) {
        setViewHeader(rosterMember)
        setBasicDetails(rosterMember.firstName ?: "",
                rosterMember.lastName ?: "",
                rosterMember.jerseyNumber ?: "")
        displayRosterMemberAttributes(rosterMember)
        // A claimed player gets no email listener, so edits to that field never reach the view
        // model.
        lockUneditableFields(viewModel.isClaimedPlayer())
        displayEmailField(viewModel.getAllowsEditEmail())

        // Branches on the model's own isPlayer, not on the typePlayer argument.
        if (rosterMember.isPlayer) {
            displayPositions()
        } else {
            displayTitle()
        }
    }

    private fun setViewHeader(rosterMember: RosterMemberModel) {
        // Create mode shows the team's logo, color and sport with a view-model title; edit mode
        // shows the member's image and a title formatted with the full name.
        if (viewModel.createMode) {
            val logo = viewModel.team.teamLogo
            val color = viewModel.team.teamColor
            val sport = viewModel.team.sport
            setHeaderImage(logo, color, sport ?: "")
            headerTitle = getString(viewModel.getTitle())
        } else {
            setHeaderProfile(rosterMember.profileImage ?: "", rosterMember.initials)
            headerTitle = getString(R.string.edit_roster_member, rosterMember.fullName)
        }
    }

    private fun setBasicDetails(firstName: String, lastName: String, jerseyNumber: String) {
        etPlayerFirstName.setText(firstName)
        etPlayerLastName.setText(lastName)
        etJersey.setText(jerseyNumber)
        tilPlayerFirstName.setVisible(true)
        tilPlayerLastName.setVisible(true)
    }

    private fun displayRosterMemberAttributes(rosterMember: RosterMemberModel) {
        // Nothing happens without a team; players use player variables and staff use coach
        // variables, each value looked up by variable name in the member's metadata.
        viewModel.nginTeam?.let { team ->
            val variables = if (rosterMember.isPlayer) team.player_variables else team.coach_variables
            // With an empty list setAttributes is not called, so earlier rows are left as they
            // are.
            if (variables != null && !variables.isEmpty()) {
                val attrs = ArrayList<Pair<String, String>>()
                for (variable in variables) {
                    val attribute = rosterMember.metadataAttrs?.getValue(variable.name)
                    // Variables with a null name are skipped.
                    variable.name?.let { name ->
                        // Skip birth-date and gender attributes
                        if (name != "Date of Birth" && name != "Gender") {
                            attrs.add(Pair(name, attribute.orDefault("")))
                        }
                    }
                }
                setAttributes(attrs)
            }
        }
    }

    private fun lockUneditableFields(lock: Boolean) {
        if (!lock) {
            subscribeInputChanges(etPlayerEmail, "EMAIL")
        }
    }

    private fun displayEmailField(visible: Boolean) {
        viewEmailCrud.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    private fun displayPositions() {
        val positions = viewModel.rosterMember.positions
        // Example: positions [GK, DEF] show as "GK/DEF".
        setPositionString(positions?.joinToString("/").orDefault(""))
    }

    private fun displayTitle() {
        setPositionString(viewModel.rosterMember.title ?: "")
    }

    private fun setPositionString(positions: String) {
        etPosition.setText(positions)
    }

    /**
     * Clears old rows first, so repeated emissions do not duplicate them; the attribute section is
     * shown only when there is at least one pair.
     */
    private fun setAttributes(attributes: List<Pair<String, String>>) {
        llMemberAttributes.removeAllViews()
        for ((key, value) in attributes) {
            viewAttributes.setVisibility(View.VISIBLE)
            AttributeCrudView(requireContext()).apply {
                setLabel(key)
                setValue(value)
                // Each row's edits reach the view model under the attribute's name as key.
                subscribeInputChanges(valueView, key)
                llMemberAttributes.addView(this)
            }
        }
    }

    /**
     * The key picks which field viewModel.fieldUpdated changes.
     */
    private fun subscribeInputChanges(editText: TextInputEditText, key: String) {
        editText.afterTextChanged { updateField(key, it) }
    }

    private fun updateField(key: String, value: String) {
        viewModel.fieldUpdated(key, value)
        // Name edits refresh the header, since the edit-mode title embeds the full name.
        if (key == "FIRST_NAME" || key == "LAST_NAME") {
            setViewHeader(viewModel.rosterMember)
        }
    }

    private fun validationErrorVisible(field: String, visible: Boolean) {
        // While an error shows, both paddings drop to 0 to make room for the error text; otherwise
        // the captured values return.
        val editTextBottomPadding = if (visible) 0 else crudEtBottomPadding
        val tilBottomPadding = if (visible) 0 else crudTilBottomPadding

        // A field name not listed here changes nothing.
        when (field) {
            "EMAIL" -> {
                tilPlayerEmail.error = if (visible) getString(R.string.error_email_required) else null
                etPlayerEmail.setBottomPadding(editTextBottomPadding)
                tilPlayerEmail.setBottomPadding(tilBottomPadding)
                tilPlayerEmail.isErrorEnabled = visible
            }
            "FIRST_NAME" -> {
                tilPlayerFirstName.error = if (visible) getString(R.string.error_first_name_required) else null
                etPlayerFirstName.setBottomPadding(editTextBottomPadding)
                tilPlayerFirstName.setBottomPadding(tilBottomPadding)
                tilPlayerFirstName.isErrorEnabled = visible
            }
            "LAST_NAME" -> {
                tilPlayerLastName.error = if (visible) getString(R.string.error_last_name_required) else null
                etPlayerLastName.setBottomPadding(editTextBottomPadding)
                tilPlayerLastName.setBottomPadding(tilBottomPadding)
                tilPlayerLastName.isErrorEnabled = visible
            }
        }
    }

    /**
     * Keeps left, top and right padding and replaces only the bottom.
     */
    private fun View.setBottomPadding(bottomPadding: Int) {
        setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, bottomPadding)
    }

    private fun displayPositionPopup() {
        val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialogMat)
        builder.setMultiChoiceItems(validPositions, rosterPositions) { _, index, isChecked ->
            rosterPositions[index] = isChecked
        }
        builder.setTitle(R.string.select_positions)
        builder.setPositiveButton(R.string.ok) { _, _ ->
            viewModel.positionsUpdated(rosterPositions)
            displayPositions()
        }
        builder.setNegativeButton(R.string.cancel) { _, _ -> }
        builder.show()
    }

    private fun setPositions(validPositions: Array<CharSequence>, rosterPositions: BooleanArray) {
        this.validPositions = validPositions
        this.rosterPositions = rosterPositions
    }

    private fun save() {
        // The flag is set before viewModel.save so any member emission caused by saving is
        // ignored.
        hideKeyboard()
        setSavingState(true)
        viewModel.save()
    }

    private fun setSavingState(saving: Boolean) {
        // The flag and back-press interception always change together.
        this.saving = saving
        onBackPressedCallback.isEnabled = saving
    }

    private fun popAfterDelay(ms: Int) {
        // After the delay, clears the saving state, hides the overlay and leaves the screen.
        handler.postDelayed({
            setSavingState(false)
            hideProgressIndicator()
            findNavController().popBackStack()
        }, ms.toLong())
    }

    companion object {
        private val TAG = RosterCrudFragment::class.java.simpleName
        private const val ACTION_EDIT = "edit"
        private const val ACTION_CREATE = "create"

        private const val GA_CREATE_PLAYER_SCREEN = "Create Player Page"
        private const val GA_EDIT_PLAYER_SCREEN = "Edit Player Page"
        private const val GA_CREATE_STAFF_SCREEN = "Create Staff Page"
        private const val GA_EDIT_STAFF_SCREEN = "Edit Staff Page"

        /**
         * Maps create or edit and player or staff to one of four analytics screen names.
         */
        fun getScreenName(isCreate: Boolean, isPlayer: Boolean): String {
            return if (isCreate) {
                if (isPlayer) GA_CREATE_PLAYER_SCREEN else GA_CREATE_STAFF_SCREEN
            } else {
                if (isPlayer) GA_EDIT_PLAYER_SCREEN else GA_EDIT_STAFF_SCREEN
            }
        }
    }
}

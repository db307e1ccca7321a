/*
 * Base for the event create and edit screens: it ties a BaseEventCrudViewModel's LiveData to the
 * toolbar, the Done menu item, the start time field and the delete dialogs, and it writes the
 * user's input into the view model's EventData. bindViewModel must run first, since it fills
 * vmData, which the notify toggle, the location picker result and the time zone picker then change
 * in place. The Done item is enabled from sendEnabledLiveData through valid and
 * invalidateOptionsMenu; tapping it copies switch state with getState and then calls
 * viewModel.send. Location picking goes out to VenuesLocationHostActivity and comes back through
 * onActivityResult. Subclasses supply setState and can extend getState, setupListeners and
 * onSendTeamNotificationToggleChanged.
 */
package com.brareno.android.app.team.events.crud

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.brareno.android.app.R
import com.brareno.android.app.team.events.crud.lockedgame.LockedGameFragment
import com.brareno.android.app.team.events.venues.VenuesLocationHostActivity
import com.brareno.android.app.team.events.venues.model.LocationModel
import com.brareno.android.app.team.events.venues.model.LocationType
import com.brareno.android.core.base.BaseMVVMFragment
import com.brareno.android.utils.datetime.DateUtils
import com.brareno.android.utils.extensions.setVisible
import com.brareno.android.utils.extensions.throttleClick
import com.brareno.android.views.timezonepicker.TimeZoneInfo
import com.brareno.android.views.timezonepicker.TimeZonePickerDialogFragment

import org.threeten.bp.Instant
import org.threeten.bp.ZonedDateTime

/*
    Handles logic shared by the event create/edit screens
    (such as the logic around the "notify team" toggle)
*/
abstract class BaseEventCrudFragment<T : BaseEventCrudViewModel> :
    BaseMVVMFragment<T>(),
    TimeZonePickerDialogFragment.OnTimeZoneSetListener {

    companion object {
        private const val FRAG_TAG_TIME_ZONE_PICKER = "timeZonePickerDialogFragment"
    }

    /**
     * Stays null until setupPlacesAutoComplete runs; setLocationFields uses safe calls on it, so
     * before that only the detail, address and hint views change.
     */
    private var locationET: EditText? = null
    private var selectedChoice = 0
    /**
     * Mirrors the latest sendEnabledLiveData value and is read whenever the options menu is
     * rebuilt.
     */
    protected var valid = false
    /**
     * Set in bindViewModel; reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var vmData: EventData
    open var type: String = ""

    protected fun showTimeZonePicker() {
        val fragmentManager = requireActivity().supportFragmentManager
        val args = Bundle().apply {
            // Passes the start date, else the end date, else the current time, as epoch millis,
            // together with the current zone id and the allowed zone ids; the chosen zone comes
            // back through onTimeZoneSet.
            putLong("bundle_event_start_time", Instant.from(getDateForTZPicker()).toEpochMilli())
            putString("bundle_event_time_zone", vmData.timezone)
            putStringArray("bundle_event_time_zone_ids", viewModel.getTimezoneIds().toTypedArray())
        }
        val tzPickerFragment = TimeZonePickerDialogFragment().apply {
            arguments = args
            setOnTimeZoneSetListener(this@BaseEventCrudFragment)
        }
        tzPickerFragment.show(fragmentManager, FRAG_TAG_TIME_ZONE_PICKER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        // The menu is cleared before inflating so that recreating the view does not add a second
        // Done item.
        toolbarNavManager.toolbar?.menu?.clear()
        toolbarNavManager.toolbar?.inflateMenu(R.menu.menu_done_button)

        // The location divider is shown on every crud screen except LockedGameFragment.
        if (this !is LockedGameFragment) {
            val venueDivider = requireView().findViewById<View>(R.id.vLocationDivider)
            venueDivider.setVisible(true)
        }
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_done_button, menu)
        val doneActionMenuItem = menu.findItem(R.id.action_ok)!!
        doneActionMenuItem.isEnabled = this.valid
        // Hacky. Don't see an easier approach :(
        doneActionMenuItem.icon?.alpha = if (this.valid) 255 else 80
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_ok) {
            // getState has to run before send, or the notify switch value would not reach vmData.
            getState()
            this.baseCompatActivity?.hideKeyboard()
            this.viewModel.send()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, intentData: Intent?) {
        super.onActivityResult(requestCode, resultCode, intentData)
        // Only successful results for the venue request code are handled; a cancelled pick leaves
        // the fields and vmData as they were.
        if (resultCode == Activity.RESULT_OK && requestCode == VenuesLocationHostActivity.REQUEST_CODE) {
            // Check if locationModel was sent from Venue module
            val locationModel =
                intentData?.extras?.getParcelable<LocationModel>("locationModel")
            if (locationModel != null) {
                // A null details value becomes "", which hides the details line.
                setLocationFields(locationModel.locationName, locationModel.locationDetails ?: "", locationModel.locationAddress)

                // Update VM data
                updateLocation(locationModel)
            }
        }
    }

    override fun onTimeZoneSet(tzi: TimeZoneInfo?) {
        // A null selection is ignored, so the current zone is kept.
        if (tzi == null) return
        vmData.timezone = tzi.mTzId
        with(viewModel) {
            // The time zone is written into vmData first so that inputChanged sees the new zone.
            inputChanged()
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()

        // Holds the object returned by viewModel.data at bind time; all later field writes in this
        // class go through it.
        vmData = viewModel.data

        viewModel.pageTitle.observe(viewLifecycleOwner) {
            toolbarNavManager.setPageTitle(it)
        }

        viewModel.pageSubtitle.observe(viewLifecycleOwner) {
            toolbarNavManager.setPageSubtitle(it)
        }

        viewModel.setStateLiveData.observe(viewLifecycleOwner) {
            setState()
        }

        viewModel.startTimeVisibilityLiveData.observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.tvEventStartTime).setVisible(it)
            // Hiding the start time also clears its text, so an old value is not shown when it
            // becomes visible again.
            if (!it) {
                requireView().findViewById<TextView>(R.id.tvEventStartTime).text = ""
            }
        }

        viewModel.sendEnabledLiveData.observe(viewLifecycleOwner) {
            this.valid = it
            // invalidateOptionsMenu makes onCreateOptionsMenu run again, and that reads valid to
            // enable or dim Done.
            this.activity?.invalidateOptionsMenu()
        }

        viewModel.launchDeleteModal.observe(viewLifecycleOwner) {
            showDeleteConfirm(it)
        }

        viewModel.launchDeleteChoiceModal.observe(viewLifecycleOwner) {
            // The list must have at least three entries: the two choices and then the title.
            showRecurEventChoice(it[0], it[1], it[2])
        }

    }

    /**
     * An override should call super, or the notify row, location field and delete button stay
     * unwired.
     */
    protected open fun setupListeners() {
        requireView().findViewById<View>(R.id.notifyTeamLayout).setOnClickListener(
            onSendInviteNotificationListener)

        setupPlacesAutoComplete()
        setupDeleteButton()
    }

    // Get the general state shared among edit/create events (e.g. if the team needs to be notified)
    protected open fun getState() {
        vmData.sendTeamNotification =
            requireView().findViewById<SwitchCompat>(R.id.swSendTeamNotifications).isChecked
    }

    // Toggle Listeners
    protected var tbdListener = CompoundButton.OnCheckedChangeListener { _, isChecked -> viewModel.tbdSwitched(isChecked) }
    private val onSendInviteNotificationListener = View.OnClickListener {
        val switch = requireView().findViewById<SwitchCompat>(R.id.swSendTeamNotifications)
        // The switch state is flipped here by hand: a checked switch becomes unchecked, and false
        // is then stored in vmData.
        val value = switch.isChecked.not().also { switch.isChecked = it }
        vmData.sendTeamNotification = value
        onSendTeamNotificationToggleChanged()
    }

    // views
    // Use a slightly different hint when not editing the location
    protected fun setLocationFields(name: String, details: String = "", address: String = "") {
        locationET?.setText(name)

        requireView().findViewById<TextView>(R.id.tvLocationDetails).setVisible(details.isNotEmpty())
        requireView().findViewById<TextView>(R.id.tvLocationDetails).text = details

        requireView().findViewById<TextView>(R.id.tvLocationAddress).setVisible(address.isNotEmpty())
        requireView().findViewById<TextView>(R.id.tvLocationAddress).text = address

        // An empty name gives the choose-location hint, the place icon and the normal typeface; a
        // set name gives the location hint, a cancel icon and bold text.
        requireView().findViewById<TextInputLayout>(R.id.tilEventLocation)?.hint = getString(
            if (name.isEmpty()) R.string.event_choose_location_hint else R.string.event_location_hint)
        requireView().findViewById<TextInputLayout>(R.id.tilEventLocation).setEndIconDrawable(
            if (name.isEmpty()) R.drawable.ic_place else R.drawable.mtrl_ic_cancel)
        locationET?.typeface = if (name.isEmpty()) Typeface.DEFAULT else Typeface.DEFAULT_BOLD

        baseCompatActivity?.hideKeyboard() // Dismiss keyboard.
    }

    private fun clearLocationFields() {
        // The empty defaults for details and address also hide both of those lines.
        setLocationFields("")
    }

    private fun updateLocation(locationModel: LocationModel) {
        // update vm data
        vmData.locationName = locationModel.locationName
        vmData.locationAddress = locationModel.locationAddress
        // Missing optional values are stored as "" rather than null; missing coordinates give ""
        // for both lat and lon.
        vmData.locationPlaceId = locationModel.locationId ?: ""
        vmData.locationDetails = locationModel.locationDetails ?: ""
        vmData.locationVenueId = locationModel.venueId ?: ""
        vmData.locationSubvenueId = locationModel.subvenueId ?: ""
        vmData.locationLat = locationModel.locationLatLng?.latitude?.toString() ?: ""
        vmData.locationLon = locationModel.locationLatLng?.longitude?.toString() ?: ""
        vmData.postalCode = locationModel.locationPostalCode
        vmData.city = locationModel.locationCity
        vmData.country = locationModel.locationCountry
        // The location type is stored as its enum name string.
        vmData.locationType = locationModel.locationType.name
        vmData.locationState = locationModel.locationState
    }

    private fun getDateForTZPicker(): ZonedDateTime? {
        // Try to determine the date to use for displaying DST for the current timezone or the
        // timezone we are going to search for. Fallback to using the current time.
        return when {
            // Tried in this order: the start date, then the end date, then now.
            vmData.startDateTime != null -> vmData.startDateTime
            vmData.endDateTime != null -> vmData.endDateTime
            else -> DateUtils.now()
        }
    }

    private fun setupPlacesAutoComplete() {
        locationET = requireView().findViewById<TextInputLayout>(R.id.tilEventLocation).editText

        requireView().findViewById<TextInputLayout>(R.id.tilEventLocation).setEndIconOnClickListener {
            clearLocationFields()
            // The clear icon also resets every location field in vmData by passing a default
            // LocationModel.
            updateLocation(LocationModel())
        }

        locationET?.setOnClickListener {
            launchLocationPicker()
        }

        // A focus change also opens the picker, so reaching the field without tapping it opens it
        // too.
        locationET?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                launchLocationPicker()
            }
        }
    }

    private fun launchLocationPicker() {
        // Focus is moved off the text field first, so the next time the field gets focus the
        // listener fires and opens the picker again.
        requireView().findViewById<View>(R.id.vCrudLocation).requestFocus()

        val selectedMethod = viewModel.getLocationSelectionMethod()

        // The picker starts from the current location, with its type set to the selection method
        // the view model returns.
        val location = vmData.locationModel
            .copy(locationType = selectedMethod)

        when (selectedMethod) {
            LocationType.VENUES, LocationType.GOOGLE_PLACES -> {
                VenuesLocationHostActivity.launchActivity(this, location)
            }

            LocationType.NOT_AVAILABLE -> throw NotImplementedError()
        }
    }

    private fun setupDeleteButton() =
        requireView().findViewById<MaterialButton>(R.id.btnDelete).throttleClick {
            // What happens next is left to the view model, which replies through launchDeleteModal
            // or launchDeleteChoiceModal.
            viewModel.deleteEventPressed()
        }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * No dialog appears without a context; Yes deletes the single event, and No only closes the
     * dialog.
     */
    private fun showDeleteConfirm(message: String) = context?.let {
        AlertDialog.Builder(it).setMessage(message).setPositiveButton(R.string.yes) { _, _ ->
            viewModel.deleteSingleEvent()
        }.setNegativeButton(R.string.no, null).create().show()
    }

    private fun showRecurEventChoice(choice1: String, choice2: String, title: String) {
        val items = arrayOf<CharSequence>(choice1, choice2)
        // Reset to 0 to match the item that is preselected, so pressing Done without tapping
        // anything reports choice 0.
        selectedChoice = 0
        context?.let { context ->
            AlertDialog.Builder(context)
                .setSingleChoiceItems(items, 0) { _, index ->
                    selectedChoice = index
                }.apply {
                    setTitle(title)

                    setPositiveButton(R.string.done) { _, _ ->
                        viewModel.choiceModalSelected(selectedChoice)
                    }

                    // Cancel closes the dialog without reporting any choice to the view model.
                    setNegativeButton(R.string.cancel) { _, _ -> }
                }.create()
                .show()
        }
    }

    /**
     * Specific events can override this to add their own logic
     */
    protected open fun onSendTeamNotificationToggleChanged() {}

    /**
     *  Specific events implement this to set correct state
     */
    protected open fun setState() {}
}

/*
 * Hosts the profile edit screen and forwards every user edit to a presenter, which sends display
 * updates and validation errors back through the View methods. On each view creation, the profile
 * id from the navigation arguments and this fragment are passed to Koin to build a fresh
 * presenter. Field watchers, the gender popup, the birth-date dialog and the email list callbacks
 * all feed that presenter. Its onStart, onStop and onDestroy calls follow the fragment's
 * lifecycle. Email removal needs user confirmation, and focus is moved after each removal.
 */
package com.brareno.android.app.account.accountpage.profile.crud

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupMenu

import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.navArgs

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.brareno.android.app.R
import com.brareno.android.app.account.accountpage.ProfileData
import com.brareno.android.app.account.accountpage.views.EmailListView
import com.brareno.android.core.api.realm.utils.PersonUtils
import com.brareno.android.core.base.ImageHeaderBaseFragment
import com.brareno.android.utils.extensions.afterTextChanged
import com.brareno.android.views.dialog.DatePickerFragment
import com.brareno.android.views.textview.HintTextView

import org.koin.core.parameter.parametersOf
import org.threeten.bp.LocalDate

class UserProfileCrudFragment : ImageHeaderBaseFragment(), UserProfileCrudContract.View, EmailListView.OnListener {
    companion object {
        private const val GA_SCREEN_NAME = "Secondary Profile Edit"
    }

    /**
     * Reports the fixed screen name held in the companion object.
     */
    override fun getScreenName(): String? = GA_SCREEN_NAME

    /**
     * Only assigned in onViewCreated, so any presenter call made before the first view creation
     * throws because the property is uninitialized.
     */
    lateinit var presenter: UserProfileCrudContract.Presenter

    //region lifecycle ======

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this the framework would never call onCreateOptionsMenu or onOptionsItemSelected
        // below, so the done button could not trigger a save.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return super.inflateView(inflater, R.layout.fragment_user_profile_crud)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.inflateMenu(R.menu.menu_done_button)

        setHeaderSmall()

        val args: UserProfileCrudFragmentArgs by navArgs()
        val profileId = args.profileId
        // The fragment instance can outlive its view, so a presenter from an earlier view is
        // destroyed before it is replaced and cannot keep driving a stale view.
        if (this::presenter.isInitialized) presenter.onDestroy()
        // The parameters are resolved in order, as the view (this fragment) and then the profile
        // id being edited.
        presenter = getKoin().rootScope.get<UserProfileCrudContract.Presenter> { parametersOf(this, profileId) }

        setupViews()
    }

    /**
     * Each findViewById result is null-checked, so a layout without one of these views silently
     * skips that binding instead of crashing.
     */
    fun setupViews() {
        requireView().findViewById<TextInputLayout>(R.id.tilFirstName)?.editText?.afterTextChanged { firstName ->
            presenter.handleChangeFirstName(firstName)
        }

        requireView().findViewById<TextInputLayout>(R.id.tilLastName)?.editText?.afterTextChanged { lastName ->
            presenter.handleChangeLastName(lastName)
        }

        requireView().findViewById<TextInputLayout>(R.id.tilPhone1)?.editText?.afterTextChanged { phone ->
            presenter.handleChangePhone1(phone)
        }

        requireView().findViewById<TextInputLayout>(R.id.tilPhone2)?.editText?.afterTextChanged { phone ->
            presenter.handleChangePhone2(phone)
        }

        requireView().findViewById<HintTextView>(R.id.htvGender)?.setOnClickListener {
            analyticsUtils.sendActionEvent(
                "Selector",
                "Profile Edit",
                "Gender"
            )

            // The popup is anchored to a separate anchor view rather than to the gender text view
            // itself.
            val menu = PopupMenu(
                activityContext,
                requireView().findViewById(R.id.viewGenderPopupAnchor)
            )

            menu.menuInflater.inflate(R.menu.menu_gender_choice, menu.menu)
            // The chosen item's visible title is passed as the gender value. Returning true marks
            // the click as handled.
            menu.setOnMenuItemClickListener { menuItem ->
                presenter.handleChangeGender(menuItem.title.toString())
                true
            }

            menu.show()
        }

        requireView().findViewById<HintTextView>(R.id.htvBirthDate)?.setOnClickListener {
            presenter.onClickBirthDate()
        }

        requireView().findViewById<EmailListView>(R.id.elvEmails)?.listener = this
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_done_button, menu)
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the done action saves. Home only logs an analytics event, and in both cases the
        // result still comes from the superclass.
        when (item.itemId) {
            R.id.action_ok -> {
                presenter.onSave()
            }

            android.R.id.home -> {
                analyticsUtils.sendActionEvent(
                    "Press",
                    "Profile Edit",
                    "Cancel"
                )
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view hierarchy is already gone by the time onDestroy runs
        view?.findViewById<EmailListView>(R.id.elvEmails)?.listener = null
        // Lets the presenter release whatever it holds once the fragment itself is finished.
        presenter.onDestroy()
    }

    //endregion lifecycle ======

    //region UserProfileCrudContract.View ======

    override fun showUserInfo(data: ProfileData) {
        requireView().findViewById<TextInputEditText>(R.id.etFirstName)?.setText(data.fName)
        requireView().findViewById<TextInputEditText>(R.id.etLastName)?.setText(data.lName)

        showGender(data.gender)
        showBirthDate(data.dateOfBirth)

        // At most two phone numbers are shown, in order, and later entries are ignored. An empty
        // list leaves both phone fields untouched.
        if (data.phoneNumber.isNotEmpty()) requireView().findViewById<TextInputEditText>(R.id.etPhone1)?.setText(data.phoneNumber[0])
        if (data.phoneNumber.size > 1) requireView().findViewById<TextInputEditText>(R.id.etPhone2)?.setText(data.phoneNumber[1])

        // The email array is copied into a new ArrayList before it is handed to the list view.
        requireView().findViewById<EmailListView>(R.id.elvEmails)?.setEmails(data.emailAddress.toCollection(ArrayList()))

        setHeaderImage(data.imageUrl, true, data.fName, data.lName)
        setHeaderTitle(getString(R.string.edit_profile_title, PersonUtils.getFullName(data.fName, data.lName)))
    }

    override fun showGender(gender: String) {
        requireView().findViewById<HintTextView>(R.id.htvGender)?.text = gender
    }

    override fun showBirthDate(dateOfBirth: String) {
        requireView().findViewById<HintTextView>(R.id.htvBirthDate)?.text = dateOfBirth
    }

    /**
     * Error display is switched on before the message is set. The matching hide method switches it
     * off and clears the message with null.
     */
    override fun showFirstNameError(error: String) {
        requireView().findViewById<TextInputLayout>(R.id.tilFirstName)?.isErrorEnabled = true
        requireView().findViewById<TextInputLayout>(R.id.tilFirstName)?.error = error
    }

    override fun showLastNameError(error: String) {
        requireView().findViewById<TextInputLayout>(R.id.tilLastName)?.isErrorEnabled = true
        requireView().findViewById<TextInputLayout>(R.id.tilLastName)?.error = error
    }

    override fun hideFirstNameError() {
        requireView().findViewById<TextInputLayout>(R.id.tilFirstName)?.isErrorEnabled = false
        requireView().findViewById<TextInputLayout>(R.id.tilFirstName)?.error = null
    }

    override fun hideLastNameError() {
        requireView().findViewById<TextInputLayout>(R.id.tilLastName)?.isErrorEnabled = false
        requireView().findViewById<TextInputLayout>(R.id.tilLastName)?.error = null
    }

    override fun showPhone1Error(error: String) {
        requireView().findViewById<TextInputLayout>(R.id.tilPhone1)?.isErrorEnabled = true
        requireView().findViewById<TextInputLayout>(R.id.tilPhone1)?.error = error
    }

    override fun showPhone2Error(error: String) {
        requireView().findViewById<TextInputLayout>(R.id.tilPhone2)?.isErrorEnabled = true
        requireView().findViewById<TextInputLayout>(R.id.tilPhone2)?.error = error
    }

    override fun hidePhone1Error() {
        requireView().findViewById<TextInputLayout>(R.id.tilPhone1)?.isErrorEnabled = false
        requireView().findViewById<TextInputLayout>(R.id.tilPhone1)?.error = null
    }

    override fun hidePhone2Error() {
        requireView().findViewById<TextInputLayout>(R.id.tilPhone2)?.isErrorEnabled = false
        requireView().findViewById<TextInputLayout>(R.id.tilPhone2)?.error = null
    }

    override fun showBirthDateDialog(dateTime: LocalDate) {
        // Wraps the picker's year, month and day callback so the presenter always receives a
        // LocalDate.
        val listener = object: DatePickerFragment.DateChangedListener {
            override fun onDateChanged(year: Int, month: Int, day: Int) {
                val date = LocalDate.of(year, month, day)
                presenter.handleChangeBirthDate(date)
            }
        }

        // The dialog opens at the date the presenter supplied and is shown through the activity's
        // fragment manager.
        DatePickerFragment.createAndShow(dateTime, null, listener, requireActivity().supportFragmentManager)
    }

    //endregion UserProfileCrudContract.View ======

    //region EmailListView.OnListener ======

    override fun onRemoveEmail(position: Int) {
        presenter.handleRemoveEmail(position)

        // Need to prevent focus from introducing keyboard when deleting an email
        requireView().findViewById<LinearLayout>(R.id.viewFocus)?.postDelayed({
            // The fragment's view may have been destroyed during the delay. Without this check
            // requireView would throw.
            if (view == null) return@postDelayed
            hideKeyboard()

            requireView().findViewById<LinearLayout>(R.id.viewFocus)?.requestFocus()
        }, 100)
    }

    override fun onChangeEmail(position: Int, email: String) {
        presenter.handleChangeEmail(position, email)
    }

    /**
     * Only the position is used. It flags that email row as in error, and the email text is not
     * shown.
     */
    override fun showEmailError(position: Int, email: String) {
        requireView().findViewById<EmailListView>(R.id.elvEmails)?.showError(position, true)
    }

    /**
     * Called by the email list when a row asks to be removed. It shows a confirmation dialog
     * rather than removing the row at once.
     */
    override fun askToRemoveEmail(position: Int, email: String) {
        showRemoveEmailConfirmationDialog(position, email)
    }

    private fun showRemoveEmailConfirmationDialog(position: Int, email: String) {
        val builder = AlertDialog.Builder(activityContext)

        builder.apply {
            setTitle(R.string.email_remove_dialog_title)
            setMessage(getString(R.string.email_remove_dialog_message, email))

            // On confirmation only the list view removes the row at that position. The presenter
            // is not called here directly.
            setPositiveButton(R.string.yes) { dialog, which ->
                requireView().findViewById<EmailListView>(R.id.elvEmails)?.removeEmail(position)
            }

            // A null listener means Cancel just dismisses the dialog and keeps the email.
            setNegativeButton(R.string.cancel, null)

            // Non-cancelable, so back presses and outside taps are ignored and the user must pick
            // Yes or Cancel.
            setCancelable(false)
        }

        builder.create().show()
    }

    //endregion EmailListView.OnListener ======
}

/*
 * Runs the add-guardian screen. onViewCreated reads the navigation arguments, gets a presenter
 * from Koin with them, and connects the email field and the persona check boxes to it. From then
 * on the presenter drives the screen through the View methods, which show or clear the email
 * error, the email-in-use dialogs, the header with the person's name and picture, and the list of
 * personas. The Done menu item sends onSave, and the Up button sends onCancel.
 */
package com.brareno.android.app.guardians.invite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.Group
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brareno.android.app.R
import com.brareno.android.app.account.accountpage.ProfileData
import com.brareno.android.core.base.ImageHeaderBaseFragment
import com.brareno.android.utils.extensions.afterTextChanged
import com.brareno.android.utils.extensions.setVisible
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.functions.Consumer
import org.koin.core.parameter.parametersOf

/**
 * Invite a guardian by email: for one of my profiles (from the user profile screen, choosing which
 * of my profiles the guardian may follow) or for a roster member (from the roster detail). The
 * presenter follows this fragment's lifecycle and does the checks and the requests.
 */
class GuardianInviteFragment : ImageHeaderBaseFragment(), GuardianInviteContract.View {

    /**
     * Assigned in onViewCreated; the menu and dialog callbacks use it, so they depend on the view
     * having been created first.
     */
    private lateinit var presenter: GuardianInviteContract.Presenter
    /**
     * Created along with the fragment rather than the view, so the same adapter is attached again
     * whenever the view is recreated.
     */
    private val personasAdapter = PersonaListenersAdapter()

    override fun getScreenName(): String? = "Add Guardian"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onCreateOptionsMenu is called and the Done button appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return super.inflateView(inflater, R.layout.fragment_guardian_invite)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHeaderSmall()
        setHeaderTitle(getString(R.string.account_add_guardian))

        // Read lazily from the fragment's arguments, which carry the values set on the profile or
        // roster navigation action.
        val args: GuardianInviteFragmentArgs by navArgs()
        // parametersOf passes its values by position, so this order must match the order in which
        // the presenter definition reads them.
        presenter = getKoin().get<GuardianInviteContract.Presenter> {
            parametersOf(this, args.teamId, args.profileId, args.isRosterPersona, args.rosterId)
        }

        view.findViewById<TextView>(R.id.tvAddGuardian)?.setText(R.string.account_add_guardian)
        view.findViewById<TextView>(R.id.tvAddGuardianInfo)?.setText(R.string.guardian_invite_info)
        // The text is trimmed before each change reaches the presenter, so a leading or trailing
        // space does not affect the email check.
        view.findViewById<TextInputLayout>(R.id.tilEmail)?.editText?.afterTextChanged { email ->
            presenter.handleChangeEmail(email.trim())
        }

        // Each tap on a persona row's box reports that persona with true for checked or false for
        // unchecked, and the presenter keeps the selection.
        personasAdapter.checkClickSubscriber = Consumer { presenter.changeCheck(it, true) }
        personasAdapter.uncheckClickSubscriber = Consumer { presenter.changeCheck(it, false) }
        view.findViewById<RecyclerView>(R.id.rvPersona)?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = personasAdapter
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_done_button, menu)
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Done is consumed here. Home has no return, so after onCancel it also goes on to the
            // superclass handling.
            R.id.action_ok -> {
                presenter.onSave()
                return true
            }
            android.R.id.home -> presenter.onCancel()
        }
        return super.onOptionsItemSelected(item)
    }

    //region GuardianInviteContract.View

    override fun showEmailError(error: String) {
        // isErrorEnabled is set before the text so the layout reserves room for the error;
        // hideEmailError clears them in the reverse order.
        requireView().findViewById<TextInputLayout>(R.id.tilEmail)?.apply {
            isErrorEnabled = true
            this.error = error
        }
    }

    override fun hideEmailError() {
        requireView().findViewById<TextInputLayout>(R.id.tilEmail)?.apply {
            error = null
            isErrorEnabled = false
        }
    }

    /** The email is one of my own secondary emails: it can be taken off my account and invited. */
    override fun showSecondaryEmailWarningDialog(email: String) {
        // Only the positive button acts; it asks the presenter to detach the email from the
        // account and then save, and Cancel just closes the dialog.
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.guardian_invite_email_in_use_title)
            .setMessage(getString(R.string.guardian_invite_secondary_email_message, email))
            .setPositiveButton(R.string.guardian_invite_detach_and_invite) { _, _ -> presenter.onDetachEmailAndSave() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** The email already belongs to the roster member's own account, so it can't be a guardian. */
    override fun showSecondaryEmailWarningDialogFromRoster(email: String) {
        // Information only: OK closes the dialog and nothing is sent to the presenter.
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.guardian_invite_email_in_use_title)
            .setMessage(getString(R.string.guardian_invite_member_email_message, email))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /**
     * Also information only; the primary email can't be taken off, so no action is offered.
     */
    override fun showPrimaryEmailWarningDialog() {
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.guardian_invite_email_in_use_title)
            .setMessage(R.string.guardian_invite_primary_email_message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    override fun showUserInfo(data: ProfileData) {
        setHeaderImage(data.imageUrl, true, data.fName, data.lName)
        // Empty name parts are dropped before joining, so a first name "Ann" with an empty last
        // name gives "Ann" and not "Ann ".
        setHeaderSubtitle(listOf(data.fName, data.lName).filter { it.isNotEmpty() }.joinToString(" "))
    }

    override fun showPersonas(data: ArrayList<GuardianInviteContract.PersonaData>, headerText: String) {
        // The list is made visible before it is filled, so a list hidden earlier by
        // hidePersonasList appears again.
        setPersonasListVisible(true)
        requireView().findViewById<TextView>(R.id.tvHeaderList)?.text = headerText
        personasAdapter.setItems(data)
    }

    override fun hidePersonasList() {
        setPersonasListVisible(false)
    }

    //endregion

    private fun setPersonasListVisible(visible: Boolean) {
        // The group, the header text and the list are switched together so no part of the list
        // section stays visible on its own.
        requireView().findViewById<Group>(R.id.gPersonasList)?.setVisible(visible)
        requireView().findViewById<TextView>(R.id.tvHeaderList)?.setVisible(visible)
        requireView().findViewById<RecyclerView>(R.id.rvPersona)?.setVisible(visible)
    }
}

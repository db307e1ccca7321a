package com.brareno.android.app.team.events.rsvpreminder

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.brareno.android.app.R
import com.brareno.android.app.databinding.FragmentRsvpRemidnerBinding
import com.brareno.android.core.base.BaseMVVMFragment

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

// Response types: 1 = yes, 2 = no, 3 = maybe, 4 = no response
class RsvpReminderFragment : BaseMVVMFragment<RsvpReminderViewModel>() {

    private lateinit var bindings: FragmentRsvpRemidnerBinding

    /**
     * Called to have the fragment instantiate its user interface view.
     * This is optional, and non-graphical fragments can return null (which
     * is the default implementation).  This will be called between
     * [.onCreate] and [.onActivityCreated].
     *
     *
     * If you return a View from here, you will later be called in
     * [.onDestroyView] when the view is being released.
     *
     * @param inflater The LayoutInflater object that can be used to inflate
     * any views in the fragment,
     * @param container If non-null, this is the parent view that the fragment's
     * UI should be attached to.  The fragment should not add the view itself,
     * but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     *
     * @return Return the View for the fragment's UI, or null.
     */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Bind screen specific layout to toolbarNavManager via an inflate.
        val fragmentLayout = toolbarNavManager.inflateContentView(
            inflater,
            R.layout.fragment_rsvp_remidner,
            this
        )

        bindings = FragmentRsvpRemidnerBinding.bind(toolbarNavManager.mainContentView!!)
        return fragmentLayout
    }

    /**
     * Called immediately after [.onCreateView] has returned, but before any
     * saved state has been restored in to the view.  This gives subclasses a chance
     * to initialize themselves once they know their view hierarchy has been
     * completely created.  The fragment's view hierarchy is not however attached
     * to its parent at this point.
     *
     * @param view The View returned by [.onCreateView].
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindings.tvDetail.movementMethod = ScrollingMovementMethod()

        // Throws if the activity was started without extras. Intents from getIntent always carry
        // them.
        val intent = requireActivity().intent?.extras!!
        val args = RsvpReminderFragmentArgs.fromBundle(intent)
        // The view model is assigned here, after args are read. setupClicks and bindViewModel use
        // it, so they must run after this.
        viewModel = getViewModel<RsvpReminderViewModel>() {
            parametersOf(args.teamId, args.eventId, args.playerType)
        }
        setupClicks()
        bindViewModel()
    }

    override fun bindViewModel() {
        super.bindViewModel()
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so
        // bindings are never touched after that.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { vState ->
            bindings.tvHeaderSendTo.text = vState.sendToText
            bindings.tvHeaderDetails.text = vState.headerDetailsText
            bindings.tvDetail.setText(vState.detailsInfoText, TextView.BufferType.SPANNABLE)
            toolbarNavManager.setPageTitle(vState.toolbarTitle, vState.toolbarSubtitle)
            initSwitches(vState.switchStates)
        }

        viewModel.showDialogLiveData.observe(viewLifecycleOwner) {
            showModalDialog(it)
        }
    }

    private fun setupClicks() {

        bindings.frameSendReminders.setOnClickListener {
            val responseTypes = mutableListOf<Int>()

            // The list order sets the order of responseTypes. With all switches checked the result
            // is [3, 2, 1, 4]. Each tag is set by initSwitches; a switch that has received no state
            // (the data failed to load) has no tag and is left out.
            listOf(
                bindings.switchMaybe,
                bindings.switchNo,
                bindings.switchYes,
                bindings.switchNoResponse
            ).forEach { switch -> if (switch.isChecked && switch.tag != null) responseTypes.add(switch.tag as Int) }

            viewModel.sendPressed(responseTypes)
        }
        bindings.switchNo.setOnClickListener {
            // These codes match the keys initSwitches maps: 1 yes, 2 no, 3 maybe, 4 no response.
            viewModel.switchPressed(2)
        }
        bindings.switchMaybe.setOnClickListener {
            viewModel.switchPressed(3)
        }
        bindings.switchYes.setOnClickListener {
            viewModel.switchPressed(1)
        }
        bindings.switchNoResponse.setOnClickListener {
            viewModel.switchPressed(4)
        }
    }

    /**
     * Initialize the switches using the data provided.
     *
     * @param switchStates -  A sparse array of response type and the state of the switch (enabled, text, checked)
     */
    private fun initSwitches(switchStates: SparseArray<RsvpReminderViewModel.SwitchStatus>) {
        val index = switchStates.size()
        // The do-while body runs at least once, so it needs this guard. An empty array changes no
        // switch.
        if (index > 0) {
            var i = 0
            do {
                val key = switchStates.keyAt(i)
                val status = switchStates.valueAt(i++)
                val switch = when (key) {
                    1 -> bindings.switchYes
                    2 -> bindings.switchNo
                    3 -> bindings.switchMaybe
                    else -> bindings.switchNoResponse
                }
                switch.text = status.getCountText(requireContext())
                switch.isEnabled = status.enabled
                // Every state emission resets the checked state, replacing the user's own toggles.
                switch.isChecked = status.switchDefault
                // The tag holds the response type that the send click reads back.
                switch.tag = key
            } while (i < index)
        }
    }


    private fun showModalDialog(message: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(R.string.ok, null)
            .create()
            .show()
    }
}

/*
 * Shows a waiting screen while a pending event update task is processed, and closes with a result
 * for the host activity. It reads four ids from the arguments and builds the view model from an
 * EventUpdatePendingTask. Then it starts listening for the task. A Success from the view model
 * sets RESULT_SERIES_EDIT_OK with a return intent and finishes. A failure message switches the
 * zero state to the error state. Back presses, the toolbar navigation and both CTAs finish with
 * the default RESULT_SERIES_EDIT_BACK_TO_SCHEDULE, which is set when the view is created.
 */
package com.brareno.android.app.team.events

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.MutableLiveData
import com.brareno.android.app.R
import com.brareno.android.app.team.events.crud.EventUpdateActivity
import com.brareno.android.core.base.BaseMVVMFragment
import com.brareno.android.core.base.SingleLiveEvent
import com.brareno.android.core.base.ViewModelResource
import com.brareno.android.core.domain.EventUpdatePendingTask
import com.brareno.android.core.intent.EventIntent
import com.brareno.android.core.intent.TeamIntent
import com.brareno.android.utils.extensions.setVisible
import com.brareno.android.utils.logging.SNLog
import kotlinx.android.synthetic.main.fragment_event_processing_state.*
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class EventProcessingStateFragment : BaseMVVMFragment<EventProcessingStateViewModel>() {

    private lateinit var teamId: String
    private lateinit var eventId: String
    private lateinit var seriesId: String
    private lateinit var taskId: String

    val processStatusUpdated = MutableLiveData<ViewModelResource<EventUpdatePendingTask>>()
    val ctaClicked = SingleLiveEvent<Boolean>()

    companion object {
        val TAG: String = EventProcessingStateFragment::class.java.simpleName
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return toolbarNavManager.inflateContentView(
            inflater,
            R.layout.fragment_event_processing_state,
            this
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All four arguments are required, and a missing key throws on the !! before any view
        // model exists.
        teamId = requireArguments().getString("team_id")!!
        eventId = requireArguments().getString("event_id")!!
        seriesId = requireArguments().getString("series_id")!!
        taskId = requireArguments().getString("task_id")!!

        // The view model is built from the pending task made of these ids, so it has to be
        // assigned before bindViewModel and listenToTask read viewModel.
        viewModel = getViewModel { parametersOf(EventUpdatePendingTask(taskId, seriesId, teamId, eventId)) }

        bindViews()
        bindViewModel()

        // start listening to the task
        viewModel.listenToTask()
        // The callback is tied to viewLifecycleOwner, so it is removed with the view. Because it
        // is enabled from the start, it takes every back press while the view is alive.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
        // This default result is set up front, so any exit other than a successful task gives the
        // host RESULT_SERIES_EDIT_BACK_TO_SCHEDULE. Only the success path in bindViewModel
        // replaces it.
        activity?.setResult(EventDetailActivity.RESULT_SERIES_EDIT_BACK_TO_SCHEDULE)
        toolbarNavManager.toolbar?.setNavigationOnClickListener {
            goBackToSchedule()
        }
    }

    private fun bindViews() {

        // The CTAs on the zero state and on the error state both leave the same way as a back
        // press.
        zsProcessingZeroState.setCTAListener {
            goBackToSchedule()
        }

        zsProcessingErrorState.setCTAListener {
            goBackToSchedule()
        }
    }

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            SNLog.d(TAG, "Back pressed")
            goBackToSchedule()
        }
    }

    private fun goBackToSchedule() {
        this.finish()
    }

    override fun bindViewModel() {
        super.bindViewModel()

        // Only Success is handled here, and any other resource posted on this LiveData is ignored.
        viewModel.processStatusUpdated.observe(viewLifecycleOwner) {
            if (it is ViewModelResource.Success) {
                // if save succeeded with success, go to event details
                setTaskIdToActivityHost(it.data.taskId)

                // The return intent nests a team intent that targets EventDetailActivity inside an
                // event intent that carries the finished task id.
                val eventRequestIdIntent = TeamIntent.Builder()
                    .setClass(EventDetailActivity::class.java)
                    .setTeamId(teamId)
                    .build(context)

                val returnIntent = EventIntent.Builder()
                    .setTaskId(it.data.taskId)
                    .setTeamIntent(eventRequestIdIntent)
                    .build()

                // The result is set before finishing, so the host receives OK together with the
                // return intent.
                activity?.setResult(EventDetailActivity.RESULT_SERIES_EDIT_OK, returnIntent)
                this.finish()
            }
        }

        viewModel.titleLiveData.observe(viewLifecycleOwner) {
            toolbarNavManager.setPageSubtitle(getString(R.string.event))
        }

        // The message from the view model fills the error_event_message format. The zero state is
        // hidden first so that only the error state is shown.
        viewModel.showErrorEventUpdateMessage.observe(viewLifecycleOwner) {
            zsProcessingErrorState
                .setErrorExplanation(getString(R.string.error_event_message, it))
            zsProcessingZeroState.setVisible(false)

            zsProcessingErrorState.setVisible(true)
        }
    }

    /**
     * This does nothing while the view model already has a listener running.
     */
    fun listenForPendingUpdates() {
        viewModel.listenToTask()
    }

    /**
     * Only the zero state is toggled, and the error state keeps its current visibility.
     */
    fun setVisible(visible: Boolean) {
        // Shows or hides the processing state
        zsProcessingZeroState.setVisible(visible)
    }

    private fun setTaskIdToActivityHost(taskId: String) {
        // The task id is recorded only when the host is an EventUpdateActivity, and other hosts
        // are left unchanged.
        when (val parentActivity = activity) {
            is EventUpdateActivity -> {
                parentActivity.currentTaskId = taskId
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

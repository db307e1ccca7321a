/*
 * Shows a debug list that switches between stored push logs and subscribed topics, chosen from a
 * chip group. onCreateView inflates the binding and gets the view model. onViewCreated then feeds
 * the view model's LiveData into the list adapter, links the chips to the view model and asks for
 * topics so the list has content at first.
 */
package com.brareno.android.app.account.accountpage.logs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.brareno.android.app.R
import com.brareno.android.app.databinding.FragmentDebugLogsBinding
import com.brareno.android.core.base.BaseMVVMFragment
import com.brareno.android.core.list.StringableItemAdapter

import org.koin.androidx.viewmodel.ext.android.getViewModel

class LogsFragment : BaseMVVMFragment<LogsViewModel>() {
    private val adapter = StringableItemAdapter()
    private lateinit var bindings: FragmentDebugLogsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindings = FragmentDebugLogsBinding.inflate(inflater, container, false)
        // The view model is assigned here because onViewCreated, which runs next, binds to it and
        // sets up the chip listener that calls it.
        viewModel = getViewModel()
        return bindings.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()

        // Only the two chip ids do anything; any other id, such as View.NO_ID when no chip is
        // checked, leaves the list unchanged.
        bindings.chipGroup.setOnCheckedChangeListener { _, checkedId ->
            when(checkedId) {
                R.id.chipPushLogs -> viewModel.logsPressed()
                R.id.chipPushTopics -> viewModel.topicsPressed()
            }
        }

        bindings.rvLogs.adapter = adapter

        // This also sets logsActive to false, so log entries that arrive before a chip press are
        // cached but not shown.
        viewModel.topicsPressed() // show topics initially
    }

    override fun bindViewModel() {
        super.bindViewModel()
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed.
        viewModel.dataLiveData.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

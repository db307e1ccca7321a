/*
 * Shows the local feature flags in a list and passes switch changes to the view model. Once the
 * view exists, it gets the view model from Koin, builds the adapter and RecyclerView, and then
 * observes viewModelData with the view's lifecycle. Each resource state maps to a screen change:
 * progress, a toast, an error, or a new list.
 */
package com.brareno.android.featureflag.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.brareno.android.core.base.BaseAppCompatActivity
import com.brareno.android.core.base.BaseNavFragment
import com.brareno.android.core.base.ViewModelResource
import com.brareno.android.featureflag.R
import com.brareno.android.featureflag.ui.FeatureFlagViewModel.FeatureData

import kotlinx.android.synthetic.main.fragment_feature_flag.*

import org.koin.androidx.viewmodel.ext.android.getViewModel

class FeatureFlagFragment : BaseNavFragment()  {

    lateinit var featureFlagAdapter: FeatureFlagAdapter
    lateinit var viewModel: FeatureFlagViewModel

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = inflateView(inflater, R.layout.fragment_feature_flag)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel()

        // initializeViews must run first because the observer set up in bindViewModel calls
        // submitList on featureFlagAdapter.
        initializeViews()
        bindViewModel()
    }

    private fun initializeViews() {
        // viewModel is read only when a switch fires, so every user toggle goes to
        // featureToggleChanged with that row's data.
        val checkedListener: (FeatureData, Boolean) -> Unit = { data, status -> viewModel.featureToggleChanged(data, status) }
        featureFlagAdapter = FeatureFlagAdapter(checkedListener)

        rvFeatureFlag.adapter = featureFlagAdapter
        rvFeatureFlag.layoutManager = LinearLayoutManager(context)

        (activity as BaseAppCompatActivity).setTitle("Local feature flags")
    }

    fun bindViewModel() {
        viewModel.viewModelData.observe(
            viewLifecycleOwner,
            { viewModelData ->
                val showLoadingState = viewModelData is ViewModelResource.Loading
                // Only Loading keeps the progress indicator visible. For example, Success hides it
                // and then submits its data list to the adapter.
                if (viewModelData is ViewModelResource.Loading) {
                    showProgressIndicator(viewModelData.message)
                } else if (viewModelData is ViewModelResource.ZeroState) {
                    showZeroState()
                } else if (viewModelData is ViewModelResource.Failure) {
                    hideProgressIndicator()
                    showError(viewModelData.message)
                } else if (viewModelData is ViewModelResource.Success) {
                    hideProgressIndicator()
                    featureFlagAdapter.submitList(viewModelData.data)
                }

                // ZeroState never hides the indicator in its own branch, so this catch-all closes
                // it. Failure and Success hide it a second time here.
                if (!showLoadingState) {
                    hideProgressIndicator()
                }
            }
        )
    }

    /**
     * The empty state is only a long toast. The adapter keeps whatever list it last received.
     */
    private fun showZeroState() {
        Toast.makeText(context, "No feature flags available", Toast.LENGTH_LONG).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

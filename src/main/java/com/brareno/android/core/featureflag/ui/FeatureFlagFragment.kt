/*
 * Hosts the feature flag screen. It gets the view model, sets up a vertical list whose switch
 * toggles go back to featureToggleChanged, and then observes the view model's resource. Loading
 * shows the progress indicator, a zero state shows a toast, a failure shows an error, and success
 * hands the flag data to the adapter. The lateinit view model must be assigned before
 * bindViewModel runs, since both that method and the toggle callback read it.
 */
package com.brareno.android.core.featureflag.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brareno.android.core.R
import com.brareno.android.core.base.BaseAppCompatActivity
import com.brareno.android.core.base.BaseNavFragment
import com.brareno.android.core.base.ViewModelResource
import org.koin.androidx.viewmodel.ext.android.getViewModel

// Shows a list of local & remote feature flags
class FeatureFlagFragment : BaseNavFragment() {

    lateinit var viewModel: FeatureFlagViewModel
    lateinit var featureFlagAdapter: FeatureFlagAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflateView(inflater, R.layout.fragment_feature_flag)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = getViewModel()
        initializeViews()
        bindViewModel()
    }

    private fun initializeViews() {
        val checkedListener: (FeatureFlagViewModel.FeatureData, Boolean) -> Unit = { feature, checked ->
            viewModel.featureToggleChanged(feature, checked)
        }

        featureFlagAdapter = FeatureFlagAdapter(checkedListener)
        requireView().findViewById<RecyclerView>(R.id.rvFeatureFlag).adapter = featureFlagAdapter
        // LinearLayoutManager with only a context lays rows out vertically.
        requireView().findViewById<RecyclerView>(R.id.rvFeatureFlag).layoutManager = LinearLayoutManager(context)
        (activity as BaseAppCompatActivity).setTitle("Local feature flags")
    }

    fun bindViewModel() {
        // Observing with viewLifecycleOwner ties updates to the view, so none reach the adapter
        // after the view is destroyed.
        viewModel.viewModelData.observe(viewLifecycleOwner) { resource ->
            val loading = resource is ViewModelResource.Loading

            if (loading) {
                showProgressIndicator((resource as ViewModelResource.Loading).message)
            } else if (resource is ViewModelResource.ZeroState) {
                showZeroState()
            } else if (resource is ViewModelResource.Failure) {
                hideProgressIndicator()
                showError(resource.message)
            } else if (resource is ViewModelResource.Success) {
                hideProgressIndicator()
                val featureData = resource.data
                featureFlagAdapter.submitList(featureData)
            }

            // Every state other than Loading ends with the indicator hidden, including ZeroState,
            // whose own branch does not hide it.
            if (!loading) {
                hideProgressIndicator()
            }
        }
    }

    private fun showZeroState() {
        Toast.makeText(context, "No feature flags available", Toast.LENGTH_LONG).show()
    }
}

/*
 * Hosts the venue location flow and picks which screen of the venues navigation graph opens first,
 * based on the LocationModel passed in the intent. A fragment starts it for a result. onCreate
 * reads the model, builds the view model for its org, and then chooses the start destination in a
 * coroutine tied to the activity lifecycle.
 */
package com.brareno.android.app.team.events.venues

import android.content.ComponentName
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.brareno.android.app.R
import com.brareno.android.app.team.events.venues.model.LocationModel
import com.brareno.android.app.team.events.venues.model.LocationType
import com.brareno.android.core.base.BaseNavAppCompatActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class VenuesLocationHostActivity : BaseNavAppCompatActivity() {

    companion object {
        const val REQUEST_CODE = 1009;
        const val SELECTED_LOCATION = "locationModel"

        /**
         * Sets the component on the model's intent so that it targets this activity, and the
         * result returns to the fragment under REQUEST_CODE.
         */
        fun launchActivity(fragment: Fragment, locationModel: LocationModel) {
            val intent = locationModel.toIntent().apply {
                component = ComponentName(fragment.requireContext(), VenuesLocationHostActivity::class.java)
            }
            fragment.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    override fun getNavHostId(): Int = R.id.container

    lateinit var viewModel: VenuesLocationHostViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.venues_location_host_activity)
        // Without the extra nothing runs: no graph is set and viewModel stays uninitialized.
        intent.getParcelableExtra<LocationModel>(SELECTED_LOCATION)?.let {
            viewModel = getViewModel<VenuesLocationHostViewModel> {
                parametersOf(it.orgId)
            }

            lifecycleScope.launch {
                when(it.locationType) {
                    LocationType.VENUES -> {
                        // An org that already has venues starts on the venue list.
                        // When the lookup fails the org is treated as having no venues.
                        val hasVenues = try {
                            viewModel.hasVenues()
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            false
                        }
                        val startingFragment = when (hasVenues) {
                            true -> R.id.venuesLocationFragment
                            false -> when (it.locationType == LocationType.GOOGLE_PLACES && it.isComplete()) {
                                true -> R.id.venuesLocationNamingFragment
                                false -> R.id.placesLocationPickerFragment
                            }
                        }
                        // All intent extras are passed as arguments to the start destination.
                        setNavigationGraph(R.navigation.venues_nav_graph, startingFragment, intent?.extras)
                    }
                    else -> {
                        // For example, a GOOGLE_PLACES model whose isComplete() is true opens the
                        // naming screen; any other type, or an incomplete model, opens the place
                        // picker.
                        val startingFragment = when (it.locationType == LocationType.GOOGLE_PLACES && it.isComplete()) {
                            true -> R.id.venuesLocationNamingFragment
                            false -> R.id.placesLocationPickerFragment
                        }
                        setNavigationGraph(R.navigation.venues_nav_graph, startingFragment, intent?.extras)
                    }
                }
            }
        }
    }
}

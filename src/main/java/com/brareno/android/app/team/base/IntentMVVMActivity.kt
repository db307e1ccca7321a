/*
 * Lets an activity launch an image chooser or a location picker and publishes each outcome as an
 * IntentData value on the activity-scoped IntentViewModel, which fragments observe. Image picks
 * flow through MediaChooserBehavior's listener as ImageIntentData. Location picks return through
 * onActivityResult as LocationIntentData, and any cancelled result becomes NoSelectionIntentData.
 * onCreate must run before the other members, because mediaChooserBehavior is lateinit.
 */
package com.brareno.android.app.team.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.brareno.android.app.R
import com.brareno.android.app.team.events.views.locationpicker.AutocompleteLocationPickerActivity
import com.brareno.android.core.base.BaseMVVMFragment
import com.brareno.android.core.base.BaseNavAppCompatActivity
import com.brareno.android.core.base.crop.MediaChooserBehavior
import com.brareno.android.utils.media.MediaUtils
import com.theartofdev.edmodo.cropper.CropImageView
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class IntentMVVMActivity : BaseNavAppCompatActivity() {

    private val intentViewModel by viewModel<IntentViewModel>()
    private lateinit var mediaChooserBehavior: MediaChooserBehavior
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reuses the instance written by onSaveInstanceState under the same key after recreation;
        // otherwise a new image-type behavior is built.
        mediaChooserBehavior =
            savedInstanceState?.getParcelable("EXTRA_MEDIA_CHOOSER_BEHAVIOR")
                ?: MediaChooserBehavior(this, MediaUtils.MediaType.IMAGE, true, true)
        // Runs for both restored and new instances, binding this activity instance.
        mediaChooserBehavior.setActivity(this, null)
        mediaChooserBehavior.setListener { uri ->
            intentViewModel.intentLiveData.value = ImageIntentData(uri)
        }
    }

    /**
     * The behavior sees permission results before the superclass does.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        mediaChooserBehavior.onRequestPermissionsResult(requestCode, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("EXTRA_MEDIA_CHOOSER_BEHAVIOR", mediaChooserBehavior)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The media chooser sees every result, whatever the request code.
        mediaChooserBehavior.onActivityResult(requestCode, resultCode, data)

        // A cancelled result emits NoSelectionIntentData for any request code, so observers cannot
        // tell which picker was cancelled.
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {

                    // Missing data or extras emit nothing, while missing keys become empty
                    // strings.
                    REQUEST_LOCATION_CODE -> {
                        data?.let {
                            val extra: Bundle? = data.extras
                            extra?.let {

                                val locationName = extra.getString("SELECTED_LOCATION")
                                    ?: ""
                                val locationId = extra.getString("SELECTED_LOCATION_ID")
                                    ?: ""

                                intentViewModel.intentLiveData.value = LocationIntentData(locationName, locationId)
                            }
                        }
                    }
                }
            }

            Activity.RESULT_CANCELED -> {
                intentViewModel.intentLiveData.value = NoSelectionIntentData
            }
        }
    }

    /**
     * By default, the crop is an oval with a 1:1 aspect ratio.
     */
    fun launchMediaChooser(
        imageChooserProvider: String = getString(R.string.brareno_app_file_provider),
        cropShape: CropImageView.CropShape = CropImageView.CropShape.OVAL,
        aspectRatioX: Int = 1,
        aspectRatioY: Int = 1
    ) {
        mediaChooserBehavior.startPickMediaActivity(cropShape, aspectRatioX, aspectRatioY, imageChooserProvider)
    }

    /**
     * The selection comes back through onActivityResult under REQUEST_LOCATION_CODE.
     */
    fun launchLocationPicker(currentLocation: String?, citiesOnly: Boolean = false) {
        Intent(this, AutocompleteLocationPickerActivity::class.java).apply {
            putExtra("PREFILLED_LOCATION", currentLocation)
            putExtra("CITIES_ONLY", citiesOnly)
        }.also {
            startActivityForResult(it, REQUEST_LOCATION_CODE)
        }
    }

    companion object {
        private const val REQUEST_LOCATION_CODE = 7007
    }
}

/**
 * Null when the fragment is detached or hosted by a different activity type.
 */
val BaseMVVMFragment<*>.intentActivity
    get() = activity as? IntentMVVMActivity

// Call form of [intentActivity]; own JVM name, as the property's getter holds getIntentActivity.
@JvmName("intentActivityCall")
fun BaseMVVMFragment<*>.getIntentActivity() = intentActivity
